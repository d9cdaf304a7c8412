/*
 * Holds the live state of a two-player cricket-style match and exposes it to data binding. Each
 * ball, both sides submit a run. played() counts the two turns and advances the ball count, and
 * areRunsEqual() takes a wicket on equal runs. A toss round decides the first innings by the
 * parity of the two runs. setupPlay then starts the first innings, and changeInnings swaps roles,
 * fixes the target and resets the counters. Most setters notify their BR property, so visible
 * values should change through them. gameResult judges the second-innings score against the
 * target.
 */
package learn.in.playgames.modal;

import android.content.Context;
import android.databinding.BaseObservable;
import android.databinding.Bindable;

import java.util.Locale;

import learn.in.playgames.BR;
import learn.in.playgames.GameConstant;
import learn.in.playgames.R;
import learn.in.playgames.realm.DBWicket;

public class Game extends BaseObservable {
    private String innings = "";
    private String overs = "";
    private String batterName = "";
    private int batterScore = 0;
    private int ballsBowled = 0;
    private int target = 0;
    private String myName = "";
    private String oppName = "";
    private String myInnings = "";
    private String oppInnings = "";
    /**
     * myRun and oppRun hold the latest ball's runs, not totals. oppRun is -1 while the opponent's
     * run is held hidden in tempOppRun.
     */
    private int myRun;
    private int tempOppRun;
    private int oppRun;
    private String myPastRuns = "";
    private String oppPastRuns = "";
    /**
     * Fixed-size per-side batter records, indexed by the wicket counter. The constructor fills
     * every slot, so each one holds an object before any wicket falls.
     */
    private final DBWicket[] myWickets = new DBWicket[GameConstant.WICKETS];
    private final DBWicket[] oppWickets = new DBWicket[GameConstant.WICKETS];
    /**
     * Counts plays within the current ball: 0 before either side, 1 after one side, and back to 0
     * once both have played.
     */
    private int turn = 0;

    public boolean shouldToss = true;
    public boolean isTossOver = false;
    /**
     * shouldGetOdd is this player's toss call; tossWon caches the outcome from the first isTossWon
     * call.
     */
    private boolean shouldGetOdd = true;
    private boolean tossWon = false;
    public boolean amBatting = false;

    private String firstInningsScore = "";
    private int wicket = -1; // max can be 2, first increments to 0
    private boolean isFirstInnings = true;

    public Game() {
        for (int i = 0; i < GameConstant.WICKETS; i++) {
            myWickets[i] = new DBWicket();
            oppWickets[i] = new DBWicket();
        }
    }

    @Bindable
    public String getInnings() {
        return innings;
    }

    private void setInnings(String innings) {
        this.innings = innings;
        notifyPropertyChanged(BR.innings);
    }

    @Bindable
    public String getOvers() {
        return overs;
    }

    private void setOvers() {
        // Overs are shown as completed sixes and leftover balls, so 14 balls gives "2.2".
        this.overs  = String.format(Locale.getDefault(), "%d.%d", (ballsBowled / 6), (ballsBowled % 6));
        notifyPropertyChanged(BR.overs);
    }

    @Bindable
    public String getBatterName() {
        return batterName;
    }

    private void setBatterName(String batterName) {
        this.batterName = batterName;
        notifyPropertyChanged(BR.batterName);
    }

    @Bindable
    public String getBatterScore() {
        return Integer.toString(batterScore);
    }

    public void setBatterScore() {
        // This adds rather than sets: the current batter's latest run goes onto the running total,
        // so a repeat call with the same run counts it twice. With both runs zeroed it only
        // notifies.
        this.batterScore += amBatting ? myRun : oppRun;
        notifyPropertyChanged(BR.batterScore);
    }

    @Bindable
    public String getBallsBowled() {
        return Integer.toString(ballsBowled);
    }

    /**
     * The ballsBowled field itself is changed elsewhere; this refreshes the overs text and
     * notifies both properties.
     */
    private void setBallsBowled() {
        setOvers();
        notifyPropertyChanged(BR.ballsBowled);
    }

    @Bindable
    public String getTarget() {
        // A target of 0 means none is set yet, as in the first innings, and shows as "--".
        return target == 0 ? "--" : Integer.toString(target);
    }

    private void setTarget() {
        // Called before batterScore is reset, so the target is the first-innings total plus one; a
        // total of 20 gives 21.
        this.target = batterScore + 1;
        notifyPropertyChanged(BR.target);
    }

    @Bindable
    public String getMyName() {
        return myName;
    }

    public void setMyName(String name) {
        this.myName = name;
        notifyPropertyChanged(BR.myName);
    }

    @Bindable
    public String getOppName() {
        return oppName;
    }

    public void setOppName(String oppName) {
        this.oppName = oppName;
        notifyPropertyChanged(BR.oppName);
    }

    @Bindable
    public String getMyInnings() {
        return myInnings;
    }

    private void setMyInnings(String myInnings) {
        this.myInnings = myInnings;
        notifyPropertyChanged(BR.myInnings);
    }

