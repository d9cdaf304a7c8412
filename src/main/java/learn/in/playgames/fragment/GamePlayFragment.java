/*
 * Runs one side of a two-player, cricket-style run game on Android, in which players exchange runs
 * 0 to 6 and a match of runs counts as a wicket. onCreate builds a Game from the fragment
 * arguments, onCreateView binds the views, and onActivityCreated starts the toss. Each local tap
 * goes out through broadcastMessage and is applied by updateMyRun, while each opponent run arrives
 * through messageReceived and updateOppRun. Once both runs for a ball are in, matchRun settles the
 * odd/even toss, the bat/bowl choice or a scoring ball. The game, the play-again flag, the
 * game-end dialog, the snackbars and the single waiting dialog are shared between the local and
 * received paths.
 */
package learn.in.playgames.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.TextView;

import java.util.Locale;

import learn.in.playgames.GameConstant;
import learn.in.playgames.IntentValues;
import learn.in.playgames.R;
import learn.in.playgames.Utility;
import learn.in.playgames.databinding.FragmentGamePlayBinding;
import learn.in.playgames.dialog.CustomDialog;
import learn.in.playgames.dialog.ShareDialog;
import learn.in.playgames.interfaces.BroadcastMessage;
import learn.in.playgames.interfaces.OnPlayFragmentInteractionListener;
import learn.in.playgames.modal.Game;
import learn.in.playgames.modal.ScoreCard;
import learn.in.playgames.realm.DBGames;

/**
 * The host context must implement both OnPlayFragmentInteractionListener and BroadcastMessage,
 * because onAttach casts it to each of them.
 */
public class GamePlayFragment extends Fragment implements View.OnClickListener {

    /**
     * These argument keys are written by newInstance and read back once in onCreate.
     */
    private static final String BUNDLE_KEY_MY_NAME = "myname";
    private static final String BUNDLE_KEY_OPP_NAME = "oppname";
    private static final String BUNDLE_KEY_TOSS_FIRST = "tossfirst";

    private static final String DIALOG_TAG_TOSS_ODDEVEN = "DialogOddEven";
    private static final String DIALOG_TAG_TOSS_BATBOWL = "DialogBatBowl";
    private static final String DIALOG_TAG_TOSS_RES = "DialogTossRes";

    private static final String DIALOG_TAG_INNS_END = "DialogInnsEnd";
    private static final String DIALOG_TAG_GAME_END = "DialogGameEnd";

    /**
     * Collects all five tags that this fragment uses when showing dialogs, and is public so it can
     * be read outside the class.
     */
    public static final String[] DIALOG_TAGS = new String[]{DIALOG_TAG_TOSS_ODDEVEN,
            DIALOG_TAG_TOSS_BATBOWL,
            DIALOG_TAG_TOSS_RES,
            DIALOG_TAG_INNS_END,
            DIALOG_TAG_GAME_END};

    /**
     * onCreateView makes this fragment the click listener for each of these buttons. onClick then
     * takes the run value from the view's tag, not from its id or its position in this array.
     */
    private final int[] RUN_BUTTON_ID = new int[]{R.id.btnRun0, R.id.btnRun1, R.id.btnRun2, R.id.btnRun3, R.id.btnRun4,
            R.id.btnRun5, R.id.btnRun6};
    /**
     * Both arrays are sized by GameConstant.WICKETS, but onCreateView fills only slots 0 to 2. The
     * loops over them therefore rely on that constant being three.
     */
    private final TextView[] tvwMyWickets = new TextView[GameConstant.WICKETS];
    private final TextView[] tvwOppWickets = new TextView[GameConstant.WICKETS];
    private FragmentGamePlayBinding binding;
    private OnPlayFragmentInteractionListener mListener;
    private BroadcastMessage broadcastMessage;

