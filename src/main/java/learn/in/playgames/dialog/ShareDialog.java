/*
 * Shows a share card for one saved game and sends it to another app as an image. The game is
 * loaded from the default Realm by its playedOn value and copied into a ShareHeader and a
 * ScoreCard for LayoutShareBinding. A tap on the share button asks for storage write permission on
 * API 23 and up, or goes straight to share(). share() captures the card as a bitmap, stores it in
 * MediaStore, and opens an ACTION_SEND chooser with that image.
 */
package learn.in.playgames.dialog;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.Toast;

import io.realm.Realm;

import java.io.ByteArrayOutputStream;
import java.util.Locale;

import learn.in.playgames.R;
import learn.in.playgames.Utility;
import learn.in.playgames.databinding.LayoutShareBinding;
import learn.in.playgames.modal.ScoreCard;
import learn.in.playgames.modal.ShareHeader;
import learn.in.playgames.realm.DBGames;
import learn.in.playgames.realm.DBWicket;

public class ShareDialog extends DialogFragment {
    private static final String KEY_GAME_ID = "GameID";
    /**
     * The bound root, kept so share() can capture it as a bitmap.
     */
    private View shareView;
    /**
     * The host activity, taken in onCreateView and used for the content resolver and strings in
     * share().
     */
    private Activity context;
    private DBGames game;
    /**
     * Matched against the game's playedOn field; no separate id field is queried.
     */
    private long gameId;
    /**
     * Asked for at run time before insertImage writes to shared storage.
     */
    private String permission = Manifest.permission.WRITE_EXTERNAL_STORAGE;
    private int RC_EXTERNAL_STORAGE = 1;

    public static ShareDialog newInstance(long gameId) {
        ShareDialog fragment = new ShareDialog();
        Bundle arg = new Bundle();
        arg.putLong(KEY_GAME_ID, gameId);
        fragment.setArguments(arg);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        gameId = args.getLong(KEY_GAME_ID);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LayoutShareBinding shareBinding = DataBindingUtil.inflate(inflater, R.layout.layout_share, container, false);
        shareView = shareBinding.getRoot();
        context = getActivity();

        Realm realm = Realm.getDefaultInstance();
        // findFirst returns null when no game has this playedOn value, and the reads below need a
        // match.
        game = realm.where(DBGames.class).equalTo("playedOn", gameId).findFirst();

        ShareHeader header = new ShareHeader();
        header.mode = game.getMode(context);
        header.playedOn = Utility.convertToStringDate(game.getPlayedOn());
        header.myName = game.getMyName();
        header.oppName = game.getOppponentName();
        // Example: myName "P1" and result "won" give "P1 won".
        header.result = game.getMyName().concat(" ").concat(game.getResult());
        header.tossSummary = game.getTossSummary(context);

        ScoreCard scoreCard = new ScoreCard();
        scoreCard.myName = game.getMyName();
        scoreCard.oppName = game.getOppponentName();
        scoreCard.myScore = game.getMyScore();
        scoreCard.oppScore = game.getOppScore();
        // Copies each RealmList into an array sized to that list.
        scoreCard.myWickets = game.getMyWickets().toArray(new DBWicket[game.getMyWickets().size()]);
        scoreCard.oppWickets = game.getOppWickets().toArray(new DBWicket[game.getOppWickets().size()]);

        // Each setter only marks a dirty bit; the views are filled on the next binding pass.
        shareBinding.setHeaderData(header);
        shareBinding.setScoreCard(scoreCard);

        final ImageButton shareButton = (ImageButton) shareView.findViewById(R.id.imvShare);
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Below API 23 the install-time grant is enough, so the check is skipped.
                if (Build.VERSION.SDK_INT >= 23) {
                    if (getContext().checkSelfPermission(permission) == PackageManager.PERMISSION_DENIED) {
                        // Asked through this fragment, so the result comes back to its
                        // onRequestPermissionsResult.
                        requestPermissions(new String[]{permission}, RC_EXTERNAL_STORAGE);
                        return;
                    }
                }
                share();
            }
        });

        return shareView;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Shares only when the first result for this request is a grant. A denial does nothing,
        // and the user has to tap again.
        if (RC_EXTERNAL_STORAGE == requestCode && permissions.length > 0 && grantResults.length > 0
                && permission.equals(permissions[0]) && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            share();
        }
    }

    private void share() {
        // Hides the share button so it is not part of the captured image.
        shareView.findViewById(R.id.imvShare).setVisibility(View.GONE);
        shareView.setDrawingCacheEnabled(true);
        // Copies the cache before it is turned off, because turning it off releases the cached
        // bitmap.
        Bitmap shareBitmap = Bitmap.createBitmap(shareView.getDrawingCache());
        shareView.setDrawingCacheEnabled(false);

        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        shareBitmap.compress(Bitmap.CompressFormat.PNG, 10, bytes);

        // The current time in milliseconds becomes the image title.
        String path = MediaStore.Images.Media.insertImage(context.getContentResolver(), shareBitmap, Long.toString(System.currentTimeMillis()), null);
        // insertImage returns null when the image could not be stored
        Uri tempUri = path != null ? Uri.parse(path) : null;
        // If the image could not be stored, nothing is sent and the dialog stays open.
        if (tempUri != null && context != null) {
            Intent share = new Intent();
            share.setAction(Intent.ACTION_SEND);
            share.setType("image/*");
            share.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.share_game_result));
            share.putExtra(Intent.EXTRA_TEXT, String.format(Locale.getDefault(), "%s %s %s", game.getMyName(), getString(R.string.vs), game.getOppponentName()));
            share.putExtra(Intent.EXTRA_STREAM, tempUri);
            try {
                // If no app can take the send, the toast is shown instead.
                startActivityForResult(Intent.createChooser(share, context.getString(R.string.share_game_result)), 999);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(context, R.string.share_app_non_available, Toast.LENGTH_SHORT).show();
            }
            // Closes the dialog in both cases, after the chooser is started or after the toast.
            this.dismiss();
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog bottomDialog = super.onCreateDialog(savedInstanceState);
        bottomDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return bottomDialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.WRAP_CONTENT;
            // Full width, with height following the content.
            dialog.getWindow().setLayout(width, height);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