    @Bindable
    public String getOppInnings() {
        return oppInnings;
    }

    private void setOppInnings(String oppInnings) {
        this.oppInnings = oppInnings;
        notifyPropertyChanged(BR.oppInnings);
    }

    @Bindable
    public String getMyRun() {
        return Integer.toString(myRun);
    }

    /**
     * Sets my run for the ball and appends it to my history. If the opponent's run is being held
     * back, it then passes tempOppRun through setOppRun again, which reveals it only if turn is no
     * longer 1 at that call.
     */
    public void setMyRun(int myRun) {
        this.myRun = myRun;
        notifyPropertyChanged(BR.myRun);

        setMyPastRuns(myRun);

        // if opp has not played yet, then it will be -1
        if (oppRun == -1)
            setOppRun(tempOppRun);
    }

    @Bindable
    public String getOppRun() {
        // -1 shows the secret placeholder instead of the held run.
        return oppRun == -1 ? GameConstant.OPP_SECRET_RUN : Integer.toString(oppRun);
    }

    public void setOppRun(int oppRun) {
        // With turn at 1, one side has already played this ball, so the run is kept in tempOppRun
        // and shown as hidden until my run is set.
        if (turn == 1) {
            this.tempOppRun = oppRun;
            this.oppRun = -1;
        }
        else {
            this.tempOppRun = -1;
            this.oppRun = oppRun;
            // Appended to the history once shown, as my runs are.
            setOppPastRuns(String.format(Locale.getDefault(), "%s %d", oppPastRuns, oppRun));
        }

        notifyPropertyChanged(BR.oppRun);
    }

    @Bindable
    public String getMyPastRuns() {
        return myPastRuns;
    }

    private void setMyPastRuns(int myPastRun) {
        // -1 is a reset sentinel that clears the history; any other value is appended after a
        // space, giving " 4" and then " 4 6".
        if (myPastRun == -1)
            this.myPastRuns = "";
        else
            this.myPastRuns = String.format(Locale.getDefault(), "%s %d", myPastRuns, myPastRun);
        notifyPropertyChanged(BR.myPastRuns);
    }

    @Bindable
    public String getOppPastRuns() {
        return oppPastRuns;
    }

    private void setOppPastRuns(String oppPastRuns) {
        this.oppPastRuns = oppPastRuns;
        notifyPropertyChanged(BR.oppPastRuns);
    }

    @Bindable
    public DBWicket[] getMyWickets() {
        return myWickets;
    }

    private void setMyWickets(int wicket, DBWicket w) {
        // wicket must lie within 0 to WICKETS-1, or the array store throws.
        this.myWickets[wicket] = w;
        notifyPropertyChanged(BR.myWickets);
    }

    @Bindable
    public DBWicket[] getOppWickets() {
        return oppWickets;
    }

    private void setOppWickets(int wicket, DBWicket w) {
        this.oppWickets[wicket] = w;
        notifyPropertyChanged(BR.oppWickets);
    }

    /* returns true after the first of the two turns of a ball; a ball counts once both have played */
    public boolean played() {
       // Pre-increment: the first call in a ball makes turn 1 and returns true. The second makes
       // it 2, resets it to 0, counts the ball and returns false.
       boolean firstTurn = ++turn == 1;
       if (turn == 2) {
           turn = 0;
           ballsBowled += 1;
           setBallsBowled();
       }

       return firstTurn;
    }

    public boolean isOverUp() {
        // Compares the ball count itself with GameConstant.OVERS, so that constant is read as a
        // number of balls.
        return ballsBowled == GameConstant.OVERS;
    }

    public boolean isTossWon() {
        // Decided once from the runs present at the first call, and later calls return the cached
        // result. For example, 3 and 4 sum to 7, which is odd, so a player who called odd wins.
        if (!isTossOver) {
            isTossOver = true;
            boolean isOddSum = (myRun + oppRun) % 2 != 0;
            tossWon = shouldGetOdd == isOddSum;
        }
        return tossWon;
    }

    public String getFirstInningsScore() {
        return firstInningsScore;
    }

    public int getWicket() {
        return wicket;
    }

    public boolean isFirstInnings() {
        return isFirstInnings;
    }

    public boolean areRunsEqual() {
        // Equal runs on a ball dismiss the batter, and the wicket is recorded as out before this
        // returns true.
        boolean runEquals = myRun == oppRun;
        if (runEquals)
            constructWicket(true);
        return runEquals;
    }