    private View layoutRunContainer;
    private View layoutRunDisableContainer;
    private View vwMyPlayText;
    private View vwOppPlayText;
    private TextView vwMyPlayRun;
    private TextView vwOppPlayRun;
    private View vwBatterScore;
    private View vwBallsBowled;
    private View vwOvers;
    private Game game;
    private ProgressDialog progressDialog;
    private Snackbar snackbarOppLeft;
    private Snackbar snackbarOppChoseToPlayAgain;
    private ScaleAnimation matchAnimation;
    /**
     * This is set when the opponent's play-again message arrives and cleared at the start of every
     * toss.
     */
    private boolean oppChoseToPlayAgain = false;
    /**
     * This is non-null only while the game-end dialog is waiting for the local choice.
     * messageReceived uses it to decide between showing a snackbar and starting the toss at once.
     */
    private CustomDialog dialogGameEnd;

    public GamePlayFragment() {

    }

    public static GamePlayFragment newInstance(String myName, String oppName, boolean tossFirst) {
        GamePlayFragment fragment = new GamePlayFragment();
        Bundle bundle = new Bundle();
        bundle.putString(BUNDLE_KEY_MY_NAME, myName);
        bundle.putString(BUNDLE_KEY_OPP_NAME, oppName);
        bundle.putBoolean(BUNDLE_KEY_TOSS_FIRST, tossFirst);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        setMenuVisibility(true);

        // Relies on the arguments set by newInstance. A fragment created with the bare constructor
        // has no arguments, so getArguments returns null and this fails.
        game = new Game();
        Bundle args = getArguments();
        game.setMyName(args.getString(BUNDLE_KEY_MY_NAME));
        game.setOppName(args.getString(BUNDLE_KEY_OPP_NAME));
        game.shouldToss = args.getBoolean(BUNDLE_KEY_TOSS_FIRST);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_game_play, container, false);
        // The layout reads its displayed values from this Game. gameOver binds again after it
        // replaces the object.
        binding.setGame(game);

        View view = binding.getRoot();
        layoutRunContainer = view.findViewById(R.id.layoutRunContainer);
        layoutRunDisableContainer = view.findViewById(R.id.layoutRunDisabledContainer);
        for (int id : RUN_BUTTON_ID) {
            view.findViewById(id).setOnClickListener(this);
        }

        vwMyPlayText = view.findViewById(R.id.tvwMyScorePlayText);
        vwMyPlayRun = (TextView) view.findViewById(R.id.tvwMyScoreRun);
        vwOppPlayText = view.findViewById(R.id.tvwOppScorePlayText);
        vwOppPlayRun = (TextView) view.findViewById(R.id.tvwOppScoreRun);
        vwBatterScore = view.findViewById(R.id.tvwBatterScore);
        vwBallsBowled = view.findViewById(R.id.tvwBallsBowled);
        vwOvers = view.findViewById(R.id.tvwOvers);

        tvwMyWickets[0] = (TextView) view.findViewById(R.id.tvwMyWicket1);
        tvwMyWickets[1] = (TextView) view.findViewById(R.id.tvwMyWicket2);
        tvwMyWickets[2] = (TextView) view.findViewById(R.id.tvwMyWicket3);
        tvwOppWickets[0] = (TextView) view.findViewById(R.id.tvwOppWicket1);
        tvwOppWickets[1] = (TextView) view.findViewById(R.id.tvwOppWicket2);
        tvwOppWickets[2] = (TextView) view.findViewById(R.id.tvwOppWicket3);

