/*
 * Persists finished matches in Realm and reads them back for display and debug logging. saveGame
 * opens the default Realm and builds one record inside a single synchronous transaction, from a
 * Game plus the final result and second-innings score. It copies both players' wicket lists into
 * Realm, then closes the instance and returns the record's timestamp. getMode and getTossSummary
 * turn the stored number and flags into localized text through the given Context. print dumps
 * every stored record to the debug log, along with its wickets through DBWicket.print.
 */
package learn.in.playgames.realm;

import android.content.Context;
import android.util.Log;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.RealmResults;

import java.util.Locale;

import learn.in.playgames.R;
import learn.in.playgames.Utility;
import learn.in.playgames.activity.MainActivity;
import learn.in.playgames.modal.Game;

public class DBGames extends RealmObject {

    /**
     * Maps the stored game mode to a localized label; any other value, including 0, reads as
     * unknown.
     */
    public String getMode(Context context) {
        String mode;
        switch (this.mode) {
            case MainActivity.GAME_MODE_ONLINE:
                mode = context.getString(R.string.online_mode);
                break;
            case MainActivity.GAME_MODE_BLUETOOTH:
                mode = context.getString(R.string.bluetooth_mode);
                break;
            case MainActivity.GAME_MODE_SINGLEPLAYER:
                mode = context.getString(R.string.singleplayer_mode);
                break;
            default:
                mode = context.getString(R.string.unknown_mode);
        }
        return mode;
    }

    /**
     * Builds the toss line from the two flags: for example, tossWon true and battingFirst false
     * give "(myName <won toss text> <bowled first text>)", with a single space joining the toss
     * and decision text.
     */
    public String getTossSummary(Context context) {
        String toss;
        if (tossWon) {
            toss = context.getString(R.string.won_toss);
        } else {
            toss = context.getString(R.string.lost_toss);
        }
        String decision;
        if (battingFirst) {
            decision = toss.concat(" ").concat(context.getString(R.string.batted_first));
        } else {
            decision = toss.concat(" ").concat(context.getString(R.string.bowled_first));
        }
        return String.format(Locale.getDefault(), "(%s %s)", myName, decision);
    }

    public long getPlayedOn() {
        return playedOn;
    }

    public String getMyName() {
        return myName;
    }

    public String getOppponentName() {
        return oppponentName;
    }

    public String getResult() {
        return result;
    }

    public String getMyScore() {
        return myScore;
    }

    public String getOppScore() {
        return oppScore;
    }

    public RealmList<DBWicket> getMyWickets() {
        return myWickets;
    }

    public RealmList<DBWicket> getOppWickets() {
        return oppWickets;
    }

    public DBGames() {
    }

    /**
     * The transaction runs synchronously, so the array is filled by the time executeTransaction
     * returns; the value returned is the record's playedOn millisecond timestamp, not a separate
     * key.
     */
    public static long saveGame(final Game game, final String gameResult, final String secondInnsScore) {
        // holder so the transaction can hand the id back out
        final long[] gameId = new long[1];
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                DBGames dbGame = realm.createObject(DBGames.class);
                dbGame.mode = MainActivity.GAME_MODE;
                dbGame.playedOn = System.currentTimeMillis();
                dbGame.myName = game.getMyName();
                dbGame.oppponentName = game.getOppName();
                dbGame.result = gameResult;
                // amBatting marks the side batting when the game ended, the second innings, so
                // that side gets secondInnsScore and the other gets the first-innings score; e.g.
                // amBatting true stores secondInnsScore as myScore and the first-innings score as
                // oppScore.
                dbGame.myScore = game.amBatting ? secondInnsScore : game.getFirstInningsScore();
                dbGame.oppScore = ! game.amBatting ? secondInnsScore : game.getFirstInningsScore();

                // Each wicket is copied into Realm so the list holds managed objects created in
                // this same transaction.
                for (DBWicket wk : game.getMyWickets()) {
                    DBWicket wicket = realm.copyToRealm(wk);
                    dbGame.myWickets.add(wicket);
                }

                for (DBWicket wk : game.getOppWickets()) {
                    DBWicket wicket = realm.copyToRealm(wk);
                    dbGame.oppWickets.add(wicket);
                }

                // Follows the same rule as the scores: whoever was batting at the end batted
                // second, so the flag is the inverse of amBatting.
                dbGame.battingFirst = ! game.amBatting;
                dbGame.toss = game.shouldToss;
                dbGame.tossWon = game.isTossWon();
                gameId[0] = dbGame.playedOn;
            }
        });
        // Closed only after executeTransaction has returned, so the record is already committed
        // when the instance is released.
        realm.close();
        return gameId[0];
    }

    public static void print() {
        Realm realm = Realm.getDefaultInstance();
        RealmResults<DBGames> list = realm.where(DBGames.class).findAll();
        for (DBGames games : list) {
            // The header is logged once per record, before that record's fields, so each game's
            // block is marked separately.
            Log.d("DBGames", "******************** Printing all DBGames ********************");
            Log.d("DBGames", games.mode + "");
            Log.d("DBGames", Utility.convertToStringDate(games.playedOn));
            Log.d("DBGames", games.myName);
            Log.d("DBGames", games.oppponentName);
            Log.d("DBGames", games.result);
            Log.d("DBGames", "My runs: " + games.myScore);
            Log.d("DBGames", "Opp runs: " + games.oppScore);
            DBWicket.print(games.myWickets);
            DBWicket.print(games.oppWickets);

            Log.d("DBGames", "Batting first: " + games.battingFirst);
            Log.d("DBGames", "I Tossed: " + games.toss);
            Log.d("DBGames", "I won toss: " + games.tossWon);
        }
        realm.close();
    }

    /**
     * Holds one of the MainActivity game mode constants, copied from MainActivity.GAME_MODE at
     * save time and mapped to text by getMode.
     */
    private int mode;
    private long playedOn;
    private String myName;
    private String oppponentName;
    private String result;

    /**
     * Scores are stored as the text the game produced, not as numbers.
     */
    private String myScore;
    private String oppScore;
    private RealmList<DBWicket> myWickets;
    private RealmList<DBWicket> oppWickets;

    private boolean battingFirst; // true when this player batted in the first innings
    /**
     * Copied from game.shouldToss when the game is saved, and logged by print as whether this
     * player tossed.
     */
    private boolean toss;
    private boolean tossWon;
}
