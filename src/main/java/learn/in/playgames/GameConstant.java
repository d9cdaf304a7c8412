/*
 * Holds fixed game limits and the byte codes for message types and message values.
 */
package learn.in.playgames;

public class GameConstant {

    public static final String OPP_SECRET_RUN = "*";

    public static final int WICKETS = 3;
    public static final int OVERS = 24;

    //Message types
    public static final byte MSG_TYPE_PLAY_AGAIN = 0;
    public static final byte MSG_TYPE_TOSS_ODD_EVEN = 1;
    public static final byte MSG_TYPE_TOSS_BAT_BOWL = 2;
    public static final byte MSG_TYPE_PLAY_RUN = 3;
    public static final byte MSG_TYPE_PLAY_REQUEST = 4;
    //Message values
    public static final byte MSG_VALUE_TOSS_ODD = 3;
    /**
     * Value codes overlap type codes: 3 and 4 are MSG_VALUE_TOSS_ODD and MSG_VALUE_TOSS_EVEN but
     * also MSG_TYPE_PLAY_RUN and MSG_TYPE_PLAY_REQUEST, so a byte's meaning depends on which field
     * it is read as.
     */
    public static final byte MSG_VALUE_TOSS_EVEN = 4;
    public static final byte MSG_VALUE_TOSS_BAT = 5;
    public static final byte MSG_VALUE_TOSS_BOWL = 6;
    public static final byte MSG_VALUE_PLAY_REQUEST_ACCEPT = 7;
    public static final byte MSG_VALUE_PLAY_REQUEST_DECLINE = 8;


}