        // Scales from 1x to 2x around the view's centre over 400 ms. matchRun plays the same
        // animation on both run views when a wicket falls.
        matchAnimation = new ScaleAnimation(1.0f, 2.0f, 1.0f, 2.0f, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        matchAnimation.setDuration(400);

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Sounds are loaded before the toss begins. startToss also needs the views found in
        // onCreateView, so it cannot run any earlier.
        Utility.initSounds(getContext());
        startToss();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Only the first interface is checked. A context that passes this check but does not
        // implement BroadcastMessage throws ClassCastException on the next line.
        if (context instanceof OnPlayFragmentInteractionListener) {
            mListener = (OnPlayFragmentInteractionListener) context;
            broadcastMessage = (BroadcastMessage) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnPlayFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Both mListener and game are cleared here, but broadcastMessage keeps its reference. Any
        // open waiting dialog is dismissed so it does not outlive the fragment.
        mListener = null;
        game = null;
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    private void resetUIForNewGame() {
        // The score, ball and over views stay hidden until setupPlayUI, because during the toss
        // there is no score to show.
        vwBatterScore.setVisibility(View.INVISIBLE);
        vwBallsBowled.setVisibility(View.INVISIBLE);
        vwOvers.setVisibility(View.INVISIBLE);
        showPlayOnMyRun(true);
        showPlayOnOppRun(true);

        for (TextView tvw : tvwMyWickets) {
            tvw.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_wicket_white));
        }
        for (TextView tvw : tvwOppWickets) {
            tvw.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_wicket_white));
        }
        // Both sets of wicket views are dimmed here. setupPlayUI brightens the set belonging to
        // the batting side.
        enableWickets(false, tvwMyWickets);
        enableWickets(false, tvwOppWickets);
        enableRun(true);
    }

    /**
     * oppChoseToPlayAgain is cleared here so that a request from the previous game does not skip
     * the next decision. Only the side with shouldToss picks odd/even. The other side waits until
     * an odd/even message arrives in processTossMessage.
     */
    private synchronized void startToss() {
        oppChoseToPlayAgain = false;
        resetUIForNewGame();
        // Nothing is sent on this path. The side whose shouldToss is false only hides its waiting
        // dialog when processTossMessage runs.
        if (game.shouldToss) {
            CustomDialog dialog = CustomDialog.newInstance(IntentValues.GameDialog.DIALOG_VIEW_TOSS_ODD_EVEN);
            dialog.addTossDialogListener(new CustomDialog.TossDialogInterfaceListener() {
                @Override
                public void tossResult(String dialogTag, int result) {
                    processTossResult(IntentValues.GameDialog.DIALOG_VIEW_TOSS_ODD_EVEN, result);
                }
            });
            dialog.show(getFragmentManager(), DIALOG_TAG_TOSS_ODDEVEN);
        } else {
            showWaitingDialog(true, null, getString(R.string.waiting_for_toss));
        }
    }

    /**
     * The toss stage is the dialog the result came from: the odd/even pick or the bat/bowl pick.
     * Each stage keeps one code locally and sends the opposite code to the opponent, so both sides
     * end up with mirrored choices.
     */
    private void processTossResult(int tossStage, int result) {
        switch (tossStage) {
            case IntentValues.GameDialog.DIALOG_VIEW_TOSS_ODD_EVEN:
                byte value;
                // Picking odd sets up this side as odd and sends even. Any other result does the
                // reverse. The receiver passes the value it gets straight to setupTossUI.
                if (result == IntentValues.GameDialog.VALUE_TOSS_RESULT_ODD) {
                    value = GameConstant.MSG_VALUE_TOSS_EVEN;
                    setupTossUI(GameConstant.MSG_VALUE_TOSS_ODD);
                } else {
                    value = GameConstant.MSG_VALUE_TOSS_ODD;
                    setupTossUI(GameConstant.MSG_VALUE_TOSS_EVEN);
                }
                broadcastMessage(GameConstant.MSG_TYPE_TOSS_ODD_EVEN, value);
                break;

            case IntentValues.GameDialog.DIALOG_VIEW_TOSS_BAT_BOWL:
                boolean amBatting = true;
                // Choosing to bat sends bowl. Any other result sends bat. processTossMessage treats
                // a received bat as the receiver batting first, so the values on the two sides
                // must stay paired this way.
                if (result == IntentValues.GameDialog.VALUE_TOSS_RESULT_BAT) {
                    value = GameConstant.MSG_VALUE_TOSS_BOWL;
                } else {
                    value = GameConstant.MSG_VALUE_TOSS_BAT;
                    amBatting = false;
                }
                broadcastMessage(GameConstant.MSG_TYPE_TOSS_BAT_BOWL, value);
                setupPlayUI(amBatting);
                break;
        }
    }

    /**
     * Passes true when this side holds odd. Both the local pick and a received value come through
     * here, because the received value has already been inverted by the sender.
     */
    private void setupTossUI(byte tossCode) {
        game.setupToss(getContext(), tossCode == GameConstant.MSG_VALUE_TOSS_ODD);
    }

    /**
     * The batting side's wicket views get full alpha and the other side's stay dimmed.
     * game.setupPlay is called last, after the views are prepared.
     */
    private void setupPlayUI(boolean amBatting) {
        vwBatterScore.setVisibility(View.VISIBLE);
        vwBallsBowled.setVisibility(View.VISIBLE);
        vwOvers.setVisibility(View.VISIBLE);
        showPlayOnMyRun(true);
        showPlayOnOppRun(true);
        enableWickets(amBatting, tvwMyWickets);
        enableWickets(!amBatting, tvwOppWickets);

        game.setupPlay(getContext(), amBatting);
    }

    private void changeInnings() {
        // Score and overs are captured before game.changeInnings so that the score card shows the
        // values as they stood at the end of the first innings.
        String batterScore = game.getBatterScore();
        String overs = game.getOvers();
        game.changeInnings(getContext());
        showPlayOnMyRun(true);
        showPlayOnOppRun(true);

        // After changeInnings, game.amBatting describes the new innings. The side now batting gets
        // bright wicket views and the other side is dimmed.
        enableWickets(true, game.amBatting ? tvwMyWickets : tvwOppWickets);
        enableWickets(false, !game.amBatting ? tvwMyWickets : tvwOppWickets);

        ScoreCard scoreCard = new ScoreCard();
        // The card is mirrored by role. The side now chasing sees its target on its own half,
        // while the side that set the score sees its score there and the target on the opponent's
        // half.
        if (game.amBatting) {
            scoreCard.myName = getString(R.string.your_target);
            scoreCard.oppName = getString(R.string.opponent_score);
            scoreCard.myScore = String.format(Locale.getDefault(), getString(R.string.format_1st_inns_end_chase),
                    game.getTarget(), 4);
            scoreCard.oppScore = String.format(Locale.getDefault(), getString(R.string.format_1st_inns_end_defend),
                    batterScore, overs);
        } else {
            scoreCard.myName = getString(R.string.your_score);
            scoreCard.oppName = getString(R.string.opp_target);
            scoreCard.myScore = String.format(Locale.getDefault(), getString(R.string.format_1st_inns_end_defend),
                    batterScore, overs);
            scoreCard.oppScore = String.format(Locale.getDefault(), getString(R.string.format_1st_inns_end_chase),
                    game.getTarget(), 4);
        }
        scoreCard.myWickets = game.getMyWickets();
        scoreCard.oppWickets = game.getOppWickets();

        CustomDialog dialog = CustomDialog.newInstanceForInningsEnd(IntentValues.GameDialog.DIALOG_VIEW_INNINGS_END, scoreCard);
        dialog.show(getFragmentManager(), DIALOG_TAG_INNS_END);
        // The run buttons come back on here because endInnings hid them before calling this
        // method.
        enableRun(true);
    }

    private void gameOver() {
        // gameOver reads results[0] and results[1], so the array must have at least two entries.
        String[] results = game.gameResult(getContext());
        String secondInnsScore = String.format(Locale.getDefault(), getString(R.string.format_final_score),
                game.getBatterScore(),
                game.getOvers());

        ScoreCard scoreCard = new ScoreCard();
        scoreCard.myName = game.getMyName();
        scoreCard.oppName = game.getOppName();
        scoreCard.myScore = game.amBatting ? secondInnsScore : game.getFirstInningsScore();
        scoreCard.oppScore = !game.amBatting ? secondInnsScore : game.getFirstInningsScore();
        scoreCard.myWickets = game.getMyWickets();
        scoreCard.oppWickets = game.getOppWickets();
        final boolean shouldToss = game.shouldToss;
        final String myName = game.getMyName();
        final String oppName = game.getOppName();

        String result;
        // With an empty second part, the stored result is results[0] unchanged. Otherwise the
        // first nine characters of results[0] are dropped and results[1] is appended after a
        // space. For example, "ABCDEFGHIxyz" with "w" becomes "xyz w", and a results[0] shorter
        // than nine characters throws here.
        if (TextUtils.isEmpty(results[1])) {
            result = results[0];
        } else {
            result = results[0].substring(9).concat(" ").concat(results[1]);
        }
        // The finished game is saved before it is replaced. Its id is kept in a final local so the
        // share action can refer to it later.
        final long gameId = DBGames.saveGame(game, result, secondInnsScore);
        game = new Game();
        DBGames.print();

        game.setMyName(myName);
        game.setOppName(oppName);
        // The next game keeps both names but flips shouldToss, so the toss alternates. For
        // example, if this side picked odd/even this game, it waits for the opponent's pick next
        // game.
        game.shouldToss = !shouldToss;
        // The view is bound again so the layout shows the fresh Game instead of the finished one.
        binding.setGame(game);

        dialogGameEnd = CustomDialog.newInstanceForGameEnd(IntentValues.GameDialog.DIALOG_VIEW_GAME_END, results[0],
                results[1], scoreCard);
        dialogGameEnd.addGameEndDialogListener(new CustomDialog.GameEndDialogInterfaceListener() {
            @Override
            public void playAgain(boolean playAgain) {
                // Clearing the dialog reference means that a play-again message arriving later
                // starts the toss directly in messageReceived instead of showing a snackbar.
                dialogGameEnd = null;
                if (snackbarOppChoseToPlayAgain != null) {
                    snackbarOppChoseToPlayAgain.dismiss();
                    snackbarOppChoseToPlayAgain = null;
                }
                // Once the opponent has left, the snackbar from opponentLeft stays as the only way
                // forward, so neither choice is acted on.
                if (snackbarOppLeft != null) {
                    return;
                }
                if (playAgain) {
                    // This tells the opponent this player wants to play again. The toss starts
                    // only after both sides have chosen this, whichever side chose first.
                    broadcastMessage(GameConstant.MSG_TYPE_PLAY_AGAIN, (byte) 0);
                    if (oppChoseToPlayAgain) {
                        startToss();
                    } else {
                        showWaitingDialog(true, null, getString(R.string.waiting_opp_decision));
                    }
                } else {
                    // Declining stops keeping the screen on, drops the game and hands control to
                    // the host through exitGame.
                    Utility.stopKeepingScreenOn(getActivity());
                    game = null;

                    if (mListener != null) {
                        mListener.exitGame();
                    }
                }
            }

            @Override
            public void share() {
                // Uses the id returned by DBGames.saveGame in gameOver, not the new Game that
                // replaced the saved one.
                ShareDialog shareDialog = ShareDialog.newInstance(gameId);
                shareDialog.show(getFragmentManager(), null);
            }
        });
        dialogGameEnd.show(getFragmentManager(), DIALOG_TAG_GAME_END);
    }

    private void showWaitingDialog(boolean shouldShow, String title, String message) {
        // Any existing dialog is always dismissed first, so at most one waiting dialog exists and
        // a call with false only hides it.
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }

        if (shouldShow) {
            progressDialog = new ProgressDialog(getContext());
            if (title != null && title.length() > 0) {
                progressDialog.setTitle(title);
            }
            progressDialog.setMessage(message);
            // The dialog cannot be cancelled by touch or the back key. It goes away only when a
            // later call to this method dismisses it.
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setCancelable(false);
            progressDialog.show();
        }
    }

    @Override
    public void onClick(View v) {
        // The tag is a numeric string such as "4". It is sent to the opponent as a byte before the
        // local state is updated, and Byte.valueOf throws if the tag is not a number.
        String run = (String) v.getTag();
        broadcastMessage(GameConstant.MSG_TYPE_PLAY_RUN, Byte.valueOf(run));

        updateMyRun(Integer.parseInt(run));
    }

    private void updateMyRun(int run) {
        // played() is read before the run is stored. When it is true, this method treats the tap
        // as the first play of the ball, hides the run buttons and shows the play prompt for the
        // opponent. Otherwise both runs are in and matchRun settles the ball.
        boolean isFirstTurn = game.played();
        showPlayOnMyRun(false);
        game.setMyRun(run);

        if (isFirstTurn) {
            enableRun(false);
            showPlayOnOppRun(true);
        } else {
            matchRun();
        }
    }

    private void updateOppRun(int run) {
        // This mirrors updateMyRun. If the opponent played first, this side only gets its play
        // prompt, because its buttons are still showing. If the opponent played second, the
        // buttons come back on before matchRun.
        boolean isFirstTurn = game.played();
        showPlayOnOppRun(false);
        game.setOppRun(run);

        if (isFirstTurn) {
            showPlayOnMyRun(true);
        } else {
            enableRun(true);
            matchRun();
        }
    }

    private synchronized void matchRun() {
        // After the toss, equal runs count as a wicket and unequal runs let game.setBatterScore
        // count the ball. Before the toss is over, this ball was the odd/even toss: the winner
        // gets the bat/bowl dialog and the loser waits.
        if (game.isTossOver) {
            boolean isWicket = game.areRunsEqual();
            if (isWicket) {
                // The run buttons stay off while the animation runs. Its end handler updates the
                // wickets, may end the innings and then turns the buttons back on.
                enableRun(false);
                vwMyPlayRun.startAnimation(matchAnimation);
                vwOppPlayRun.startAnimation(matchAnimation);
                matchAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        Utility.wicketSound();
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // updateWicketUI(true) displays getWicket() + 1 as fallen. A count of 2 at
                        // this point means the third and last wicket, so the innings ends, as it
                        // does when this wicket fell on the 24th ball.
                        updateWicketUI(true);
                        // An innings that ends on a wicket is handled only here, after the
                        // animation. That is why the overs-up check further down also requires
                        // that no wicket fell.
                        if (game.getWicket() == 2 || game.isOverUp()) {
                            endInnings();
                        }
                        enableRun(true);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
            } else {
                game.setBatterScore();
            }

            // The chase check runs straight after the ball, without waiting for any wicket
            // animation, so reaching the target ends the game at once.
            if (game.isTargetChased()) {
                updateWicketUI(false);
                gameOver();
            } else if (game.isOverUp() && !isWicket) {
                updateWicketUI(false);
                endInnings();
            }
        } else if (game.isTossWon()) {
            CustomDialog dialog = CustomDialog.newInstance(IntentValues.GameDialog.DIALOG_VIEW_TOSS_BAT_BOWL);
            dialog.addTossDialogListener(new CustomDialog.TossDialogInterfaceListener() {
                @Override
                public void tossResult(String dialogTag, int result) {
                    processTossResult(IntentValues.GameDialog.DIALOG_VIEW_TOSS_BAT_BOWL, result);
                }
            });
            dialog.show(getFragmentManager(), DIALOG_TAG_TOSS_BATBOWL);
        } else {
            showWaitingDialog(true, getString(R.string.lost_the_toss),
                    getString(R.string.waiting_opp_decision));
        }
    }

    private void endInnings() {
        // The run buttons are hidden first. changeInnings turns them back on, while gameOver
        // leaves them hidden for the game-end dialog.
        enableRun(false);
        Utility.inningsEndSound();
        if (game.isFirstInnings()) {
            changeInnings();
        } else {
            gameOver();
        }
    }

    private void showPlayOnOppRun(boolean shouldShow) {
        // Passing true shows the play prompt and hides the run number. Passing false reveals the
        // run that was just played.
        vwOppPlayText.setVisibility(shouldShow ? View.VISIBLE : View.GONE);
        vwOppPlayRun.setVisibility(shouldShow ? View.GONE : View.VISIBLE);
    }

    private void showPlayOnMyRun(boolean shouldShow) {
        vwMyPlayText.setVisibility(shouldShow ? View.VISIBLE : View.GONE);
        vwMyPlayRun.setVisibility(shouldShow ? View.GONE : View.VISIBLE);
    }

    private void enableWickets(boolean shouldEnable, TextView[] tvwWickets) {
        // Gives 1.0 for the side that is batting and 0.8 for the dimmed side.
        final float alpha = (float) (shouldEnable ? 1 : 0.8);
        for (TextView tvw : tvwWickets) {
            tvw.setAlpha(alpha);
        }
    }

    private synchronized void enableRun(boolean shouldEnable) {
        // Only one of the two containers is visible at a time. The disabled container stands in
        // while the buttons are hidden.
        layoutRunContainer.setVisibility(shouldEnable ? View.VISIBLE : View.GONE);
        layoutRunDisableContainer.setVisibility(shouldEnable ? View.GONE : View.VISIBLE);
    }

    private void updateWicketUI(boolean isOut) {
        int wks;
        // For a wicket, the count shown is getWicket() + 1 because the game has not yet recorded
        // the falling wicket. For example, with three wickets and a count of 0, wks is 1 and remWk
        // is 2, so the message reports 2 wickets remaining. Otherwise constructWicket(false) runs
        // first and its count is used as it stands.
        if (!isOut) {
            game.constructWicket(false);
            wks = game.getWicket();
        } else {
            wks = game.getWicket() + 1;
        }
        int remWk = GameConstant.WICKETS - wks;
        // An out-of-range count returns before any view is indexed. This guards the getWicket()
        // index used below.
        if (remWk < 0 || remWk > GameConstant.WICKETS) {
            return;
        }
        TextView[] tvwWickets;
        if (game.amBatting) {
            tvwWickets = tvwMyWickets;
        } else {
            tvwWickets = tvwOppWickets;
        }

        final int drawable = isOut ? R.drawable.background_wicket_out : R.drawable.background_wicket_white;
        // The current count is used as the index, so the first wicket marks slot 0. A wicket slot
        // gets white text, while a slot that is not out is reset to the white background with the
        // dark primary text colour.
        tvwWickets[game.getWicket()].setBackgroundDrawable(getResources().getDrawable(drawable));
        tvwWickets[game.getWicket()].setTextColor(Color.WHITE);
        if (!isOut) {
            tvwWickets[game.getWicket()].setTextColor(ContextCompat.getColor(getContext(), R.color
                    .colorPrimaryDark));
        }

        String snackMessage;
        // All out takes priority over overs up. Otherwise the message names the remaining wickets
        // and switches between the singular and plural wording when only one is left.
        if (remWk == 0) {
            snackMessage = getString(R.string.all_out);
        } else if (game.isOverUp()) {
            snackMessage = getString(R.string.overs_up);
        } else {
            final String s;
            if (remWk > 1) {
                s = getString(R.string.wickets);
            } else {
                s = getString(R.string.wicket);
            }
            snackMessage = String.format(Locale.getDefault(), getString(R.string.format_wicket_fell),
                    remWk, s);
        }
        // No snackbar is shown once the target is chased, because gameOver follows straight away.
        if (!game.isTargetChased()) {
            Snackbar snackbar = Snackbar.make(layoutRunContainer, snackMessage, Snackbar.LENGTH_SHORT);
            snackbar.getView().setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorAccent));
            snackbar.show();
        }
    }
    /*

    ****************
    RECEIVE MESSAGE!
    ****************

     */

    public void messageReceived(byte[] rcvdMsg) {
        // A message is two bytes: the type first, then its value. Arrays shorter than two bytes
        // throw here.
        byte type = rcvdMsg[0];
        // Message types that are not listed here fall through the switch and are ignored.
        byte msg = rcvdMsg[1];

        switch (type) {
            case GameConstant.MSG_TYPE_PLAY_RUN:
                Utility.runSound();
                // The byte is widened to an int and handled like a local tap, but without sending
                // anything back.
                updateOppRun(msg);
                break;

            case GameConstant.MSG_TYPE_TOSS_ODD_EVEN:
            case GameConstant.MSG_TYPE_TOSS_BAT_BOWL:
                processTossMessage(type, msg);
                break;

            case GameConstant.MSG_TYPE_PLAY_AGAIN:
                // The flag is set before the check so that a decision made later in playAgain can
                // still see it. If the game-end dialog has already closed, this side chose first
                // and is waiting, so the waiting dialog is hidden and the toss starts here.
                oppChoseToPlayAgain = true;
                if (dialogGameEnd != null) {
                    snackbarOppChoseToPlayAgain = Snackbar.make(layoutRunContainer,
                            R.string.opp_chose_play_again, Snackbar.LENGTH_INDEFINITE);
                    snackbarOppChoseToPlayAgain.getView()
                            .setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorAccent));
                    snackbarOppChoseToPlayAgain.show();
                } else {
                    showWaitingDialog(false, null, null);
                    startToss();
                }
                break;
        }
    }

    /*

    *************
    SEND MESSAGE!
    *************

     */

    private void broadcastMessage(byte type, byte msg) {
        // Only failed delivery is acted on: the run buttons are turned back on so the player can
        // send again. Successful delivery is only logged.
        broadcastMessage.broadcast(type, msg, new BroadcastMessage.MessageDeliveryStatus() {
            @Override
            public void deliverStatus(boolean deliverOk) {
                if (deliverOk) {
                    Log.d("PLAY_GAMES_CALL_BACK", "RTM - STATUS_OK");
                } else {
                    enableRun(true);
                }
            }
        });
    }

    private void processTossMessage(byte type, byte msg) {
        // Any waiting dialog from the toss is dismissed first. The received value is applied as it
        // stands, because the sender already inverted it in processTossResult.
        showWaitingDialog(false, null, null);
        String dialogMsg;
        switch (type) {
            case GameConstant.MSG_TYPE_TOSS_ODD_EVEN:
                if (GameConstant.MSG_VALUE_TOSS_ODD == msg) {
                    dialogMsg = getString(R.string.text_get_odd);
                } else {
                    dialogMsg = getString(R.string.text_get_even);
                }
                setupTossUI(msg);
                break;

            case GameConstant.MSG_TYPE_TOSS_BAT_BOWL:
                if (GameConstant.MSG_VALUE_TOSS_BAT == msg) {
                    dialogMsg = getString(R.string.text_batting_first);
                    setupPlayUI(true);
                } else {
                    dialogMsg = getString(R.string.text_bowling_first);
                    setupPlayUI(false);
                }
                break;
            default:
                // An unknown type still shows the result dialog, with a fixed message and no
                // change to the game.
                dialogMsg = "Unknown message received";
        }

        // The received toss outcome is shown to this player in a result dialog under its own tag.
        CustomDialog dialog = CustomDialog.newInstance(IntentValues.GameDialog.DIALOG_VIEW_TOSS_RESULT, dialogMsg);
        dialog.show(getFragmentManager(), DIALOG_TAG_TOSS_RES);
    }

    public void opponentLeft() {
        showWaitingDialog(false, null, null);
        enableRun(false);
        String snackMessage = getString(R.string.opp_left_room);
        // The snackbar stays until it is acted on, and its reference is never cleared. This makes
        // a later playAgain callback return early, so the new-game action that calls exitGame is
        // the only way forward.
        snackbarOppLeft = Snackbar.make(layoutRunContainer, snackMessage, Snackbar.LENGTH_INDEFINITE);
        snackbarOppLeft.setAction(R.string.new_game, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.exitGame();
                }
            }
        });
        snackbarOppLeft.show();
    }

}
