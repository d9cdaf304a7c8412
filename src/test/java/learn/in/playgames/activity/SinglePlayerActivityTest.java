/*
 * Robolectric tests that play single player matches the way a user would. Each test opens the
 * screen from MainActivity through the play options popup. It then drives the toss dialog, the bat
 * or bowl choice, the run buttons and the innings and game end dialogs, checking texts, colours,
 * snackbars, saved Realm rows and sound player states. The activity's private randomRun field is
 * swapped by reflection for a Random that pops its answers from the script deque, in first in,
 * first out order. So each system value must be queued with sys() before the tap that draws it.
 * Delayed UI work only runs when idle() advances the main looper.
 */
package learn.in.playgames.activity;

import android.app.Application;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.List;
import java.util.Random;

import io.realm.Realm;
import learn.in.playgames.R;
import learn.in.playgames.dialog.ShareDialog;
import learn.in.playgames.realm.DBGames;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Single player played as a user does, from the launcher through the play options. The system's
 * runs and choices come from a scripted Random put in place of its own, so every ball is known.
 */
@RunWith(RobolectricTestRunner.class)
public class SinglePlayerActivityTest {

    /**
     * Indexed by run value, so RUN_BUTTONS[run] is the button for that run; play() accepts only 0
     * to 6.
     */
    private static final int[] RUN_BUTTONS = {R.id.btnRun0, R.id.btnRun1, R.id.btnRun2, R.id.btnRun3,
            R.id.btnRun4, R.id.btnRun5, R.id.btnRun6};

    /**
     * The application under test; start() reads its package name and popups through it.
     */
    private Application app;
    /**
     * Kept after SinglePlayerActivity opens so the main screen can be paused and resumed later to
     * refresh its game list.
     */
    private ActivityController<MainActivity> mainController;
    /**
     * Drives the single player screen's lifecycle; recreate() swaps in a new activity instance
     * behind the same controller.
     */
    private ActivityController<SinglePlayerActivity> spController;
    /**
     * Refreshed only by script(), so it must be called again after any recreate before views are
     * read or buttons tapped.
     */
    private SinglePlayerActivity sp;
    /** What the system draws next: an Integer for its run, a Boolean for a coin choice. */
    private final Deque<Object> script = new ArrayDeque<>();
    /** The sound players in the order the app creates them: run, wicket, innings end. */
    private final List<ShadowMediaPlayer> players = new ArrayList<>();

