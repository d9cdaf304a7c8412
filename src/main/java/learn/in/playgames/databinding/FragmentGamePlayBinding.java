/*
 * Binds a single-row game screen layout to a Game model, keeping twenty text views in step with
 * the model's properties. The constructor resolves every view from the inflated tree into final
 * fields and marks all bindings dirty. setGame and onChangeGame record which Game properties
 * changed as bits in mDirtyFlags. executeBindings later takes and clears those bits, reads only
 * the matching getters and pushes the results into the views. The static inflate and bind methods
 * are the entry points that create an instance for the fragment_game_play layout.
 */
package learn.in.playgames.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import learn.in.playgames.R;
import learn.in.playgames.modal.Game;

/**
 * The bindings array built in the constructor uses fixed slots: slot 0 is the root layout, slots 1
 * to 20 are text views written by executeBindings, and slots 21 to 33 are views reached only by
 * id, such as the run buttons and wicket containers.
 */
public class FragmentGamePlayBinding extends ViewDataBinding {
    
    /**
     * Null because the layout includes no nested binding layouts, so mapBindings creates no child
     * bindings and hasPendingBindings has only this class's own flags to check.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    
    /**
     * Maps resource ids to binding slots 21 to 33 for views that have an id but no bound
     * expression; mapBindings uses it to place those views in the array.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tvwMyScorePlayText, 21);
        sViewsWithIds.put(R.id.tvwOppScorePlayText, 22);
        sViewsWithIds.put(R.id.layoutMyWickets, 23);
        sViewsWithIds.put(R.id.layoutOppWickets, 24);
        sViewsWithIds.put(R.id.layoutRunContainer, 25);
        sViewsWithIds.put(R.id.btnRun0, 26);
        sViewsWithIds.put(R.id.btnRun1, 27);
        sViewsWithIds.put(R.id.btnRun2, 28);
        sViewsWithIds.put(R.id.btnRun3, 29);
        sViewsWithIds.put(R.id.btnRun4, 30);
        sViewsWithIds.put(R.id.btnRun5, 31);
        sViewsWithIds.put(R.id.btnRun6, 32);
        sViewsWithIds.put(R.id.layoutRunDisabledContainer, 33);
    }
    // views
    public final Button btnRun0;
    public final Button btnRun1;
    public final Button btnRun2;
    public final Button btnRun3;
    public final Button btnRun4;
    public final Button btnRun5;
    public final Button btnRun6;
    public final LinearLayout layoutMyWickets;
    public final LinearLayout layoutOppWickets;
    public final LinearLayout layoutRunContainer;
    public final LinearLayout layoutRunDisabledContainer;
    // variables
    private Game mGame;
    /**
     * One bit per Game property plus bit 17 (0x20000) for "invalidate all"; the full layout is in
     * the flag mapping at the end of the class. The starting value -1 sets every bit, but the
     * constructor's invalidateAll call overwrites it. All access happens under synchronized(this).
     */
    private long mDirtyFlags = -1;
    /**
     * Slot 0 of the bindings array; private because callers reach the root through the base class.
     */
    private final LinearLayout rootLayout;
    public final TextView tvwBallsBowled;
    public final TextView tvwBatterName;
    public final TextView tvwBatterScore;
    public final TextView tvwInnings;
    public final TextView tvwMyBattingBowling;
    public final TextView tvwMyName;
    public final TextView tvwMyPastRuns;
    /**
     * This view and tvwOppScorePlayText have no bound text, so executeBindings never writes to
     * them and their tags are not cleared below.
     */
    public final TextView tvwMyScorePlayText;
    public final TextView tvwMyScoreRun;
    public final TextView tvwMyWicket1;
    public final TextView tvwMyWicket2;
    public final TextView tvwMyWicket3;
    public final TextView tvwOppBattingBowling;
    public final TextView tvwOppPastRuns;
    public final TextView tvwOppScorePlayText;
    public final TextView tvwOppScoreRun;
    public final TextView tvwOppWicket1;
    public final TextView tvwOppWicket2;
    public final TextView tvwOppWicket3;
    public final TextView tvwOpponentName;
    public final TextView tvwOvers;
    public final TextView tvwTarget;