    /* wicket falls on all equal run */
    public void constructWicket(boolean isOut) {
        // The first wicket moves the counter from -1 to 0, so the counter doubles as the record
        // slot.
        wicket += 1;
        // The score is read back from its string form and is the innings total so far.
        int score = Integer.parseInt(getBatterScore());		// takes batsman's score
        int ball = ballsBowled;					// length of batsman's innings
        // Earlier batters' runs and balls are subtracted from the innings totals to leave the
        // current batter's share. For example, a total of 10 off 7 balls after a first batter made
        // 6 off 4 gives 4 off 3.
        if (wicket > 0) {
            /* reduce fallen wickets score */
            for (int i = wicket; i > 0; i--) {
                DBWicket w;
                if (amBatting)
                    w = myWickets[i-1];
                else
                    w = oppWickets[i-1];

                score = Math.abs(score - Integer.parseInt(w.getRuns()));
                ball = Math.abs(ball - w.getBallsFaced());
            }
        }
        // set batsman's current score
        DBWicket w = new DBWicket(Integer.toString(score), ball, isOut);
        if (amBatting)
            setMyWickets(wicket, w);
        else
            setOppWickets(wicket, w);
    }

    public void setupToss(Context context, boolean shouldGetOdd) {
        // The toss reuses the batter name and innings labels to show each side's odd or even call.
        setInnings(context.getString(R.string.text_toss));
        this.shouldGetOdd = shouldGetOdd;
        if (shouldGetOdd) {
            setBatterName(context.getString(R.string.odd_caps));
            setMyInnings(context.getString(R.string.odd_caps));
            setOppInnings(context.getString(R.string.even_caps));
        }
        else {
            setBatterName(context.getString(R.string.even_caps));
            setMyInnings(context.getString(R.string.even_caps));
            setOppInnings(context.getString(R.string.odd_caps));
        }
    }

    public void setupPlay(Context context, boolean amBatting) {
        // Resets the per-innings counters without notifying, and the setters below push the zeros
        // to bindings. isFirstInnings and target are left unchanged.
        this.amBatting = amBatting;
        myRun = 0;
        oppRun = 0;
        batterScore = 0;
        ballsBowled = 0;
        wicket = -1;

        setInnings(context.getString(R.string.text_1st_innings));
        // With both runs zeroed, this adds nothing and only notifies.
        setBatterScore();
        setBallsBowled();

        if (amBatting) {
            setBatterName(getMyName());
            setMyInnings(context.getString(R.string.text_batting));
            setOppInnings(context.getString(R.string.text_bowling));
        }
        else {
            setBatterName(getOppName());
            setMyInnings(context.getString(R.string.text_bowling));
            setOppInnings(context.getString(R.string.text_batting));
        }

        // clear scoreboard entries
        setMyPastRuns(-1);
        setOppPastRuns("");
    }

    public void changeInnings(Context context) {
        setInnings(context.getString(R.string.text_2nd_innings));

        // This must run before the counters are reset, since it captures the first-innings score
        // and overs.
        firstInningsScore = String.format(Locale.getDefault(), context.getString(R.string.format_final_score), getBatterScore(), getOvers());

        // Likewise reads batterScore before it is zeroed.
        setTarget();
        myRun = 0;
        oppRun = 0;
        batterScore = 0;
        ballsBowled = 0;

        // Roles swap, so the side that bowled first bats the second innings.
        amBatting =! amBatting;
        isFirstInnings = false;
        wicket = -1;

        setBatterName(amBatting ? getMyName() : getOppName());
        setBatterScore();
        setBallsBowled();

        setMyInnings(context.getString(amBatting ? R.string.text_batting : R.string.text_bowling));
        setOppInnings(context.getString(amBatting ? R.string.text_bowling : R.string.text_batting));
        // clear scoreboard entries
        setMyPastRuns(-1);
        setOppPastRuns("");
    }

    public boolean isTargetChased() {
        // The target is set only by changeInnings, so this check applies to the second innings
        // alone.
        return !isFirstInnings && batterScore >= target;
    }

    public String[] gameResult(Context context) {
        String[] strings;

        // Scores are level when the chaser ends one short of the target, such as 20 against a
        // target of 21.
        if (batterScore == target - 1) {
            strings = new String[]{context.getString(R.string.text_game_drawn), ""};
        } else if (batterScore >= target) {
            // The chaser won. The margin is WICKETS minus the wicket counter, which stays -1 while
            // no wicket has fallen.
            int remWkts = GameConstant.WICKETS - wicket;
            String diffString = subtitle(remWkts, "wicket");
            // amBatting is true when this player is chasing, so the chaser's win is this player's
            // win.
            strings = amBatting ? new String[]{context.getString(R.string.text_game_won), diffString} :
                    new String[]{context.getString(R.string.text_game_lost), diffString};
        } else {
            // The chaser fell short, so the defending side wins by the gap to a tie; a target of
            // 21 and a score of 15 gives 5 runs.
            int remRuns = target - 1 - batterScore;
            String diffString = subtitle(remRuns, "run");
            strings = amBatting ? new String[]{context.getString(R.string.text_game_lost), diffString} :
                    new String[]{context.getString(R.string.text_game_won), diffString};
        }
        return strings;
    }

    private String subtitle(int remRuns, String suffix) {
        // Adds "s" only for counts above 1, giving "by 1 run" or "by 5 runs".
        return String.format(Locale.getDefault(), "by %d %s%s", remRuns,
                suffix, (remRuns > 1 ? "s" : ""));
    }
}
