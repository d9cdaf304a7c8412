/*
 * Robolectric tests drive the main screen as a user would: they launch it from the package's
 * launcher intent, tap the play button and then an option in the popup it opens, and check the
 * games list shown after a resume. Games are built by playAndSave straight through the Game model
 * and stored with DBGames.saveGame, so the list shows saved rows without any game screen being
 * played. pickOption, playAndSave and the other public helpers are shared with other tests. After
 * each click the main looper is idled, so posted work and dialog changes finish before the
 * assertions run. MainActivity.GAME_MODE is static, so a mode set by one pick stays until another
 * pick or an assignment changes it.
 */
package learn.in.playgames.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Date;

import learn.in.playgames.R;
import learn.in.playgames.modal.Game;
import learn.in.playgames.realm.DBGames;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp") // tall enough for every row of these tests to be laid out
public class MainActivityTest {

    @Test
    public void launcherIntentStartsMainScreenWithNewGameMessageAndPlayOptions() {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("learn.in.playgames");
        // The manifest decides which activity the launcher intent names; this pins it to
        // MainActivity.
        assertEquals(MainActivity.class.getName(), launcher.getComponent().getClassName());

        // visible() attaches the window, so isShown() can be true for the views checked below.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launcher).setup().visible().get();

        TextView message = activity.findViewById(R.id.tvwNewGameMsg);
        // With no saved games the new-game message shows and the list stays GONE; only non-empty
        // text is required, not its wording.
        assertTrue(message.isShown());
        assertTrue(message.getText().length() > 0);
        assertEquals(View.GONE, activity.findViewById(R.id.elvwGames).getVisibility());
        assertTrue(activity.findViewById(R.id.fabPlayOptions).isShown());
        assertEquals("Hand Cricket", activity.getSupportActionBar().getTitle().toString());
    }

