/*
 * Holds int codes for the game dialog: which dialog view to show and which toss outcome applies.
 */
package learn.in.playgames;

public class IntentValues {

    public static class GameDialog{
        public static final int DIALOG_VIEW_TOSS_ODD_EVEN = 1;
        public static final int DIALOG_VIEW_TOSS_BAT_BOWL = 2;
        /**
         * View codes are not in declaration order: toss result is 5, while innings end and game
         * end are 3 and 4.
         */
        public static final int DIALOG_VIEW_TOSS_RESULT = 5;
        public static final int DIALOG_VIEW_INNINGS_END = 3;
        public static final int DIALOG_VIEW_GAME_END = 4;
        public static final int VALUE_TOSS_RESULT_ODD = 1;
        public static final int VALUE_TOSS_RESULT_EVEN = 2;
        public static final int VALUE_TOSS_RESULT_BAT = 3;
        public static final int VALUE_TOSS_RESULT_BOWL = 4;
    }
}
