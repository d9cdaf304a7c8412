/*
 * Exercises Game in the fragment's call order. A match starts with setupToss or setupPlay. Each
 * throw is played() followed by setOppRun or setMyRun, and setBatterScore is called only when the
 * two runs differ. changeInnings runs between innings, and gameResult gives the title and margin
 * at the end. Besides the toss and the hidden opponent run, the tests cover the past-run strings,
 * the per-batter wicket records, the innings swap, the four result kinds and a ScoreCard parcel
 * round trip.
 */
package learn.in.playgames.modal;

import android.content.Context;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import learn.in.playgames.realm.DBWicket;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The rules of one match, driven the way GamePlayFragment drives a Game. */
@RunWith(RobolectricTestRunner.class)
public class GameTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void tossGoesToTheSideWhoseParityTheSumHasAndTheOpponentRunStaysHiddenTillBothPlayed() {
        // Both games end with runs 3 and 4, a sum of 7 (odd): the one set up with true reports the
        // toss won, the one set up with false reports it lost.
        Game odd = new Game();
        odd.setupToss(context, true);
        odd.played();
        odd.setOppRun(3);
        // The opponent's run reads "*" while only the opponent has played, and shows "3" once the
        // player has played too.
        assertEquals("*", odd.getOppRun());
        odd.played();
        odd.setMyRun(4);
        assertEquals("3", odd.getOppRun());
        assertTrue(odd.isTossWon());

