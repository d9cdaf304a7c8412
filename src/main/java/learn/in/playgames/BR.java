/*
 * Assigns each data-binding variable name a fixed integer id, numbered 0 to 29 in alphabetical
 * order with _all first. Bindings use these ids to say which property changed.
 * DataBinderMapper.convertBrIdToString maps an id back to its name through an array in the same
 * order.
 */
package learn.in.playgames;

public class BR {
  /**
   * _all is 0, the id that stands for every property at once rather than one named variable.
   */
  public static final int _all = 0;
  public static final int ballsBowled = 1;
  public static final int batterName = 2;
  public static final int batterScore = 3;
  public static final int deviceAddr = 4;
  public static final int deviceName = 5;
  public static final int game = 6;
  public static final int headerData = 7;
  public static final int innings = 8;
  public static final int mode = 9;
  public static final int myInnings = 10;
  public static final int myName = 11;
  public static final int myPastRuns = 12;
  public static final int myRun = 13;
  public static final int myWickets = 14;
  public static final int name = 15;
  public static final int oppInnings = 16;
  public static final int oppName = 17;
  public static final int oppPastRuns = 18;
  public static final int oppRun = 19;
  public static final int oppWickets = 20;
  public static final int overs = 21;
  public static final int playedOn = 22;
  public static final int result = 23;
  public static final int scoreCard = 24;
  public static final int signedInAs = 25;
  public static final int subtitle = 26;
  public static final int target = 27;
  public static final int title = 28;
  public static final int tossSummary = 29;
}