    @Test
    public void finishedGamesAreListedOnResumeAndARowExpandsToTossSummaryAndScoreCard() {
        ActivityController<MainActivity> main = launch();
        MainActivity a = main.get();
        pickOption(a, R.id.tvwSP);
        // Each playAndSave returns a long that assertRow formats as the row's played-on date.
        long first = playAndSave(a, true, true);      // won the toss, batted first, lost
        pickOption(a, R.id.tvwBT);
        long second = playAndSave(a, false, false);   // lost the toss, bowled first, won
        // The list is rebuilt on resume, so a pause and resume pair is needed before the two saved
        // rows can be seen.
        main.pause().resume();
        idle();

        assertEquals(View.GONE, a.findViewById(R.id.tvwNewGameMsg).getVisibility());
        ExpandableListView list = a.findViewById(R.id.elvwGames);
        assertTrue(list.isShown());
        // Two collapsed groups give two children, in save order, so child 0 is the first game.
        assertEquals(2, list.getChildCount());
        // Game one picked odd, the toss sum is 3 + 4 = 7, so it won the toss, batted, made 4, and
        // System's 6 off the first ball chased it. Game two lost the toss and bowled, so the same
        // balls give the opposite result.
        assertRow(list.getChildAt(0), "System", "lost by 3 wickets", "Single player", first);
        assertRow(list.getChildAt(1), "System", "won by 3 wickets", "Bluetooth", second);

        // the newest game's arrow opens its card below it, and closes it again
        list.getChildAt(1).findViewById(R.id.imvExpandCollapse).performClick();
        idle();
        // Expanding group 1 adds its card as a third child, right after it.
        assertEquals(3, list.getChildCount());
        View card = list.getChildAt(2);
        assertEquals("(You lost the toss and bowled first)", text(card, R.id.tvwGamesTossSummary));
        // The score grid is the third child of the toss summary's parent; its cells are read in
        // order.
        ViewGroup grid = (ViewGroup) ((ViewGroup) card.findViewById(R.id.tvwGamesTossSummary).getParent()).getChildAt(2);
        // Names first, then each side's score with overs (my 6 off one ball, System's 4 off four
        // balls), then three cells for my innings and three for System's; null stands for an empty
        // cell and is compared as "".
        String[] cells = {"You", "System", "6 (0.1 overs)", "4 (0.4 overs)", "6", null, null, "4", "0", "0"};
        for (int i = 0; i < cells.length; i++) {
            assertEquals("cell " + i, cells[i] == null ? "" : cells[i], ((TextView) grid.getChildAt(i)).getText().toString());
        }
        // my batter was not out, the opponent's three were out: two colours
        assertEquals(R.drawable.background_wicket_not_out, shadowOf(grid.getChildAt(4).getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.background_wicket_out, shadowOf(grid.getChildAt(7).getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.background_wicket_out, shadowOf(grid.getChildAt(9).getBackground()).getCreatedFromResId());

        list.getChildAt(1).findViewById(R.id.imvExpandCollapse).performClick();
        idle();
        // Collapsing removes the card child again.
        assertEquals(2, list.getChildCount());
        assertFalse(list.isGroupExpanded(1));
    }

    @Test
    public void playOptionsOpenTheirScreensSetTheModeAndLabelTheSavedGames() {
        ActivityController<MainActivity> main = launch();
        MainActivity a = main.get();
        // Options and screens line up by index, and the mode codes expected for them are 1, 2 and
        // 3 in this order.
        int[] options = {R.id.tvwOnline, R.id.tvwBT, R.id.tvwSP};
        Class<?>[] screens = {OnlineGameActivity.class, BluetoothGameActivity.class, SinglePlayerActivity.class};
        for (int i = 0; i < options.length; i++) {
            PopupWindow popup = pickOption(a, options[i]);
            // Picking an option closes the popup.
            assertFalse(popup.isShowing());
            assertEquals(i + 1, MainActivity.GAME_MODE);
            assertEquals(screens[i].getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
            // Each pick saves one game under the current mode, so the list later holds one row per
            // mode.
            playAndSave(a, true, true);
        }
        MainActivity.GAME_MODE = 0; // no option gives another code
        // Saved with mode 0, this game's row must read "Unknown".
        playAndSave(a, true, true);
        main.pause().resume();
        idle();
        ExpandableListView list = a.findViewById(R.id.elvwGames);
        String[] labels = {"Online", "Bluetooth", "Single player", "Unknown"};
        for (int i = 0; i < labels.length; i++) {
            assertEquals(labels[i], text(list.getChildAt(i), R.id.tvwGamesMode));
        }

        // How to play: the rules with one OK button, no screen started
        pickOption(a, R.id.tvwHTP);
        AlertDialog rules = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(rules.isShowing());
        // How to play only shows a dialog; no activity is started.
        assertNull(shadowOf(a).getNextStartedActivity());
        // The rules text is found by walking the dialog's views for the string, not by an id.
        TextView rulesText = findText(rules.getWindow().getDecorView(), a.getString(R.string.how_to_play_rules));
        assertTrue(rulesText != null && rulesText.isShown());
        assertEquals("OK", rules.getButton(DialogInterface.BUTTON_NEUTRAL).getText().toString());
        // Only the neutral button is offered; the positive one is GONE.
        assertEquals(View.GONE, rules.getButton(DialogInterface.BUTTON_POSITIVE).getVisibility());
        rules.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        idle();
        assertFalse(rules.isShowing());
    }

    @Test
    public void tossSummaryTellsWonOrLostAndBattedOrBowled() {
        ActivityController<MainActivity> main = launch();
        MainActivity a = main.get();
        pickOption(a, R.id.tvwSP);
        playAndSave(a, true, true);
        playAndSave(a, true, false);
        playAndSave(a, false, true);
        playAndSave(a, false, false);
        main.pause().resume();
        idle();
        ExpandableListView list = a.findViewById(R.id.elvwGames);
        String[] summaries = {"(You won the toss and batted first)", "(You won the toss and bowled first)",
                "(You lost the toss and batted first)", "(You lost the toss and bowled first)"};
        // Rows 0 to i-1 are already open and each adds its card below it, so group i sits at child
        // 2i and its card at 2i+1; for example, i = 2 clicks child 4 and reads child 5.
        for (int i = 0; i < summaries.length; i++) {
            list.getChildAt(2 * i).findViewById(R.id.imvExpandCollapse).performClick(); // rows above are open
            idle();
            assertEquals(summaries[i], text(list.getChildAt(2 * i + 1), R.id.tvwGamesTossSummary));
        }
    }

    @Test
    public void onlyALaterLaunchNamingThePackageOpensTheOnlineScreen() {
        Intent packaged = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("learn.in.playgames");
        // The launcher intent carries the package name; a plain MAIN intent built from the same
        // component does not.
        assertEquals("learn.in.playgames", packaged.getPackage());
        Intent plain = Intent.makeMainActivity(packaged.getComponent()); // what the home screen sends

        // The first launch naming the package opens no other screen.
        MainActivity firstLaunch = Robolectric.buildActivity(MainActivity.class, packaged).setup().get();
        assertNull(shadowOf(firstLaunch).getNextStartedActivity());

        // A plain launch starts nothing either; picking Bluetooth afterwards shows that the mode
        // comes from the pick, not from the launch.
        MainActivity plainLaunch = Robolectric.buildActivity(MainActivity.class, plain).setup().get();
        assertNull(shadowOf(plainLaunch).getNextStartedActivity());
        pickOption(plainLaunch, R.id.tvwBT);
        assertEquals(MainActivity.GAME_MODE_BLUETOOTH, MainActivity.GAME_MODE);

        // A later launch naming the package starts the online screen, flags it as launched from a
        // notification and sets the online mode.
        MainActivity notificationLaunch = Robolectric.buildActivity(MainActivity.class, packaged).setup().get();
        Intent online = shadowOf(notificationLaunch).getNextStartedActivity();
        assertEquals(OnlineGameActivity.class.getName(), online.getComponent().getClassName());
        assertTrue(online.getBooleanExtra(MainActivity.IS_LAUNCHED_FROM_NOTIFICATION, false));
        assertEquals(MainActivity.GAME_MODE_ONLINE, MainActivity.GAME_MODE);
    }

    // ---- helpers (also used by ShareDialogTest) ----

    /** Starts the app as the launcher does (a fresh, empty store). */
    public static ActivityController<MainActivity> launch() {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("learn.in.playgames");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, launcher).setup().visible();
        idle();
        return main;
    }

    /** Taps the play button, then the option in the popup it opened. */
    public static PopupWindow pickOption(MainActivity a, int option) {
        // The popup is found through the application's shadow as the latest PopupWindow; the
        // assertion fails if the play button did not open it.
        a.findViewById(R.id.fabPlayOptions).performClick();
        PopupWindow popup = shadowOf(a.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        // The option view is looked up in the popup's content, not in the activity's layout.
        popup.getContentView().findViewById(option).performClick();
        idle();
        return popup;
    }

    /**
     * Plays a game through Game's own methods in the order GamePlayFragment calls them (toss 4 + 3,
     * odd; the first batter scores 4 and loses three wickets; the chaser hits 6 off the first ball)
     * and saves it as GamePlayFragment.gameOver does.
     */
    public static long playAndSave(Activity a, boolean pickOdd, boolean batFirst) {
        Game g = new Game();
        g.setMyName(a.getString(R.string.you));
        g.setOppName(a.getString(R.string.system));
        // The toss ball below gives 3 and 4 whichever side bats, sum 7, so pickOdd true wins the
        // toss and false loses it.
        g.setupToss(a, pickOdd);
        ball(g, 3, 4);
        // The return value is dropped; the call is kept so Game sees its calls in the same order
        // as in the game screen.
        g.isTossWon();
        g.setupPlay(a, batFirst);
        // First innings: 4 against 2 scores 4; the next three balls have equal runs and add
        // nothing, so the total ends at 4 after four balls.
        ball(g, 4, 2);
        for (int run = 1; run <= 3; run++) {
            ball(g, run, run);
        }
        g.changeInnings(a);
        // Second innings: 6 against 1 passes 4 on the first ball, so the target check must hold.
        ball(g, 6, 1);
        assertTrue(g.isTargetChased());
        g.constructWicket(false);
        String[] result = g.gameResult(a);
        String secondInnings = String.format(a.getString(R.string.format_final_score), g.getBatterScore(), g.getOvers());
        // The stored result is result[0] without its first nine characters, a space, then
        // result[1]; the long returned is what assertRow uses as the played-on time.
        return DBGames.saveGame(g, result[0].substring(9) + " " + result[1], secondInnings);
    }

    private static void ball(Game g, int batterRun, int bowlerRun) {
        g.played();
        // Each side plays one ball, and the batter's run goes to whichever side is batting, so the
        // same call works in either innings.
        g.setMyRun(g.amBatting ? batterRun : bowlerRun);
        g.played();
        g.setOppRun(g.amBatting ? bowlerRun : batterRun);
        // Runs count only after the toss and only when the two picks differ; equal picks add
        // nothing to the score.
        if (g.isTossOver && !g.areRunsEqual()) {
            g.setBatterScore();
        }
    }

    public static void idle() {
        // Runs every task queued on the main looper, so clicks and dialogs settle before the
        // assertions.
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static void assertRow(View row, String opp, String result, String mode, long playedOn) {
        assertEquals(opp, text(row, R.id.tvwGamesOppName));
        assertEquals(result, text(row, R.id.tvwGamesResult));
        assertEquals(mode, text(row, R.id.tvwGamesMode));
        // The date is formatted in the default locale with "dd MMM yy", as the row shows it.
        assertEquals(new SimpleDateFormat("dd MMM yy").format(new Date(playedOn)), text(row, R.id.tvwGamesPlayedOn));
    }

    /**
     * Depth-first search for a TextView whose text equals the given string; returns null when none
     * matches.
     */
    private static TextView findText(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return (TextView) v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            TextView found = findText(((ViewGroup) v).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
