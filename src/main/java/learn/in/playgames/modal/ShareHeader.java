package learn.in.playgames.modal;

/**
 * This entity contains result text contents of a game
 */
public class ShareHeader {
    /**
     * Plain holder of the strings shown when a game result is shared.
     */
    public String tossSummary;
    public String myName;
    public String oppName;
    public String mode;
    public String result;
    public String playedOn;
}
