/*
 * Builds the main screen for online play: links to pick an opponent and to open the invitation
 * inbox, a sign-in/sign-out toggle, the signed-in player's name, and a list of stored online
 * matches. onCreate takes the shared GoogleApiClient from OnlineGameActivity, and onCreateView
 * wires the views. onResume syncs the views with the client's connection state and reloads matches
 * from Realm. The picker and the inbox are launched from the host activity, and sign-in or
 * sign-out goes to the host through OnMainFragmentInteractionListener, which onAttach requires.
 */
package learn.in.playgames.fragment;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.Player;
import com.google.android.gms.games.multiplayer.Invitation;
import com.google.android.gms.games.multiplayer.OnInvitationReceivedListener;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Locale;

import learn.in.playgames.R;
import learn.in.playgames.RequestCodes;
import learn.in.playgames.Utility;
import learn.in.playgames.activity.MainActivity;
import learn.in.playgames.activity.OnlineGameActivity;
import learn.in.playgames.adapter.OnlineRecentMatchesAdapter;
import learn.in.playgames.databinding.FragmentGameMainBinding;
import learn.in.playgames.interfaces.OnMainFragmentInteractionListener;
import learn.in.playgames.realm.DBGames;

public class GameMainFragment extends Fragment implements OnInvitationReceivedListener {
    private ListView lvwRecentMatches;
    private View viewNoMatchesPlayed;
    private View layoutSignedInAs;

    public static GameMainFragment newInstance() {
        return new GameMainFragment();
    }

    //region Objects
    private final View[] ONLINE_VIEWS_MAIN_SCREEN = new View[2];
    /**
     * Bound into the layout through setSignedInAs, so setting it updates the displayed name
     * without touching any view directly.
     */
    private final ObservableField<String> signedInAs = new ObservableField<>();
    private OnlineRecentMatchesAdapter adapter;
    private TextView tvwSignInOut;
    private GoogleApiClient mGoogleApiClient;
    private OnMainFragmentInteractionListener mListener;
    //endregion

