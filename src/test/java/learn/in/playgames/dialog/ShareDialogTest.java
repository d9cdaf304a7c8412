/*
 * Drives the main screen's saved-games list into the share dialog. It checks the score card the
 * dialog shows and what its share button does. With the storage permission held, one tap writes
 * the card as a JPEG into the image store, starts a chooser wrapping an image SEND intent and
 * closes the dialog. Without it, the tap only requests the permission, and the share finishes once
 * the activity receives the granted result. imageStore captures writes to the image URI with id 1,
 * and openShare reaches the dialog through the first list row.
 */
package learn.in.playgames.dialog;

import android.Manifest;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

import learn.in.playgames.R;
import learn.in.playgames.activity.MainActivity;

import static learn.in.playgames.activity.MainActivityTest.idle;
import static learn.in.playgames.activity.MainActivityTest.launch;
import static learn.in.playgames.activity.MainActivityTest.pickOption;
import static learn.in.playgames.activity.MainActivityTest.playAndSave;
import static learn.in.playgames.activity.MainActivityTest.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ShareDialogTest {

    /**
     * The permission each test grants or withholds; without it the share writes nothing to the
     * image store, as the second test asserts.
     */
    private static final String STORAGE = Manifest.permission.WRITE_EXTERNAL_STORAGE;

    @Test
    public void savedGameSharedFromMainScreenGoesToImageStoreAndChooser() {
        ActivityController<MainActivity> main = launch();
        MainActivity a = main.get();
        pickOption(a, R.id.tvwSP);
        // Consumes the activity started by picking the option, because getNextStartedActivity pops
        // a queue and the later call must return the chooser instead.
        shadowOf(a).getNextStartedActivity();
        long playedOn = playAndSave(a, true, true);
        // Registered before the share so the bytes the share writes to the image URI with id 1 are
        // captured here.
        ByteArrayOutputStream store = imageStore(a.getContentResolver());
        // Granted before the dialog opens, so the tap shares at once with no permission request in
        // between.
        shadowOf(a.getApplication()).grantPermissions(STORAGE);

        Dialog dialog = openShare(main);
        // getRootView gives the whole card tree so text() can find each field by id.
        View card = dialog.findViewById(R.id.tvwShareResult).getRootView();
        assertEquals("You lost by 3 wickets", text(card, R.id.tvwShareResult));
        assertEquals("Single player", text(card, R.id.tvwSharePlayMode));
        assertEquals(new SimpleDateFormat("dd MMM yy").format(new Date(playedOn)), text(card, R.id.tvwSharePlayedOn));
        assertEquals("(You won the toss and batted first)", text(card, R.id.tvwShareTossSummary));
        // The names are read by position in the share button's parent row (children 0 and 2), so
        // reordering that layout breaks these indexes.
        ViewGroup names = (ViewGroup) dialog.findViewById(R.id.imvShare).getParent();
        assertEquals("You", ((TextView) names.getChildAt(0)).getText().toString());
        assertEquals("System", ((TextView) names.getChildAt(2)).getText().toString());
        // The score grid is the sixth child of the row's parent, and cells 2 and 7 are also read
        // by position.
        ViewGroup grid = (ViewGroup) ((ViewGroup) names.getParent()).getChildAt(5);
        assertEquals("4 (0.4 overs)", ((TextView) grid.getChildAt(2)).getText().toString());
        assertEquals("6", ((TextView) grid.getChildAt(7)).getText().toString());

        View shareButton = dialog.findViewById(R.id.imvShare);
        shareButton.performClick();
        // Runs the work the click posted, so the image write and the chooser start have happened
        // before the assertions.
        idle();

        assertEquals(View.GONE, shareButton.getVisibility());
        byte[] image = store.toByteArray();
        // 0xFF 0xD8 is the JPEG start-of-image marker, so the stored bytes are a JPEG and not just
        // any non-empty output.
        assertTrue(image.length > 2 && image[0] == (byte) 0xFF && image[1] == (byte) 0xD8); // a JPEG
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
        assertEquals("Hand cricket game result", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("You vs System", send.getStringExtra(Intent.EXTRA_TEXT));
        // The stream extra must be the same id-1 URI that imageStore registered, tying the shared
        // image to the captured bytes.
        assertEquals(Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/1"), send.getParcelableExtra(Intent.EXTRA_STREAM));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void withoutStoragePermissionShareAsksFirstAndSharesOnceGranted() {
        ActivityController<MainActivity> main = launch();
        MainActivity a = main.get();
        playAndSave(a, false, false);
        ByteArrayOutputStream store = imageStore(a.getContentResolver());
        Dialog dialog = openShare(main);
        View shareButton = dialog.findViewById(R.id.imvShare);
        shareButton.performClick();
        idle();

        ShadowActivity.PermissionsRequest asked = shadowOf(a).getLastRequestedPermission();
        assertArrayEquals(new String[]{STORAGE}, asked.requestedPermissions);
        // Robolectric records the permission request as a started activity; the null that follows
        // shows no chooser was started alongside it.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(a).getNextStartedActivity().getAction());
        assertNull(shadowOf(a).getNextStartedActivity());
        // Nothing was written to the image store, and the dialog and button stay as they were, so
        // the share is only deferred.
        assertEquals(0, store.size());
        assertTrue(dialog.isShowing());
        assertEquals(View.VISIBLE, shareButton.getVisibility());

        // the user allows it: the system hands the answer back to the activity
        shadowOf(a.getApplication()).grantPermissions(STORAGE);
        // Replays the answer the system would deliver, using the request code and permissions
        // Robolectric recorded for the request.
        a.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        idle();
        // Once granted, the same share runs: the button goes, bytes land in the store, the chooser
        // starts and the dialog closes.
        assertEquals(View.GONE, shareButton.getVisibility());
        assertTrue(store.size() > 0);
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("You vs System", send.getStringExtra(Intent.EXTRA_TEXT));
        assertFalse(dialog.isShowing());
    }

    /** The phone's image store: the next image inserted gets id 1 and its bytes land here. */
    private static ByteArrayOutputStream imageStore(ContentResolver resolver) {
        ByteArrayOutputStream store = new ByteArrayOutputStream();
        shadowOf(resolver).registerOutputStream(Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/1"), store);
        return store;
    }

    /** Shows the saved games again (on resume) and taps the first row's share button. */
    private static Dialog openShare(ActivityController<MainActivity> main) {
        // Pausing then resuming makes the activity show the saved games again, including the one
        // just saved.
        main.pause().resume();
        idle();
        ExpandableListView list = main.get().findViewById(R.id.elvwGames);
        // getChildAt(0) is the first laid-out row, which exists only after the idle above.
        list.getChildAt(0).findViewById(R.id.imvGamesListShare).performClick();
        idle();
        // The most recently created dialog is the one the row's share button opened.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }
}