    /**
     * Runs before each test and registers the three sounds' media info.
     */
    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // ShadowMediaPlayer fails to set a data source it has no info for, so each sound resource
        // gets an entry of 100 ms length with no preparation delay.
        for (int id : new int[]{R.raw.run, R.raw.wicket, R.raw.inningsend}) {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://"
                    + app.getPackageName() + "/" + id), new ShadowMediaPlayer.MediaInfo(100, 0));
        }
        // Each new player is appended, so a screen opened later adds its players at the tail of
        // the list.
        ShadowMediaPlayer.setCreateListener(new ShadowMediaPlayer.CreateListener() {
            @Override
            public void onCreate(MediaPlayer player, ShadowMediaPlayer shadow) {
                players.add(shadow);
            }
        });
    }

    /**
     * Full trace: the player calls odd and throws 1 to the system's 2, so 3 is odd and the player
     * bats. Scores 4, 0 (a wicket), 5 give 9, and two more equal throws end the innings at three
     * wickets. The system then needs 10 and makes 6 + 5 = 11 off two balls.
     */
    @Test
    public void wholeMatchIsPlayedSavedAndListedOnTheMainScreen() throws Exception {
        start();
        View toss = dialog("DialogOddEven");
        assertFalse(toss.findViewById(R.id.buttonToss).isEnabled());
        toss.findViewById(R.id.tossOdd).performClick();
        assertTrue(toss.findViewById(R.id.buttonToss).isEnabled());
        // Queued before the toss tap because the system's toss run is drawn when that tap is
        // handled.
        sys(2);
        toss.findViewById(R.id.buttonToss).performClick();
        idle(0);
        assertEquals("ODD", text(R.id.tvwMyBattingBowling));
        // the system threw first, and its run stays hidden until the player has thrown
        assertEquals("*", text(R.id.tvwOppScoreRun));
        // 1 + 2 = 3 is odd, which matches the player's ODD call, so the bat or bowl choice comes
        // up.
        play(1);
        assertEquals("2", text(R.id.tvwOppScoreRun));
        choose(true);
        assertEquals("You", text(R.id.tvwBatterName));

        ball(4, 0);
        // Equal runs, 6 and 6, take a wicket and add nothing to the score.
        ball(6, 6);
        assertEquals("Wicket! 2 wickets left", snackbar());
        // The first wicket marker's fill changes to 0xFFC62828 while the second stays opaque
        // white.
        assertEquals(0xFFC62828, colour(R.id.tvwMyWicket1));
        assertEquals(0xFFFFFFFF, colour(R.id.tvwMyWicket2));
        ball(5, 1);
        // Runs so far: 4 + 0 + 5 = 9.
        assertEquals("9", text(R.id.tvwBatterScore));
        assertEquals("Balls: 3/24", text(R.id.tvwBallsBowled));
        assertEquals("Overs: 0.3", text(R.id.tvwOvers));
        // No target exists while the first innings is being played.
        assertEquals("--", text(R.id.tvwTarget));
        ball(2, 2);
        assertEquals("Wicket! 1 wicket left", snackbar());
        // Only two wickets have fallen, so the innings goes on.
        assertNull(dialog("DialogInnsEnd"));
        ball(3, 3);
        View inningsEnd = dialog("DialogInnsEnd");
        assertTrue(texts(inningsEnd).containsAll(Arrays.asList("Your score", "Opponent's target",
                "9 runs in 0.5 overs", "10 runs in 4 overs", "4", "5", "0")));
        inningsEnd.findViewById(R.id.btnInningsEnd).performClick();
        idle(0);
        assertEquals("System", text(R.id.tvwBatterName));
        // The target is the first innings score plus one: 9 + 1 = 10.
        assertEquals("10", text(R.id.tvwTarget));
        assertEquals("Balls: 0/24", text(R.id.tvwBallsBowled));

        ball(1, 6);
        // Six runs are still short of the target of 10.
        assertNull(dialog("DialogGameEnd"));
        ball(2, 5);
        // 6 + 5 = 11 passes 10 with none of the system's three wickets lost, hence the loss by 3
        // wickets.
        View end = dialog("DialogGameEnd");
        assertEquals("You have lost", text(end, R.id.tvwGameEndTitle));
        assertEquals("by 3 wickets", text(end, R.id.tvwGameEndMsg1));
        assertTrue(texts(end).containsAll(Arrays.asList("9 (0.5 overs)", "11 (0.2 overs)")));

        // The finished game has been written to the default Realm by the time the end dialog
        // shows.
        List<DBGames> saved = Realm.getDefaultInstance().where(DBGames.class).findAll();
        assertEquals(1, saved.size());
        assertEquals("Single player", saved.get(0).getMode(app));
        assertEquals("lost by 3 wickets", saved.get(0).getResult());
        assertEquals("9 (0.5 overs)", saved.get(0).getMyScore());
        assertEquals("11 (0.2 overs)", saved.get(0).getOppScore());

        end.findViewById(R.id.imvGameEndDialogShare).performClick();
        idle(0);
        boolean shared = false;
        // The share tap is judged by a ShareDialog fragment being present in the manager.
        for (Fragment f : sp.getSupportFragmentManager().getFragments()) {
            shared |= f instanceof ShareDialog;
        }
        assertTrue(shared);

        end.findViewById(R.id.tvwQuit).performClick();
        idle(0);
        assertTrue(sp.isFinishing());
        // Pausing and resuming the main screen makes it reload its list, which now shows the one
        // saved game.
        mainController.pause().resume();
        ExpandableListView list = mainController.get().findViewById(R.id.elvwGames);
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(1, list.getExpandableListAdapter().getGroupCount());
    }

    /**
     * Covers both ways the toss can go, and checks that the call alternates between the player and
     * the system across replays.
     */
    @Test
    public void tossGoesByParityAndPlayAgainHandsTheCallToTheOtherSide() throws Exception {
        start();
        // game 1: the player calls even, 3 + 2 is odd, so the system wins and chooses to bowl
        callEvenAndLoseToABowlingSystem();
        assertNull(dialog("DialogBatBowl"));
        View tossResult = dialog("DialogTossRes");
        assertEquals("Opponent chose to bowl. You bat first.", text(tossResult, R.id.tvwDialogTossResult));
        assertEquals("You", text(R.id.tvwBatterName));
        // The toss result dialog closes on its own within a second.
        idle(1000);
        assertNull(dialog("DialogTossRes"));
        // Three equal throws take three wickets for no runs, and the system's three wickets for no
        // runs then tie the match.
        for (int i = 0; i < 3; i++) ball(1, 1);
        dialog("DialogInnsEnd").findViewById(R.id.btnInningsEnd).performClick();
        for (int i = 0; i < 3; i++) ball(1, 1);
        View end = dialog("DialogGameEnd");
        assertEquals("tied the match", text(end, R.id.tvwGameEndTitle));
        assertEquals("", text(end, R.id.tvwGameEndMsg1));

        // game 2: the system calls (odd for the player), throws 4; 4 + 1 is odd: the player wins,
        // bowls first and chases 6 for one wicket
        end.findViewById(R.id.btnPlayAgain).performClick();
        // The first value is the system's coin choice, read here as even, and 4 is its toss run.
        sys(true, 4);
        idle(500);
        assertEquals("Opponent chose even. You get ODD.", text(dialog("DialogTossRes"), R.id.tvwDialogTossResult));
        assertNull(dialog("DialogOddEven"));
        assertEquals("*", text(R.id.tvwOppScoreRun));
        play(1);
        choose(false);
        assertEquals("System", text(R.id.tvwBatterName));
        // The player bowls 0 to the system's 5, so the system scores 5 and then loses three
        // wickets: the target is 6.
        ball(0, 5);
        for (int i = 0; i < 3; i++) ball(1, 1);
        dialog("DialogInnsEnd").findViewById(R.id.btnInningsEnd).performClick();
        assertEquals("6", text(R.id.tvwTarget));
        // The player loses one wicket and then makes 6, reaching the target with two of three
        // wickets left.
        ball(1, 1);
        ball(6, 0);
        end = dialog("DialogGameEnd");
        assertEquals("You have won", text(end, R.id.tvwGameEndTitle));
        assertEquals("by 2 wickets", text(end, R.id.tvwGameEndMsg1));

        // game 3: the call is the player's again
        end.findViewById(R.id.btnPlayAgain).performClick();
        idle(500);
        assertNotNull(dialog("DialogOddEven"));
        // Only the two finished games, the tie and the win, are stored with mode 3.
        assertEquals(2, Realm.getDefaultInstance().where(DBGames.class).equalTo("mode", 3).count());
    }

    @Test
    public void leavingTheScreenMidTossKeepsTheSystemsTossRunAndTheTossResultStillCloses() throws Exception {
        start();
        // the system wins the toss and bowls; the screen is recreated while the result shows
        callEvenAndLoseToABowlingSystem();
        assertNotNull(dialog("DialogTossRes"));
        // The recreated screen has a new activity with its own randomRun, so script() must run
        // again before any draw.
        spController.recreate();
        script();
        idle(1000);
        assertNull(dialog("DialogTossRes"));

        // a game on the new screen, then a replay where the call is the system's
        callOddAndWin();
        choose(true);
        for (int i = 0; i < 3; i++) ball(1, 1);
        dialog("DialogInnsEnd").findViewById(R.id.btnInningsEnd).performClick();
        for (int i = 0; i < 3; i++) ball(1, 1);
        dialog("DialogGameEnd").findViewById(R.id.btnPlayAgain).performClick();
        // paused before the call goes out: it comes on resume, with the system's toss run
        sys(true, 4);
        // Paused before the delayed toss work is due: the 500 ms elapse while paused, and the call
        // must appear only after resume.
        spController.pause();
        idle(500);
        spController.resume();
        idle(0);
        assertEquals("Opponent chose even. You get ODD.", text(dialog("DialogTossRes"), R.id.tvwDialogTossResult));
        assertEquals("*", text(R.id.tvwOppScoreRun));
        assertTrue(sp.findViewById(R.id.tvwOppScoreRun).isShown());
        // No progress dialog may still be showing once the toss result is up.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            assertFalse(d instanceof ProgressDialog && d.isShowing());
        }
        // left while the result shows: it closes all the same
        spController.pause().stop().saveInstanceState(new Bundle());
        idle(1000);
        spController.restart().resume();
        assertNull(dialog("DialogTossRes"));
        // The toss run of 4 queued before the pause is still the one used.
        play(1); // 4 + 1 is odd: the player wins
        choose(false);
        assertEquals("System", text(R.id.tvwBatterName));
    }

    /**
     * Checks that the 24-ball limit ends an innings even when the last ball also takes a wicket,
     * and that the snackbar reports the overs.
     */
    @Test
    public void inningsEndAfter24BallsEvenWhenTheLastBallTakesAWicket() throws Exception {
        start();
        callOddAndWin();
        choose(true);
        // Twenty-three balls of 1 against 0 make 23 runs, shown as 3.5 overs.
        for (int i = 0; i < 23; i++) ball(1, 0);
        assertEquals("Overs: 3.5", text(R.id.tvwOvers));
        // The 24th ball is a wicket; the innings ends at 23 and the target becomes 24.
        ball(2, 2);
        assertEquals("Overs up!", snackbar());
        assertEquals(0xFFC62828, colour(R.id.tvwMyWicket1));
        View inningsEnd = dialog("DialogInnsEnd");
        assertTrue(texts(inningsEnd).containsAll(Arrays.asList("23 runs in 4.0 overs", "24 runs in 4 overs")));
        inningsEnd.findViewById(R.id.btnInningsEnd).performClick();
        idle(0);
        assertEquals("24", text(R.id.tvwTarget));
        assertEquals("0", text(R.id.tvwBatterScore));

        // the system makes 23 off 24 balls with no wicket: level scores, a tie
        for (int i = 0; i < 23; i++) ball(0, 1);
        // The last ball adds 0, so the system ends on 23, one short of 24, which is reported as a
        // tie.
        ball(1, 0);
        assertEquals("tied the match", text(dialog("DialogGameEnd"), R.id.tvwGameEndTitle));
    }

    /**
     * Also checks that the back dialog's labelled Cancel button keeps the screen open and its
     * other button closes it.
     */
    @Test
    public void backAsksToExitAndTheSoundBoxChoiceIsKeptWhenTheScreenOpensAgain() throws Exception {
        start();
        CheckBox sound = sp.findViewById(R.id.checkboxSoundSP);
        assertTrue(sound.isChecked());
        // Unticking the box before the toss means the run sound player is never started and stays
        // PREPARED.
        sound.performClick();
        callOddAndWin();
        assertEquals(ShadowMediaPlayer.State.PREPARED, players.get(0).getState());

        sp.onBackPressed();
        AlertDialog exit = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Cancel", exit.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        exit.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(0);
        assertFalse(sp.isFinishing());
        sp.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle(0);
        assertTrue(sp.isFinishing());

        // opened again: still off, and silent until ticked
        start();
        sound = sp.findViewById(R.id.checkboxSoundSP);
        assertFalse(sound.isChecked());
        // The three players created by the reopened screen are the last three in creation order.
        List<ShadowMediaPlayer> reopened = players.subList(players.size() - 3, players.size());
        callOddAndWin();
        assertEquals(ShadowMediaPlayer.State.PREPARED, reopened.get(0).getState());
        sound.performClick();
        choose(true);
        ball(1, 1);
        ball(2, 2);
        ball(3, 3);
        // With the box ticked, three wickets and the innings end move every one of the three
        // players out of PREPARED.
        for (ShadowMediaPlayer player : reopened) {
            assertTrue(player.getState() != ShadowMediaPlayer.State.PREPARED);
        }
    }

    /**
     * Launches MainActivity from its launcher intent, picks single player from the popup, and
     * builds the activity that tap started.
     */
    private void start() throws Exception {
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage("learn.in.playgames");
        mainController = Robolectric.buildActivity(MainActivity.class, launcher).setup();
        MainActivity main = mainController.get();
        main.findViewById(R.id.fabPlayOptions).performClick();
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.tvwSP).performClick();
        spController = Robolectric.buildActivity(SinglePlayerActivity.class, shadowOf(main).getNextStartedActivity())
                .setup();
        // Queued values are only drawn by the scripted Random after this swap, and idle(0) then
        // runs the work posted during setup.
        script();
        idle(0);
    }

    /** Puts the scripted Random in place of the system's own, on the screen now shown. */
    private void script() throws Exception {
        sp = spController.get();
        // Reflection on the private randomRun field ties these tests to that field's name and
        // type.
        Field random = SinglePlayerActivity.class.getDeclaredField("randomRun");
        random.setAccessible(true);
        random.set(sp, new Random() {
            @Override
            public int nextInt(int bound) {
                return (Integer) script.pop();
            }

            @Override
            public boolean nextBoolean() {
                return (Boolean) script.pop();
            }
        });
    }

    /**
     * Calls odd and throws 1 against the system's 2, an odd sum, and leaves the bat or bowl dialog
     * open for choose().
     */
    private void callOddAndWin() {
        View toss = dialog("DialogOddEven");
        toss.findViewById(R.id.tossOdd).performClick();
        sys(2);
        toss.findViewById(R.id.buttonToss).performClick();
        idle(0);
        play(1);
    }

    /** The player calls even and throws 2 to the system's 3: the system wins and bowls. */
    private void callEvenAndLoseToABowlingSystem() {
        View toss = dialog("DialogOddEven");
        toss.findViewById(R.id.tossEven).performClick();
        sys(3);
        toss.findViewById(R.id.buttonToss).performClick();
        idle(0);
        // The coin choice is queued before the throw that settles the toss, because the system
        // decides as soon as it wins.
        sys(true);
        play(2);
    }

    private void choose(boolean bat) {
        View batBowl = dialog("DialogBatBowl");
        // Confirms the dialog comes from the player winning the toss before picking a side.
        assertTrue(texts(batBowl).contains("You won the toss. Choose to"));
        batBowl.findViewById(bat ? R.id.tossBatting : R.id.tossBowling).performClick();
        batBowl.findViewById(R.id.buttonPlay).performClick();
        idle(0);
    }

    private void sys(Object... values) {
        // Appends at the tail while pop() takes from the head, so values are used in the order
        // queued.
        script.addAll(Arrays.asList(values));
    }

    private void ball(int mine, int system) {
        // The system's run is queued first since it is drawn when the player's button is tapped.
        sys(system);
        play(mine);
    }

    /** Taps a run button and waits past the wicket animation. */
    private void play(int run) {
        sp.findViewById(RUN_BUTTONS[run]).performClick();
        // 500 ms covers the animation, so the score and dialogs have settled when play returns.
        idle(500);
    }

    private void idle(long ms) {
        // Runs the main looper tasks due within ms; 0 runs only those already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** The content of the showing dialog fragment with that tag, or null. */
    private View dialog(String tag) {
        Fragment f = sp.getSupportFragmentManager().findFragmentByTag(tag);
        // A fragment can outlive its dismissed dialog, so both its presence and isShowing are
        // checked.
        Dialog d = f == null ? null : ((DialogFragment) f).getDialog();
        return d == null || !d.isShowing() ? null : f.getView();
    }

    private String text(int id) {
        // Searches the whole window from the decor view.
        return text(sp.getWindow().getDecorView(), id);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private int colour(int id) {
        // getColor returns a ColorStateList, and its default colour is the fill of the view's
        // GradientDrawable background.
        return ((GradientDrawable) sp.findViewById(id).getBackground()).getColor().getDefaultColor();
    }

    /** The texts of the shown text views under root. */
    private static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        // Only shown text views count, so hidden views in a dialog layout are left out.
        if (root instanceof TextView && root.isShown()) {
            out.add(((TextView) root).getText().toString());
        }
        // Depth first, parents before children, so the texts come out in layout order.
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) root).getChildAt(i)));
            }
        }
        return out;
    }

    /** The text of the latest snackbar. */
    private String snackbar() {
        List<View> found = new ArrayList<>();
        collect(sp.getWindow().getDecorView(), found);
        // Fails at once if no snackbar text view is anywhere in the window.
        assertFalse(found.isEmpty());
        // With several snackbars present, the last one in traversal order is read.
        return ((TextView) found.get(found.size() - 1)).getText().toString();
    }

    private static void collect(View v, List<View> out) {
        // Snackbar text views carry the design library's snackbar_text id.
        if (v.getId() == android.support.design.R.id.snackbar_text) {
            out.add(v);
        }
        // Walks every descendant, depth first, adding matches in tree order.
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }
}
