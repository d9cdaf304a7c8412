/*
 * Uses one DialogFragment for every in-game prompt. A static factory packs the variant and its
 * data into arguments, and onCreate copies them into fields. onCreateView binds title, subtitle
 * and score card, shows the matching section, and wires every button. Taps are reported through
 * two listener interfaces, which the caller sets by hand after construction. Toss stages report
 * through TossDialogInterfaceListener and end-of-game choices through
 * GameEndDialogInterfaceListener.
 */
package learn.in.playgames.dialog;

import android.app.Dialog;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import learn.in.playgames.IntentKeys;
import learn.in.playgames.IntentValues;
import learn.in.playgames.R;
import learn.in.playgames.databinding.LayoutCustomDialogBinding;
import learn.in.playgames.modal.ScoreCard;

/**
 * One fragment serves five dialog variants, picked by dialogView: odd/even toss, bat/bowl choice,
 * innings end, game end, and a toss result that closes itself.
 */
public class CustomDialog extends DialogFragment {

    /**
     * Filled in onCreate from the arguments and compared against the IntentValues dialog
     * constants.
     */
    private int dialogView = -1;

    /**
     * Holds the pending radio choice, one of the toss result values. It is -1 when nothing is
     * chosen and is reset after each report.
     */
    private int tossChoice = -1;
    /**
     * Kept only in fields, so a recreated fragment has null listeners until the caller sets them
     * again.
     */
    private GameEndDialogInterfaceListener listenerGameEnd;
    private TossDialogInterfaceListener listenerToss;
    /**
     * Null when the chosen factory did not pass them; toss becomes "" if absent.
     */
    private String gameEndTitle, gameEndSubtitle, toss;
    private ScoreCard scoreCard;
    /**
     * Created with the fragment and bound to the looper of the thread that constructs it. It
     * carries only the auto-dismiss task, so onDestroyView can clear it.
     */
    private final Handler handler = new Handler();

    public static CustomDialog newInstance(int whichDialog) {
        CustomDialog fragment = new CustomDialog();
        Bundle arg = new Bundle();
        arg.putInt(IntentKeys.GameDialog.KEY_DIALOG_VIEW, whichDialog);
        fragment.setArguments(arg);
        return fragment;
    }

    /**
     * A null toss is stored as a null value, and Bundle.getString with a default then returns ""
     * for it in onCreate.
     */
    public static CustomDialog newInstance(int whichDialog, @Nullable String toss) {
        CustomDialog fragment = new CustomDialog();
        Bundle arg = new Bundle();
        arg.putInt(IntentKeys.GameDialog.KEY_DIALOG_VIEW, whichDialog);
        arg.putString(IntentKeys.GameDialog.KEY_TOSS, toss);
        fragment.setArguments(arg);
        return fragment;
    }

    /**
     * Passes no title or subtitle, so those bound fields stay null.
     */
    public static CustomDialog newInstanceForInningsEnd(int whichDialog, ScoreCard scoreCard) {
        CustomDialog fragment = new CustomDialog();
        Bundle arg = new Bundle();
        arg.putInt(IntentKeys.GameDialog.KEY_DIALOG_VIEW, whichDialog);
        arg.putParcelable(IntentKeys.GameDialog.KEY_SCORECARD, scoreCard);
        fragment.setArguments(arg);
        return fragment;
    }

    /**
     * Used for the game-end variant; title and subtitle go to the binding, and the score card is
     * stored as a Parcelable.
     */
    public static CustomDialog newInstanceForGameEnd(int whichDialog, String title, String subtitle, ScoreCard scoreCard) {
        CustomDialog fragment = new CustomDialog();
        Bundle arg = new Bundle();
        arg.putInt(IntentKeys.GameDialog.KEY_DIALOG_VIEW, whichDialog);
        arg.putString(IntentKeys.GameDialog.KEY_GAME_END_TITLE, title);
        arg.putString(IntentKeys.GameDialog.KEY_GAME_END_SUBTITLE, subtitle);
        arg.putParcelable(IntentKeys.GameDialog.KEY_SCORECARD, scoreCard);
        fragment.setArguments(arg);
        return fragment;
    }

    public void addTossDialogListener(TossDialogInterfaceListener listener) {
        listenerToss = listener;
    }