    /**
     * The 1 passed to super is the number of observable fields this binding tracks; only the Game,
     * at local field id 0, is registered.
     */
    public FragmentGamePlayBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Walks the view tree once and fills a 34-slot array: views carrying binding tags go to
        // slots 0 to 20, and views listed in sViewsWithIds go to slots 21 to 33.
        final Object[] bindings = mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds);
        this.btnRun0 = (Button) bindings[26];
        this.btnRun1 = (Button) bindings[27];
        this.btnRun2 = (Button) bindings[28];
        this.btnRun3 = (Button) bindings[29];
        this.btnRun4 = (Button) bindings[30];
        this.btnRun5 = (Button) bindings[31];
        this.btnRun6 = (Button) bindings[32];
        this.layoutMyWickets = (LinearLayout) bindings[23];
        this.layoutOppWickets = (LinearLayout) bindings[24];
        this.layoutRunContainer = (LinearLayout) bindings[25];
        this.layoutRunDisabledContainer = (LinearLayout) bindings[33];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the marker tag that mapBindings used to find this bound view, so the view's tag
        // slot is free for other use.
        this.rootLayout.setTag(null);
        this.tvwBallsBowled = (TextView) bindings[5];
        this.tvwBallsBowled.setTag(null);
        this.tvwBatterName = (TextView) bindings[2];
        this.tvwBatterName.setTag(null);
        this.tvwBatterScore = (TextView) bindings[4];
        this.tvwBatterScore.setTag(null);
        this.tvwInnings = (TextView) bindings[1];
        this.tvwInnings.setTag(null);
        this.tvwMyBattingBowling = (TextView) bindings[9];
        this.tvwMyBattingBowling.setTag(null);
        this.tvwMyName = (TextView) bindings[7];
        this.tvwMyName.setTag(null);
        this.tvwMyPastRuns = (TextView) bindings[19];
        this.tvwMyPastRuns.setTag(null);
        this.tvwMyScorePlayText = (TextView) bindings[21];
        this.tvwMyScoreRun = (TextView) bindings[11];
        this.tvwMyScoreRun.setTag(null);
        this.tvwMyWicket1 = (TextView) bindings[13];
        this.tvwMyWicket1.setTag(null);
        this.tvwMyWicket2 = (TextView) bindings[14];
        this.tvwMyWicket2.setTag(null);
        this.tvwMyWicket3 = (TextView) bindings[15];
        this.tvwMyWicket3.setTag(null);
        this.tvwOppBattingBowling = (TextView) bindings[10];
        this.tvwOppBattingBowling.setTag(null);
        this.tvwOppPastRuns = (TextView) bindings[20];
        this.tvwOppPastRuns.setTag(null);
        this.tvwOppScorePlayText = (TextView) bindings[22];
        this.tvwOppScoreRun = (TextView) bindings[12];
        this.tvwOppScoreRun.setTag(null);
        this.tvwOppWicket1 = (TextView) bindings[16];
        this.tvwOppWicket1.setTag(null);
        this.tvwOppWicket2 = (TextView) bindings[17];
        this.tvwOppWicket2.setTag(null);
        this.tvwOppWicket3 = (TextView) bindings[18];
        this.tvwOppWicket3.setTag(null);
        this.tvwOpponentName = (TextView) bindings[8];
        this.tvwOpponentName.setTag(null);
        this.tvwOvers = (TextView) bindings[3];
        this.tvwOvers.setTag(null);
        this.tvwTarget = (TextView) bindings[6];
        this.tvwTarget.setTag(null);
        // Stores this binding on the root view so that later lookups on the same view return this
        // instance.
        setRootTag(root);
        // Schedules the first full bind; until it runs, the text views keep whatever the layout
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR, so any pending bits are replaced. Nothing is lost,
                // because every mask in executeBindings includes 0x20000 and so rebinds every
                // view.
                mDirtyFlags = 0x20000L;
        }
        // Queues executeBindings to run later instead of running it now, so several invalidations
        // made close together lead to one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work whenever any dirty bit is still set; executeBindings clears them
        // all, so this becomes false after a pass until the next change.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            case 6 :
                setGame((learn.in.playgames.modal.Game) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setGame(learn.in.playgames.modal.Game Game) {
        // Moves observation from the previous Game, if any, to the new one under local field id 0.
        // Later property notifications from it come back through onFieldChange. A null Game just
        // drops the old registration.
        updateRegistration(0, Game);
        this.mGame = Game;
        synchronized(this) {
            // Bit 0x1 is part of every mask in executeBindings, so replacing the Game refreshes
            // all twenty views, null or not.
            mDirtyFlags |= 0x1L;
        }
        // Lets observers of this binding's own game variable know it changed, using the same id 6
        // that setVariable accepts.
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    public learn.in.playgames.modal.Game getGame() {
        return mGame;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeGame((learn.in.playgames.modal.Game) object, fieldId);
        }
        return false;
    }
    // fieldId is the id of the changed property; see the flag mapping below
    private boolean onChangeGame(learn.in.playgames.modal.Game Game, int fieldId) {
        switch (fieldId) {
            // Field id 0 sets the same bit as setGame, so this notification rebinds every view
            // rather than one property.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            // Each remaining case sets the one bit that the flag mapping below gives to one
            // property. For example, fieldId 14 sets 0x2000, which is myWickets. In
            // executeBindings, 0x2000 & 0x22001 is nonzero, so the three tvwMyWicket views are
            // rewritten, while 0x2000 & 0x20003 is zero, so tvwInnings stays untouched.
            case 8: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case 2: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case 21: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case 3: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
            case 1: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
            case 27: {
                synchronized(this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
            }
            case 11: {
                synchronized(this) {
                        mDirtyFlags |= 0x80L;
                }
                return true;
            }
            case 17: {
                synchronized(this) {
                        mDirtyFlags |= 0x100L;
                }
                return true;
            }
            case 10: {
                synchronized(this) {
                        mDirtyFlags |= 0x200L;
                }
                return true;
            }
            case 16: {
                synchronized(this) {
                        mDirtyFlags |= 0x400L;
                }
                return true;
            }
            case 13: {
                synchronized(this) {
                        mDirtyFlags |= 0x800L;
                }
                return true;
            }
            case 19: {
                synchronized(this) {
                        mDirtyFlags |= 0x1000L;
                }
                return true;
            }
            case 14: {
                synchronized(this) {
                        mDirtyFlags |= 0x2000L;
                }
                return true;
            }
            case 20: {
                synchronized(this) {
                        mDirtyFlags |= 0x4000L;
                }
                return true;
            }
            case 12: {
                synchronized(this) {
                        mDirtyFlags |= 0x8000L;
                }
                return true;
            }
            case 18: {
                synchronized(this) {
                        mDirtyFlags |= 0x10000L;
                }
                return true;
            }
        }
        // Unlisted field ids set no bit and return false, so changes to other Game properties
        // trigger no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Runs in two phases. First it reads model values for the dirty groups into locals, then
        // it writes only the views whose mask matches. A view whose group is clean is not touched
        // at all.
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags in one locked step. A property change arriving during
            // this pass sets a fresh bit and schedules another pass instead of being wiped out.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so that a setGame call on another thread cannot swap the model
        // halfway through the pass.
        learn.in.playgames.modal.Game game = mGame;
        java.lang.String gameMyWickets1Runs = null;
        java.lang.String gameOppWickets0Runs = null;
        java.lang.String gameMyInnings = null;
        java.lang.String gameMyWickets2Runs = null;
        java.lang.String gameOppPastRuns = null;
        learn.in.playgames.realm.DBWicket gameMyWickets0 = null;
        java.lang.String gameOppWickets2Runs = null;
        java.lang.String gameOppWickets1Runs = null;
        java.lang.String gameBatterName = null;
        java.lang.String gameOppRun = null;
        java.lang.String gameOppName = null;
        learn.in.playgames.realm.DBWicket gameMyWickets1 = null;
        learn.in.playgames.realm.DBWicket gameOppWickets2 = null;
        java.lang.String gameOvers = null;
        java.lang.String tvwBallsBowledAndroidStringFormatBallsBowledGameBallsBowled = null;
        java.lang.String tvwOversAndroidStringFormatOversGameOvers = null;
        java.lang.String gameInnings = null;
        java.lang.String gameOppInnings = null;
        java.lang.String gameMyRun = null;
        java.lang.String gameMyName = null;
        java.lang.String gameBatterScore = null;
        java.lang.String gameTarget = null;
        learn.in.playgames.realm.DBWicket gameMyWickets2 = null;
        java.lang.String gameMyPastRuns = null;
        learn.in.playgames.realm.DBWicket gameOppWickets1 = null;
        learn.in.playgames.realm.DBWicket gameOppWickets0 = null;
        learn.in.playgames.realm.DBWicket[] gameOppWickets = null;
        learn.in.playgames.realm.DBWicket[] gameMyWickets = null;
        java.lang.String gameBallsBowled = null;
        java.lang.String gameMyWickets0Runs = null;

        // 0x3ffff covers all eighteen flag bits, bits 0 to 17, so this guard passes whenever
        // anything at all is dirty.
        if ((dirtyFlags & 0x3ffffL) != 0) {


            // Each mask is invalidate-all (0x20000) plus game (0x1) plus one property bit. Here
            // 0x22001 adds 0x2000, myWickets, so these wickets are read again when the whole
            // binding, the Game or only that array is dirty.
            if (((dirtyFlags & 0x22001L) != 0)) {
                    if (game != null) {
                        // read game.myWickets
                        gameMyWickets = game.getMyWickets();
                    }
                // getFromArray returns null for an index past the array's end. With two wickets,
                // for example, index 2 stays null and tvwMyWicket3 gets null text.
                if((gameMyWickets) != null) {
                    gameMyWickets2 = getFromArray(gameMyWickets, 2);
                    gameMyWickets0 = getFromArray(gameMyWickets, 0);
                    gameMyWickets1 = getFromArray(gameMyWickets, 1);
                }
                    // If the Game, the array or the element is null, the runs string stays null.
                    // The matching view is still written below with that null, which clears its
                    // old text.
                    if (gameMyWickets2 != null) {
                        // read game.myWickets[2].runs
                        gameMyWickets2Runs = gameMyWickets2.getRuns();
                    }
                    if (gameMyWickets0 != null) {
                        // read game.myWickets[0].runs
                        gameMyWickets0Runs = gameMyWickets0.getRuns();
                    }
                    if (gameMyWickets1 != null) {
                        // read game.myWickets[1].runs
                        gameMyWickets1Runs = gameMyWickets1.getRuns();
                    }
            }

            if (((dirtyFlags & 0x20201L) != 0)) {


                    if (game != null) {
                        // read game.myInnings
                        gameMyInnings = game.getMyInnings();
                    }
            }

            if (((dirtyFlags & 0x30001L) != 0)) {


                    if (game != null) {
                        // read game.oppPastRuns
                        gameOppPastRuns = game.getOppPastRuns();
                    }
            }

            if (((dirtyFlags & 0x20005L) != 0)) {


                    if (game != null) {
                        // read game.batterName
                        gameBatterName = game.getBatterName();
                    }
            }

            if (((dirtyFlags & 0x21001L) != 0)) {


                    if (game != null) {
                        // read game.oppRun
                        gameOppRun = game.getOppRun();
                    }
            }

            if (((dirtyFlags & 0x20101L) != 0)) {


                    if (game != null) {
                        // read game.oppName
                        gameOppName = game.getOppName();
                    }
            }

            // 0x20009 is invalidate-all plus game plus 0x8 (overs), which is the same mask that
            // later writes tvwOvers.
            if (((dirtyFlags & 0x20009L) != 0)) {


                    if (game != null) {
                        // read game.overs
                        gameOvers = game.getOvers();
                    }


                    // read String.format(@string/format_overs, game.overs)
                    tvwOversAndroidStringFormatOversGameOvers = String.format(tvwOvers.getResources().getString(R.string.format_overs), gameOvers);
            }

            if (((dirtyFlags & 0x20003L) != 0)) {


                    if (game != null) {
                        // read game.innings
                        gameInnings = game.getInnings();
                    }
            }

            if (((dirtyFlags & 0x20401L) != 0)) {


                    if (game != null) {
                        // read game.oppInnings
                        gameOppInnings = game.getOppInnings();
                    }
            }

            if (((dirtyFlags & 0x20801L) != 0)) {


                    if (game != null) {
                        // read game.myRun
                        gameMyRun = game.getMyRun();
                    }
            }

            if (((dirtyFlags & 0x20081L) != 0)) {


                    if (game != null) {
                        // read game.myName
                        gameMyName = game.getMyName();
                    }
            }

            if (((dirtyFlags & 0x20011L) != 0)) {


                    if (game != null) {
                        // read game.batterScore
                        gameBatterScore = game.getBatterScore();
                    }
            }

            if (((dirtyFlags & 0x20041L) != 0)) {


                    if (game != null) {
                        // read game.target
                        gameTarget = game.getTarget();
                    }
            }

            if (((dirtyFlags & 0x28001L) != 0)) {


                    if (game != null) {
                        // read game.myPastRuns
                        gameMyPastRuns = game.getMyPastRuns();
                    }
            }

            // Same structure as the myWickets block, but for bit 0x4000 (oppWickets) and the three
            // tvwOppWicket views.
            if (((dirtyFlags & 0x24001L) != 0)) {


                    if (game != null) {
                        // read game.oppWickets
                        gameOppWickets = game.getOppWickets();
                    }
                if((gameOppWickets) != null) {
                    gameOppWickets0 = getFromArray(gameOppWickets, 0);
                    gameOppWickets1 = getFromArray(gameOppWickets, 1);
                    gameOppWickets2 = getFromArray(gameOppWickets, 2);
                }
                    if (gameOppWickets0 != null) {
                        // read game.oppWickets[0].runs
                        gameOppWickets0Runs = gameOppWickets0.getRuns();
                    }
                    if (gameOppWickets1 != null) {
                        // read game.oppWickets[1].runs
                        gameOppWickets1Runs = gameOppWickets1.getRuns();
                    }
                    if (gameOppWickets2 != null) {
                        // read game.oppWickets[2].runs
                        gameOppWickets2Runs = gameOppWickets2.getRuns();
                    }
            }

            // 0x20021 adds 0x20 (ballsBowled). Like overs, the value is formatted before being
            // shown instead of being set as is.
            if (((dirtyFlags & 0x20021L) != 0)) {


                    if (game != null) {
                        // read game.ballsBowled
                        gameBallsBowled = game.getBallsBowled();
                    }


                    // read String.format(@string/format_balls_bowled, game.ballsBowled)
                    tvwBallsBowledAndroidStringFormatBallsBowledGameBallsBowled = String.format(tvwBallsBowled.getResources().getString(R.string.format_balls_bowled), gameBallsBowled);
            }
        }
        // The write phase reuses exactly the masks of the read phase, so each view gets either a
        // freshly read value or is left untouched; a stale local is never written.
        if ((dirtyFlags & 0x20021L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvwBallsBowled, tvwBallsBowledAndroidStringFormatBallsBowledGameBallsBowled);
        }
        if ((dirtyFlags & 0x20005L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvwBatterName, gameBatterName);
        }
        if ((dirtyFlags & 0x20011L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvwBatterScore, gameBatterScore);
        }
        if ((dirtyFlags & 0x20003L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvwInnings, gameInnings);
        }
        if ((dirtyFlags & 0x20201L) != 0) {
            // This view shows myInnings, the value read under bit 0x200, and not the innings value
            // that goes to tvwInnings.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvwMyBattingBowling, gameMyInnings);
        }
        if ((dirtyFlags & 0x20081L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvwMyName, gameMyName);
        }
        if ((dirtyFlags & 0x28001L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvwMyPastRuns, gameMyPastRuns);
        }
        if ((dirtyFlags & 0x20801L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvwMyScoreRun, gameMyRun);
        }
        // Elements 0, 1 and 2 of the wickets array go to the views numbered 1, 2 and 3, always as
        // a group of three under the single myWickets bit.
        if ((dirtyFlags & 0x22001L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvwMyWicket1, gameMyWickets0Runs);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvwMyWicket2, gameMyWickets1Runs);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvwMyWicket3, gameMyWickets2Runs);
        }
        if ((dirtyFlags & 0x20401L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvwOppBattingBowling, gameOppInnings);
        }
        if ((dirtyFlags & 0x30001L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvwOppPastRuns, gameOppPastRuns);
        }
        if ((dirtyFlags & 0x21001L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvwOppScoreRun, gameOppRun);
        }
        if ((dirtyFlags & 0x24001L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvwOppWicket1, gameOppWickets0Runs);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvwOppWicket2, gameOppWickets1Runs);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvwOppWicket3, gameOppWickets2Runs);
        }
        if ((dirtyFlags & 0x20101L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvwOpponentName, gameOppName);
        }
        if ((dirtyFlags & 0x20009L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvwOvers, tvwOversAndroidStringFormatOversGameOvers);
        }
        if ((dirtyFlags & 0x20041L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvwTarget, gameTarget);
        }
    }

    /**
     * Uses the app's default binding component and goes through DataBindingUtil, which inflates
     * the layout and finds or creates this binding for it.
     */
    public static FragmentGamePlayBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentGamePlayBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // The cast is valid because fragment_game_play is the layout that maps to this binding
        // class.
        return (FragmentGamePlayBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_game_play, root, attachToRoot, bindingComponent);
    }
    public static FragmentGamePlayBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentGamePlayBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and attaches to none, then binds the new tree directly. Layout
        // params from the parent are not applied here.
        return bind(inflater.inflate(R.layout.fragment_game_play, null, false), bindingComponent);
    }
    public static FragmentGamePlayBinding bind(View view) {
        // Binds an already inflated view tree using the default binding component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentGamePlayBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry the layout's own tag, or the slot-to-view mapping would not fit the
        // tree. Any other tag, including null, throws before any view is cast.
        if (!"layout/fragment_game_play_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // Each call builds a new binding that immediately schedules a full bind of the given view
        // tree.
        return new FragmentGamePlayBinding(bindingComponent, view);
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): game
        flag 1 (0x2L): game.innings
        flag 2 (0x4L): game.batterName
        flag 3 (0x8L): game.overs
        flag 4 (0x10L): game.batterScore
        flag 5 (0x20L): game.ballsBowled
        flag 6 (0x40L): game.target
        flag 7 (0x80L): game.myName
        flag 8 (0x100L): game.oppName
        flag 9 (0x200L): game.myInnings
        flag 10 (0x400L): game.oppInnings
        flag 11 (0x800L): game.myRun
        flag 12 (0x1000L): game.oppRun
        flag 13 (0x2000L): game.myWickets
        flag 14 (0x4000L): game.oppWickets
        flag 15 (0x8000L): game.myPastRuns
        flag 16 (0x10000L): game.oppPastRuns
        flag 17 (0x20000L): invalidate all
    flag mapping end*/
}
