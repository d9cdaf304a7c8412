/*
 * Runs a single-player match in which this activity plays the opponent side. The hosted
 * GamePlayFragment reports each of the player's moves through broadcast. The activity answers with
 * random moves, handed back as two-byte type/value messages through playFragment.messageReceived.
 * Toss state (who calls, which parity the system holds, its toss run and whether the toss is
 * decided) lives in fields that each play-again resets. Replies that follow a play-again or a won
 * toss are posted 500 ms later and marked pending; if the activity is paused when they fire,
 * onResume sends them instead.
 */
package learn.in.playgames.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import java.util.Random;

import learn.in.playgames.GameConstant;
import learn.in.playgames.R;
import learn.in.playgames.Utility;
import learn.in.playgames.fragment.GamePlayFragment;
import learn.in.playgames.interfaces.BroadcastMessage;
import learn.in.playgames.interfaces.OnPlayFragmentInteractionListener;

public class SinglePlayerActivity extends AppCompatActivity implements BroadcastMessage
        , OnPlayFragmentInteractionListener {

    /**
     * Outgoing buffer shared by every sender: index 0 holds the message type and index 1 its
     * value, and each send overwrites both before handing the array to the fragment.
     */
    private byte[] message = new byte[2];
    private GamePlayFragment playFragment;
    /**
     * Flipped on every play-again, so the side that calls odd or even alternates between games; it
     * starts false, so the first play-again makes the system call.
     */
    private boolean shouldTossFirst = false;
    private boolean isTossOver = false;
    /**
     * True when the system wins the toss on an odd sum of the two toss runs.
     */
    private boolean shouldGetOdd = false;
    /**
     * The system's toss run, 0 to 6, or -1 until the system has thrown in the current toss.
     */
    private int myTossRun = -1;
    /**
     * Each pending flag is set when a delayed send is scheduled and cleared by its sender, so a
     * send skipped while paused still happens exactly once, in onResume.
     */
    private boolean isBatBowlMessagePending;
    private boolean isOddEvenMessagePending;
    private boolean isPlayAgainMessagePending;
    /**
     * Gate for the delayed runnables: they deliver messages to the fragment only between onResume
     * and onPause.
     */
    private boolean isActivityVisible;
    /**
     * Delay in milliseconds before the system's scheduled replies are sent.
     */
    private final int HANDLER_WAIT_TIME = 500;
    private Random randomRun;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_player);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolBarBT);
        setSupportActionBar(toolbar);


        randomRun = new Random();

        playFragment = GamePlayFragment.newInstance(getString(R.string.you), getString(R.string.system), true);
        setFragment();

        CheckBox checkBoxSound = (CheckBox) findViewById(R.id.checkboxSoundSP);
        // The initial sound state is read from this activity's private preferences under
        // PlaySound, defaults to on, and is applied once before the listener takes over.
        checkBoxSound.setChecked(getPreferences(MODE_PRIVATE).getBoolean("PlaySound", true));
        Utility.setSound(this, checkBoxSound.isChecked());
        checkBoxSound.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                Utility.setSound(SinglePlayerActivity.this, isChecked);
            }
        });

    }

    private void setFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.fragment_container_SP, playFragment)
                .commit();
    }

    @Override
    public void broadcast(byte messageHeader, byte message, MessageDeliveryStatus deliveryStatus) {
        // Headers handled here: play again, odd/even call and a run; any other header is ignored.
        switch (messageHeader) {
            case GameConstant.MSG_TYPE_PLAY_AGAIN:
                // Clears the toss state for a new game, and the toggle below hands the odd/even
                // call to the other side.
                isTossOver = false;
                myTossRun = -1;
                shouldGetOdd = false;
                shouldTossFirst = !shouldTossFirst;

                //send play again message
                isPlayAgainMessagePending = true;
                Handler handlerPlayAgain = new Handler();
                handlerPlayAgain.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (isActivityVisible) {
                            sendPlayAgainMessage();
                        }
                    }
                }, HANDLER_WAIT_TIME);
                // Only when the system calls first does it send its own odd/even call; otherwise
                // it waits for the player's call.
                if (shouldTossFirst) {
                    isOddEvenMessagePending = true;
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (isActivityVisible) {
                                sendRandomTossOddEven();
                            }
                        }
                    }, HANDLER_WAIT_TIME);


                }
                break;
            case GameConstant.MSG_TYPE_TOSS_ODD_EVEN:
                // The value is the side the system gets: it wins the toss on an odd sum when the
                // value is odd.
                shouldGetOdd = GameConstant.MSG_VALUE_TOSS_ODD == message;
                // The system answers the player's call by throwing its toss run at once and keeps
                // it for the parity check.
                myTossRun = sendRandomRun();
                break;
            case GameConstant.MSG_TYPE_PLAY_RUN:
                // Once the toss is decided, each run from the player is simply answered with a
                // random run.
                if (isTossOver) {
                    sendRandomRun();
                    break;
                }
                isTossOver = true;
                // The first run after the call is the player's toss run. Example: the system threw
                // 3 and the player throws 4, so the sum is 7, which is odd. With shouldGetOdd true
                // the system has won and picks bat or bowl; otherwise nothing is sent here.
                int oppTossRun = message;
                boolean isOdd = (myTossRun + oppTossRun) % 2 != 0;
                if (isOdd == shouldGetOdd) {
                    isBatBowlMessagePending = true;
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (isActivityVisible) {
                                sendRandomTossBatBowl();
                            }
                        }
                    }, HANDLER_WAIT_TIME);
                }
        }
    }


    /**
     * Random toss has already been initiated, so send the pending message for toss
     */
    private void sendRandomTossOddEven() {
        if (isOddEvenMessagePending) {
            isOddEvenMessagePending = false;
            message[0] = GameConstant.MSG_TYPE_TOSS_ODD_EVEN;
            message[1] = randomRun.nextBoolean() ? GameConstant.MSG_VALUE_TOSS_ODD : GameConstant.MSG_VALUE_TOSS_EVEN;
            playFragment.messageReceived(message);
            // The value is the side the player gets, so the system wins on the opposite parity.
            shouldGetOdd = GameConstant.MSG_VALUE_TOSS_ODD != message[1];
            // The system throws its toss run right after its own call, so it is already set when
            // the player's run arrives.
            myTossRun = sendRandomRun();
        }

    }

    private void sendRandomTossBatBowl() {
        if (isBatBowlMessagePending) {
            isBatBowlMessagePending = false;
            message[0] = GameConstant.MSG_TYPE_TOSS_BAT_BOWL;
            message[1] = randomRun.nextBoolean() ? GameConstant.MSG_VALUE_TOSS_BAT : GameConstant.MSG_VALUE_TOSS_BOWL;
            playFragment.messageReceived(message);
        }
    }

    private int sendRandomRun() {
        message[0] = GameConstant.MSG_TYPE_PLAY_RUN;
        // nextInt(7) yields 0 to 6 inclusive, and the value is returned so the toss case can keep
        // it as the system's toss run.
        int run = randomRun.nextInt(7);
        message[1] = (byte) run;
        playFragment.messageReceived(message);
        return run;
    }


    private void sendPlayAgainMessage() {
        if (isPlayAgainMessagePending) {
            isPlayAgainMessagePending = false;
            message[0] = GameConstant.MSG_TYPE_PLAY_AGAIN;
            message[1] = 0;
            playFragment.messageReceived(message);
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        isActivityVisible = true;
        // Flushes any message whose delayed send was skipped while paused, play again first as it
        // was posted first; each sender checks and clears its own pending flag, so none is sent
        // twice.
        sendPlayAgainMessage();
        sendRandomTossOddEven();
        sendRandomTossBatBowl();
    }

    @Override
    protected void onPause() {
        super.onPause();
        isActivityVisible = false;
    }

    @Override
    public void exitGame() {
        // Called by the fragment to leave the game; it finishes this activity.
        finish();
    }


    @Override
    public void onBackPressed() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setTitle(R.string.alert_title_game_exit);
        dialog.setMessage(R.string.alert_msg_game_exit);
        // The positive button, labelled cancel, has no listener and only closes the dialog;
        // exiting is on the negative button.
        dialog.setPositiveButton(R.string.cancel, null);
        dialog.setNegativeButton(R.string.exit, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });
        dialog.show();
    }
}
