/*
 * Home screen that lists saved games from the Realm database and offers a floating-button popup
 * for choosing how to play. onCreate initializes Realm before initUI, because initUI already
 * queries the default Realm instance through refreshGamesListAdapter. onResume repeats that query
 * so the list reflects games saved while other screens were open. Picking a mode writes the static
 * GAME_MODE and then starts that mode's activity, while the games list adapter calls back into
 * share to open a share dialog for one game.
 */
package learn.in.playgames.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ExpandableListView;
import android.widget.PopupWindow;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;

import learn.in.playgames.R;
import learn.in.playgames.Utility;
import learn.in.playgames.adapter.GamesListAdapter;
import learn.in.playgames.dialog.ShareDialog;
import learn.in.playgames.realm.DBGames;

public class MainActivity extends AppCompatActivity implements View.OnClickListener, GamesListAdapter.OnClickGameListShare{

    public static final int GAME_MODE_ONLINE = 1;
    public static final int GAME_MODE_BLUETOOTH = 2;
    public static final int GAME_MODE_SINGLEPLAYER = 3;
    /**
     * Holds -1 until one of the three modes above is picked; being static, it outlives this
     * activity instance and keeps the last mode chosen.
     */
    public static int GAME_MODE = -1;

    public static final String IS_LAUNCHED_FROM_NOTIFICATION = "launched_from_notification";

    private ExpandableListView expandableListView;
    private GamesListAdapter gamesListAdapter;
    private View viewNewGameMsg;

    private PopupWindow popupPlayOptions;
    /**
     * Ids of the four popup entries; initUI makes this activity their click listener and onClick
     * switches on these same ids, so a new entry must be added in both places.
     */
    private int PLAY_OPTIONS[] = {R.id.tvwOnline, R.id.tvwBT, R.id.tvwSP, R.id.tvwHTP};
    private int popupWidth, popupHeight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = findViewById(R.id.toolBarBT);
        setSupportActionBar(toolbar);

        // Must run before initUI, since refreshGamesListAdapter calls Realm.getDefaultInstance.
        Realm.init(this);
        initUI();

        if(!Utility.isLaunchingFirstTime(this)) {

            // Check if this activity is launching from Notification
            Intent intent = getIntent();
            // A non-null package on the launch intent is taken as a notification launch, and only
            // when Utility.isLaunchingFirstTime returns false; the online screen learns this
            // through the extra.
            if (intent.getPackage() != null) {
                GAME_MODE = GAME_MODE_ONLINE;
                Intent intentOnline = new Intent(this, OnlineGameActivity.class);
                intentOnline.putExtra(IS_LAUNCHED_FROM_NOTIFICATION, true);
                startActivity(intentOnline);
            }
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so after onCreate the list is queried twice: once in initUI and
        // once here.
        refreshGamesListAdapter();
    }

    /**
     * Initialize UI components
     */
    private void initUI() {
        viewNewGameMsg = findViewById(R.id.tvwNewGameMsg);
        expandableListView = findViewById(R.id.elvwGames);
        gamesListAdapter = new GamesListAdapter(this);
        expandableListView.setAdapter(gamesListAdapter);

        refreshGamesListAdapter();

        // Leave group clicks to the default expand/collapse handling
        expandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView expandableListView, View view, int groupPosition, long id) {
                return false;
            }
        });

        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View playOptions = layoutInflater.inflate(R.layout.layout_popup_play_options, null);
        for(int id : PLAY_OPTIONS) {
            playOptions.findViewById(id).setOnClickListener(this);
        }
        // The final true makes the popup focusable, so it takes focus while shown.
        popupPlayOptions = new PopupWindow(playOptions, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
        popupPlayOptions.setBackgroundDrawable(new BitmapDrawable()); // necessary to dismiss on outside touch
        popupWidth = getResources().getDimensionPixelSize(R.dimen.popup_play_options_width);
        popupHeight = getResources().getDimensionPixelSize(R.dimen.popup_play_options_height);

        final FloatingActionButton fab = findViewById(R.id.fabPlayOptions);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Places the popup above the button, assuming it measures popupWidth by
                // popupHeight: with popupWidth 300 and a 56 px button, x is -224, so the popup's
                // right edge sits 20 px right of the button's right edge, and y lifts its bottom
                // edge to the button's top.
                popupPlayOptions.showAsDropDown(fab, -(popupWidth - fab.getWidth() - 20), -(popupHeight + fab.getHeight()));
            }
        });
    }

    private void refreshGamesListAdapter() {
        Realm db = Realm.getDefaultInstance();
        // The count alone decides whether the list or the new-game message is shown.
        int dbgamesCount = (int) db.where(DBGames.class).count();
        if (dbgamesCount > 0) {

            // Hide "New Game Message" and show list of games
            viewNewGameMsg.setVisibility(View.GONE);
            expandableListView.setVisibility(View.VISIBLE);

            // Construct DBGames Objects List to populate games list
            RealmResults<DBGames> listGames = db.where(DBGames.class).findAll();
            // When the count drops to zero the adapter keeps its old data; the list is only
            // hidden.
            if (listGames != null && listGames.size() > 0) {
                // Copies the Realm results into a plain ArrayList for the adapter's setListData.
                ArrayList<DBGames> list = new ArrayList<>(listGames);
                gamesListAdapter.setListData(list);
            }
        }
        else {

            // Show "New Game Message" and hide list of games
            viewNewGameMsg.setVisibility(View.VISIBLE);
            expandableListView.setVisibility(View.GONE);
        }
    }

    // Handle clicks on popup play options
    @Override
    public void onClick(View v) {
        // Dismissed first so the popup does not stay over the next screen or the how-to-play
        // dialog.
        popupPlayOptions.dismiss();
        switch (v.getId()) {

            case R.id.tvwOnline:
                GAME_MODE = GAME_MODE_ONLINE;
                Intent intentOnline = new Intent(this, OnlineGameActivity.class);
                startActivity(intentOnline);
                break;

            case R.id.tvwBT:
                GAME_MODE = GAME_MODE_BLUETOOTH;
                Intent intentBT = new Intent(this, BluetoothGameActivity.class);
                startActivity(intentBT);
                break;

            case R.id.tvwSP:
                GAME_MODE = GAME_MODE_SINGLEPLAYER;
                Intent intentSP = new Intent(this, SinglePlayerActivity.class);
                startActivity(intentSP);
                break;

            // Shows the how-to-play layout in a dialog and leaves GAME_MODE unchanged.
            case R.id.tvwHTP:
                AlertDialog.Builder dialog = new AlertDialog.Builder(this);
                dialog.setView(R.layout.layout_how_to_play);
                dialog.setNeutralButton(android.R.string.ok, null);
                dialog.create().show();
                break;
        }
    }

    @Override
    public void share(long gameId) {
        ShareDialog shareDialog = ShareDialog.newInstance(gameId);
        shareDialog.show(getSupportFragmentManager(), null);
    }
}