        Game even = new Game();
        even.setupToss(context, false);
        even.played();
        even.setMyRun(4);
        even.played();
        even.setOppRun(3);
        assertEquals("3", even.getOppRun());
        assertFalse(even.isTossWon());
    }

    @Test
    public void bothRunHistoriesListTheShownRunsAndClearWhenPlayStartsAndAtTheNewInnings() {
        Game game = new Game();
        game.setupToss(context, true);
        game.played();
        game.setOppRun(3);
        // Past runs skip a hidden run; once both have played, each string holds the shown runs
        // with a leading space.
        assertEquals("", game.getOppPastRuns()); // held back as "*"
        game.played();
        game.setMyRun(4);
        assertArrayEquals(new String[]{" 4", " 3"}, new String[]{game.getMyPastRuns(), game.getOppPastRuns()});
        game.setupPlay(context, true);
        assertArrayEquals(new String[]{"", ""}, new String[]{game.getMyPastRuns(), game.getOppPastRuns()});

        ball(game, 4, 0);
        game.played(); // this time the player throws first
        game.setMyRun(6);
        game.played();
        game.setOppRun(1);
        ball(game, 2, 2);
        // Each history appends every shown run with a leading space: the player's 4, 6, 2 and the
        // opponent's 0, 1, 2.
        assertArrayEquals(new String[]{" 4 6 2", " 0 1 2"}, new String[]{game.getMyPastRuns(), game.getOppPastRuns()});
        game.changeInnings(context);
        assertArrayEquals(new String[]{"", ""}, new String[]{game.getMyPastRuns(), game.getOppPastRuns()});
    }

    @Test
    public void wicketsSplitRunsAndBallsPerBatterAndInningsChangeSwapsSides() {
        Game game = game(true);
        // Player bats. 4-0 scores 4, then 3-3 is out after 2 balls. Next 6-1, 2-5 and 1-1 make 8
        // in 3 balls, and 5-0 with 0-0 make 5 in 2 balls. Equal runs dismiss the batter.
        ball(game, 4, 0);
        ball(game, 3, 3);
        ball(game, 6, 1);
        ball(game, 2, 5);
        ball(game, 1, 1);
        ball(game, 5, 0);
        ball(game, 0, 0);
        assertWicket(game.getMyWickets()[0], "4", 2, true);
        assertWicket(game.getMyWickets()[1], "8", 3, true);
        assertWicket(game.getMyWickets()[2], "5", 2, true);
        assertEquals(2, game.getWicket());

        game.changeInnings(context);
        // 4 + 8 + 5 = 17 off 7 balls, shown as 1.1 overs; the target is 17 + 1 = 18.
        assertEquals("18", game.getTarget());
        assertEquals("17 (1.1 overs)", game.getFirstInningsScore());
        assertFalse(game.amBatting);
        assertFalse(game.isFirstInnings());
        assertEquals("System", game.getBatterName());
        assertEquals("0", game.getBatterScore());
        assertEquals("0", game.getBallsBowled());
        assertEquals(-1, game.getWicket());
        // The system now bats: 0-6 credits its 6, but the wicket record stays empty (null, 0, not
        // out) until 6-6 dismisses it with "6" off 2 balls.
        ball(game, 0, 6);
        assertWicket(game.getOppWickets()[0], null, 0, false);
        ball(game, 6, 6);
        assertWicket(game.getOppWickets()[0], "6", 2, true);
    }

    @Test
    public void resultAndMarginForWonLostAndTied() {
        // the system chases 3 with no wicket lost: it wins by all 3 wickets
        assertResult(chase(false, 2, new int[]{0, 3}), "You have lost", "by 3 wickets");
        // the player chases 3 after losing two wickets: one wicket left
        assertResult(chase(true, 2, new int[]{1, 1, 2, 2, 3, 0}), "You have won", "by 1 wicket");
        // the system is all out 1 short of 5: the player wins by 1 run
        assertResult(chase(false, 4, new int[]{0, 3, 1, 1, 2, 2, 4, 4}), "You have won", "by 1 run");
        // the player is all out for 0 chasing 3: lost by 2 runs
        assertResult(chase(true, 2, new int[]{1, 1, 2, 2, 3, 3}), "You have lost", "by 2 runs");
        // The player scores 2 off 2-0, then loses three wickets at 2, level with the first innings
        // of 2: tied, with an empty margin.
        assertResult(chase(true, 2, new int[]{2, 0, 1, 1, 2, 2, 3, 3}), "tied the match", "");
    }

    @Test
    public void scoreCardAndItsWicketsSurviveAParcel() {
        ScoreCard card = new ScoreCard();
        card.myName = "You";
        card.oppName = "System";
        card.myScore = "9 (0.5 overs)";
        card.oppScore = "11 (0.2 overs)";
        card.myWickets = new DBWicket[]{new DBWicket("4", 2, true), new DBWicket("5", 3, false)};
        card.oppWickets = new DBWicket[]{new DBWicket("11", 2, false)};
        Parcel parcel = Parcel.obtain();
        card.writeToParcel(parcel, 0);
        // Rewinds the parcel so createFromParcel reads from the start of what was written.
        parcel.setDataPosition(0);
        ScoreCard back = ScoreCard.CREATOR.createFromParcel(parcel);
        assertArrayEquals(new String[]{"You", "System", "9 (0.5 overs)", "11 (0.2 overs)"},
                new String[]{back.myName, back.oppName, back.myScore, back.oppScore});
        // Array lengths and every wicket field survive, including a not-out record.
        assertEquals(2, back.myWickets.length);
        assertWicket(back.myWickets[0], "4", 2, true);
        assertWicket(back.myWickets[1], "5", 3, false);
        assertWicket(back.oppWickets[0], "11", 2, false);
        parcel.recycle();
    }

    private Game game(boolean amBatting) {
        Game game = new Game();
        game.setMyName("You");
        game.setOppName("System");
        // setupPlay skips the toss; amBatting decides who bats first.
        game.setupPlay(context, amBatting);
        return game;
    }

    /** One ball as the fragment plays it when the system's run arrives first. */
    private static void ball(Game game, int mine, int opp) {
        // The opponent's run is set first, so it is held as "*" until the player's run arrives;
        // equal runs score nothing and take a wicket.
        game.played();
        game.setOppRun(opp);
        game.played();
        game.setMyRun(mine);
        if (!game.areRunsEqual()) {
            game.setBatterScore();
        }
    }

    /**
     * A first innings of firstScore by the side not chasing (all out), then the chase ball by ball
     * (pairs of my run and opp run) until the target or the last wicket; a chase that reaches the
     * target ends with the batter at the crease recorded, as the fragment does.
     */
    private Game chase(boolean iChase, int firstScore, int[] runs) {
        Game game = game(!iChase);
        // The first innings is one scoring ball of firstScore by the batting side, then three
        // equal balls (0-0, 1-1, 2-2) take three wickets.
        ball(game, iChase ? 0 : firstScore, iChase ? firstScore : 0);
        for (int i = 0; i < 3; i++) ball(game, i, i);
        game.changeInnings(context);
        for (int i = 0; i < runs.length; i += 2) ball(game, runs[i], runs[i + 1]);
        // Without this a chase won at the crease would leave the last batter's record unfilled,
        // since records are filled only when a wicket falls.
        if (game.isTargetChased()) {
            game.constructWicket(false);
        }
        return game;
    }

    private void assertResult(Game game, String title, String margin) {
        // gameResult returns two strings, the title and then the margin, compared together.
        assertArrayEquals(new String[]{title, margin}, game.gameResult(context));
    }

    private static void assertWicket(DBWicket w, String runs, int balls, boolean out) {
        // The runs string is null for a batter whose record has not been filled yet.
        assertEquals(runs, w.getRuns());
        assertEquals(balls, w.getBallsFaced());
        assertEquals(out, w.isOut());
    }
}
