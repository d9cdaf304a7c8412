/*
 * Holds distinct int request codes for the main fragment's sign-in, player selection, invitation
 * and waiting room results.
 */
package learn.in.playgames;

public class RequestCodes {

    public static class MainFragment{
        public final static int RC_SIGN_IN = 9001;
        public final static int RC_SELECT_PLAYERS = 10000;
        public final static int RC_INVITATION_INBOX = 10001;
        public final static int RC_WAITING_ROOM = 10002;
    }


}