    public GameMainFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read once here; every click handler and onResume use this same client.
        mGoogleApiClient = OnlineGameActivity.getGoogleApiClient();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        FragmentGameMainBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_game_main, container, false);
        View view = binding.getRoot();
        binding.setSignedInAs(signedInAs);

        //Choose Opponent
        TextView tvwChooseOpponent = (TextView) view.findViewById(R.id.tvwChooseOpponent);
        // OR-ing in the underline flag keeps the paint flags already set on the view.
        tvwChooseOpponent.setPaintFlags(tvwChooseOpponent.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        tvwChooseOpponent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The last two arguments set the minimum and maximum number of opponents to one,
                // so the picker allows exactly one opponent.
                Intent intent = Games.RealTimeMultiplayer.getSelectOpponentsIntent(mGoogleApiClient, 1, 1);

                // Started from the activity so the result goes to the activity's onActivityResult,
                // not to this fragment.
                getActivity().startActivityForResult(intent, RequestCodes.MainFragment.RC_SELECT_PLAYERS);
            }
        });
        ONLINE_VIEWS_MAIN_SCREEN[0] = tvwChooseOpponent;


        //Invitations
        TextView tvwInvitationInbox = (TextView) view.findViewById(R.id.tvwInvitationInbox);
        tvwInvitationInbox.setPaintFlags(tvwInvitationInbox.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        tvwInvitationInbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = Games.Invitations.getInvitationInboxIntent(mGoogleApiClient);
                // Its own request code lets the activity tell inbox results apart from opponent
                // selection.
                getActivity().startActivityForResult(intent, RequestCodes.MainFragment.RC_INVITATION_INBOX);
            }
        });
        ONLINE_VIEWS_MAIN_SCREEN[1] = tvwInvitationInbox;


        //Sign In Out
        tvwSignInOut = (TextView) view.findViewById(R.id.tvwSignInOut);
        tvwSignInOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    // The action follows the current label, so the label must stay in step with
                    // refreshUIBasedOnSignIn.
                    if (tvwSignInOut.getText().toString().equalsIgnoreCase(getString(R.string.text_signin)))
                        mListener.onClick(OnMainFragmentInteractionListener.SIGN_IN);
                    else
                        mListener.onClick(OnMainFragmentInteractionListener.SIGN_OUT);
                }
            }
        });

        //Tapping the signed-in layout shows the gamer id dialog
        layoutSignedInAs = view.findViewById(R.id.layoutSignedIn);
        layoutSignedInAs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both strings are format patterns filled with the current display name held in
                // signedInAs.
                String description = String.format(Locale.getDefault(), getString(R.string.text_gamerid_description), signedInAs.get());
                Utility.makeSimpleDialog(getActivity(), String.format(Locale.getDefault(), getString(R.string.title_gamer_id_dialog), signedInAs.get()), description).show();
            }
        });
        viewNoMatchesPlayed = view.findViewById(R.id.tvwOnlineNoMatchesPlayed);

        //Played Against
        lvwRecentMatches = (ListView) view.findViewById(R.id.lvwOnlinePlayedAgainst);
        // The list data is supplied later by refreshAdapter, which onResume calls.
        adapter = new OnlineRecentMatchesAdapter(getContext());
        lvwRecentMatches.setAdapter(adapter);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the screen reflects sign-ins or sign-outs made while the
        // fragment was paused.
        refreshUIBasedOnSignIn(mGoogleApiClient.isConnected());

        refreshAdapter();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Failing fast here means mListener is non-null whenever the fragment is attached; it is
        // null only after onDetach, which the sign-in click handler checks.
        if (context instanceof OnMainFragmentInteractionListener) {
            mListener = (OnMainFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnMainFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onInvitationReceived(Invitation invitation) {

    }

    @Override
    public void onInvitationRemoved(String invitationId) {

    }

    /**
     * Shows only games stored with the online mode; when there are none, an
     * empty-state view is shown in place of the list.
     */
    private void refreshAdapter() {
        Realm realm = Realm.getDefaultInstance();
        // Counting first avoids loading results when nothing matches; the same mode filter is then
        // repeated for the actual query.
        if(realm.where(DBGames.class).equalTo("mode", MainActivity.GAME_MODE_ONLINE).count()>0){
            RealmResults<DBGames> results = realm.where(DBGames.class).equalTo("mode", MainActivity.GAME_MODE_ONLINE).findAll();
            // Results are copied into a plain ArrayList before being handed to the adapter.
            adapter.setListData(new ArrayList<>(results));
            lvwRecentMatches.setVisibility(View.VISIBLE);
            viewNoMatchesPlayed.setVisibility(View.GONE);
        } else {
            // The adapter keeps its previous data here; only the visibility swap changes, so the
            // empty-state view replaces the list.
            lvwRecentMatches.setVisibility(View.GONE);
            viewNoMatchesPlayed.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Set controls depending on sign in status
     *
     * @param isUserSignedIn true if user is signed in
     */
    public void refreshUIBasedOnSignIn(boolean isUserSignedIn) {
        // Expects onCreateView to have filled the array and the text views; onResume, the internal
        // caller, meets this because it runs after the view is built.
        for (View view : ONLINE_VIEWS_MAIN_SCREEN) {
            view.setEnabled(isUserSignedIn);
            // Dimming to half opacity makes disabled links look inactive as well as ignore taps.
            view.setAlpha(isUserSignedIn ? 1F : 0.5f);
        }
        // This label is what the sign-in click handler compares against R.string.text_signin to
        // choose between SIGN_IN and SIGN_OUT.
        tvwSignInOut.setText(isUserSignedIn ? R.string.text_signout : R.string.text_signin);
        // INVISIBLE rather than GONE keeps the layout's space, so surrounding views do not shift
        // on sign-in.
        layoutSignedInAs.setVisibility(isUserSignedIn ? View.VISIBLE : View.INVISIBLE);

        //Display GamerID = the player's display name
        if (isUserSignedIn) {
            // Only asked when signed in; after sign-out the previous name stays in signedInAs
            // while its layout is hidden.
            Player currentPlayer = Games.Players.getCurrentPlayer(mGoogleApiClient);
            signedInAs.set(currentPlayer.getDisplayName());
        }
    }
}
