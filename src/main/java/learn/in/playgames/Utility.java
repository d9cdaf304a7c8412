package learn.in.playgames;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.view.WindowManager;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * The sounds and the sound flag are static and shared by the whole process.
 */
public class Utility {

    private static MediaPlayer soundRun;
    private static MediaPlayer soundWicket;
    private static MediaPlayer soundInningsEnd;

    /**
     * Starts as true and is only changed by setSound; each game screen passes it the "PlaySound"
     * choice it stored before.
     */
    private static boolean playSound = true;

    /**
     * Utility method to init sound.
     */
    public static void initSounds(Context context) {
        // MediaPlayer.create can return null, which would make the later start() calls throw.
        soundRun = MediaPlayer.create(context, R.raw.run);
        soundWicket = MediaPlayer.create(context, R.raw.wicket);
        soundInningsEnd = MediaPlayer.create(context, R.raw.inningsend);
    }

    /**
     * Utility method to keep the screen on.
     */
    public static void keepScreenOn(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * Utility method to disable keeping the screen on.
     */
    public static void stopKeepingScreenOn(Activity activity) {
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * Utility method to show a simple dialog
     */
    public static Dialog makeSimpleDialog(Activity activity, String title,
                                          String text) {
        return new AlertDialog.Builder(activity).setTitle(title).setMessage(text)
                .setNeutralButton(android.R.string.ok, null).create();
    }

    /**
     * Utility method to convert long to string date
     */
    public static String convertToStringDate(final long timeInMilliSec){
        // Pattern "dd MMM yy" formats a time as e.g. "05 Mar 21" in the default locale and time
        // zone.
        SimpleDateFormat sdf = new SimpleDateFormat("dd MMM yy");
        Date resultdate = new Date(timeInMilliSec);
        return sdf.format(resultdate);
    }

    /**
     * Utility method to play run sound
     */
    public static void runSound() {
        if (playSound){
            // Calling start() on a player that is still playing does not restart it, so quick runs
            // can overlap into one sound.
            soundRun.start();
        }
    }

    /**
     * Utility method to play wicket sound
     */
    public static void wicketSound() {
        if (playSound) {
            soundWicket.start();
        }
    }

    /**
     * Utility method to play innings end sound
     */
    public static void inningsEndSound() {
        if (playSound) {
            soundInningsEnd.start();
        }
    }

    /**
     * Utility method to set sound as on or off
     */
    public static void setSound(Activity context, boolean play){
        // getPreferences is scoped to the given activity, so the stored value belongs to that
        // activity alone.
        SharedPreferences sharedPref = context.getPreferences(Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putBoolean("PlaySound", play);
        // commit writes synchronously on the calling thread before the in-memory flag is updated.
        editor.commit();
        playSound = play;
    }

    /**
     * Utility method to check if screen is launched first time
     * Saves first time launched as false in shared preference after first launch
     * and returns true only when called first time.
     * @param context Context of the activity from where Shared preference is used
     * @return True, Only for first time launch and false afterwards
     */
    public static boolean isLaunchingFirstTime(Activity context) {
        SharedPreferences sharedPref = context.getPreferences(Context.MODE_PRIVATE);
        // Missing key defaults to true, so a new install counts as a first launch.
        boolean isFirstTime = sharedPref.getBoolean("LAUNCH_FIRST_TIME", true);
        if (isFirstTime) {
            SharedPreferences.Editor editor = sharedPref.edit();
            editor.putBoolean("LAUNCH_FIRST_TIME", false);
            // Stored as false right away, so a second call in the same launch already returns
            // false.
            editor.commit();
        }
        return isFirstTime;
    }

}