    public void addGameEndDialogListener(GameEndDialogInterfaceListener listener) {
        listenerGameEnd = listener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // Assumes the fragment came from one of the factories: with no arguments getArguments
        // returns null, and a missing key gives 0.
        dialogView = args.getInt(IntentKeys.GameDialog.KEY_DIALOG_VIEW);
        gameEndTitle = args.getString(IntentKeys.GameDialog.KEY_GAME_END_TITLE);
        gameEndSubtitle = args.getString(IntentKeys.GameDialog.KEY_GAME_END_SUBTITLE);
        // Null for the toss variants, which never put a score card.
        scoreCard = args.getParcelable(IntentKeys.GameDialog.KEY_SCORECARD);
        toss = args.getString(IntentKeys.GameDialog.KEY_TOSS, "");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Every variant gets all three bindings set, even when the values are null.
        LayoutCustomDialogBinding binding = DataBindingUtil.inflate(inflater,
                R.layout.layout_custom_dialog, container, false);
        binding.setTitle(gameEndTitle);
        binding.setSubtitle(gameEndSubtitle);
        binding.setScoreCard(scoreCard);

        View view = binding.getRoot();
        View toss_odd_even = view.findViewById(R.id.layoutTossOddEven);
        View toss_bat_ball = view.findViewById(R.id.layoutTossBatBowl);
        View innings_end = view.findViewById(R.id.layoutInningsEnd);
        View game_end = view.findViewById(R.id.layoutGameEnd);
        TextView tvwTossResult = (TextView) view.findViewById(R.id.tvwDialogTossResult);

        // Every section is inflated, and only the one matching dialogView is shown. Any other
        // value, including the toss result, hides all four.
        toss_odd_even.setVisibility((dialogView == IntentValues.GameDialog.DIALOG_VIEW_TOSS_ODD_EVEN) ? View.VISIBLE : View.GONE);
        toss_bat_ball.setVisibility((dialogView == IntentValues.GameDialog.DIALOG_VIEW_TOSS_BAT_BOWL) ? View.VISIBLE : View.GONE);
        innings_end.setVisibility((dialogView == IntentValues.GameDialog.DIALOG_VIEW_INNINGS_END) ? View.VISIBLE : View.GONE);
        game_end.setVisibility((dialogView == IntentValues.GameDialog.DIALOG_VIEW_GAME_END) ? View.VISIBLE : View.GONE);
        if (dialogView == IntentValues.GameDialog.DIALOG_VIEW_TOSS_RESULT) {
            tvwTossResult.setVisibility(View.VISIBLE);
            tvwTossResult.setText(toss);
            // Closes the toss result one second after the view is created, even if the state has
            // been saved by then; onDestroyView cancels it.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    dismissAllowingStateLoss();
                }
            }, 1000);
        }

        final Button buttonToss = (Button) view.findViewById(R.id.buttonToss);
        buttonToss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Calls listenerToss without a null check, so it must be set before the button can
                // be tapped. The key tells the caller which toss stage answered.
                listenerToss.tossResult(IntentKeys.GameDialog.KEY_TOSS_RESULT_ODD_EVEN, tossChoice);
                // Cleared so a later report does not reuse this choice.
                tossChoice = -1;
                dismiss();
            }
        });

        RadioGroup radioGroupToss = (RadioGroup) view.findViewById(R.id.radioGroupChooseToss);
        radioGroupToss.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Tapping a choice enables the button.
                buttonToss.setAlpha(1.0f);
                buttonToss.setEnabled(true);
                // Any checked id other than tossOdd, including -1 when the group is cleared, maps
                // to the even value.
                tossChoice = (i == R.id.tossOdd) ? IntentValues.GameDialog.VALUE_TOSS_RESULT_ODD
                        : IntentValues.GameDialog.VALUE_TOSS_RESULT_EVEN;
            }
        });

        final Button buttonPlay = (Button) view.findViewById(R.id.buttonPlay);
        buttonPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the same listener as the odd/even stage with a different key. tossChoice
                // then holds a bat or bowl value.
                listenerToss.tossResult(IntentKeys.GameDialog.KEY_TOSS_RESULT_BAT_BOWL, tossChoice);
                tossChoice = -1;
                dismiss();
            }
        });

        RadioGroup radioGroupTossResult = (RadioGroup) view.findViewById(R.id.radioGroupTossResult);
        radioGroupTossResult.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                buttonPlay.setAlpha(1.0f);
                buttonPlay.setEnabled(true);
                // Any checked id other than tossBatting maps to bowl.
                tossChoice = (i == R.id.tossBatting) ? IntentValues.GameDialog.VALUE_TOSS_RESULT_BAT
                        : IntentValues.GameDialog.VALUE_TOSS_RESULT_BOWL;
            }
        });


        Button btnPlayAgain = (Button) view.findViewById(R.id.btnPlayAgain);
        btnPlayAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // listenerGameEnd must be set before this tap, because it is called without a null
                // check.
                listenerGameEnd.playAgain(true);
                dismiss();
            }
        });

        TextView tvwQuit = (TextView) view.findViewById(R.id.tvwQuit);
        tvwQuit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listenerGameEnd.playAgain(false);
                dismiss();
            }
        });

        ImageButton imvShare = (ImageButton) view.findViewById(R.id.imvGameEndDialogShare);
        imvShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Leaves the dialog open, so the player can still choose to play again or quit
                // afterwards.
                listenerGameEnd.share();
            }
        });

        Button btnInningsEnd = (Button) view.findViewById(R.id.btnInningsEnd);
        btnInningsEnd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only closes the dialog; no listener is told about the end of the innings.
                dismiss();
            }
        });


        return view;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog bottomDialog = super.onCreateDialog(savedInstanceState);
        // Has to run before the dialog gets its content, which DialogFragment adds after this
        // method returns.
        bottomDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Touches outside do not close it; onStart also turns off cancel, so back does not close
        // it either.
        bottomDialog.setCanceledOnTouchOutside(false);
        return bottomDialog;
    }

    @Override
    public void onDestroyView() {
        // Drops the pending auto-dismiss so it cannot fire after the view is gone; the handler
        // carries no other work.
        handler.removeCallbacksAndMessages(null);
        super.onDestroyView();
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
            dialog.setCancelable(false);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            WindowManager.LayoutParams wl = window.getAttributes();
            // Runs before onStart shows the dialog, so the animation style is already set when the
            // window first appears.
            wl.windowAnimations = R.style.DialogAnimation;
        }
    }

    public interface TossDialogInterfaceListener {
        /**
         * toss_result is one of the two KEY_TOSS_RESULT keys. user_toss_result is an odd/even or
         * bat/bowl value, or -1 if nothing was chosen.
         */
        void tossResult(String toss_result, int user_toss_result);
    }

    public interface GameEndDialogInterfaceListener {
        /**
         * true for play again, false for quit; the dialog closes after either call.
         */
        void playAgain(boolean isPlayAgain);

        void share();
    }
}
