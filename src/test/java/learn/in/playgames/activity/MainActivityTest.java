package learn.in.playgames.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import learn.in.playgames.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void launcherIntentStartsMainScreenWithNewGameMessageAndPlayOptions() {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("learn.in.playgames");
        assertEquals(MainActivity.class.getName(), launcher.getComponent().getClassName());

        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launcher).setup().visible().get();

        TextView message = activity.findViewById(R.id.tvwNewGameMsg);
        assertTrue(message.isShown());
        assertTrue(message.getText().length() > 0);
        assertEquals(View.GONE, activity.findViewById(R.id.elvwGames).getVisibility());
        assertTrue(activity.findViewById(R.id.fabPlayOptions).isShown());
        assertEquals("Hand Cricket", activity.getSupportActionBar().getTitle().toString());
    }
}
