/*
 * Groups the string keys for the game dialog's intent extras under the nested GameDialog class.
 */
package learn.in.playgames;

/**
 * Intent is used to send values to other activities
 * */
public class IntentKeys {

    /**
     * Each key's string equals its name without the KEY_ prefix, except KEY_TOSS, whose string
     * keeps it.
     */
    public static class GameDialog{
        public static final String KEY_DIALOG_VIEW = "DIALOG_VIEW";
        public static final String KEY_SCORECARD = "SCORECARD";
        public static final String KEY_GAME_END_TITLE = "GAME_END_TITLE";
        public static final String KEY_GAME_END_SUBTITLE = "GAME_END_SUBTITLE";
        public static final String KEY_TOSS_RESULT_ODD_EVEN = "TOSS_RESULT_ODD_EVEN";
        public static final String KEY_TOSS_RESULT_BAT_BOWL = "TOSS_RESULT_BAT_BOWL";
        public static final String KEY_TOSS = "KEY_TOSS";
    }
}
