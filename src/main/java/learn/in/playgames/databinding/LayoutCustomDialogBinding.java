/*
 * Binds a dialog layout's views to three values, a title string, a subtitle string and a score
 * card, and passes the score card down to two included score-card layouts. Each setter stores its
 * value, raises one bit in mDirtyFlags and requests a rebind. executeBindings later copies and
 * clears those flags under the object's lock, writes only the views whose bits are set, then runs
 * both included bindings. The constructor maps the inflated view tree into fields and invalidates
 * everything, so the first pass fills every bound view. Instances come from the static inflate and
 * bind methods, which check the root's tag before building a binding.
 */
package learn.in.playgames.databinding;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import learn.in.playgames.R;

public class LayoutCustomDialogBinding extends android.databinding.ViewDataBinding  {

    /**
     * The view at slot 1 hosts one included score-card layout whose binding lands in slot 5, and
     * slot 2 hosts another that lands in slot 6; 22 is the total slot count and must match the
     * count passed to mapBindings.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(22);
        sIncludes.setIncludes(1,
                new String[] {"layout_score_card"},
                new int[] {5},
                new int[] {R.layout.layout_score_card});
        sIncludes.setIncludes(2,
                new String[] {"layout_score_card"},
                new int[] {6},
                new int[] {R.layout.layout_score_card});
        // Maps view ids to their slots, so the constructor can fetch views that carry an id but no
        // bound value (slots 7 to 21).
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layoutTossOddEven, 7);
        sViewsWithIds.put(R.id.radioGroupChooseToss, 8);
        sViewsWithIds.put(R.id.tossOdd, 9);
        sViewsWithIds.put(R.id.tossEven, 10);
        sViewsWithIds.put(R.id.buttonToss, 11);
        sViewsWithIds.put(R.id.layoutTossBatBowl, 12);
        sViewsWithIds.put(R.id.radioGroupTossResult, 13);
        sViewsWithIds.put(R.id.tossBatting, 14);
        sViewsWithIds.put(R.id.tossBowling, 15);
        sViewsWithIds.put(R.id.buttonPlay, 16);
        sViewsWithIds.put(R.id.btnInningsEnd, 17);
        sViewsWithIds.put(R.id.imvGameEndDialogShare, 18);
        sViewsWithIds.put(R.id.btnPlayAgain, 19);
        sViewsWithIds.put(R.id.tvwQuit, 20);
        sViewsWithIds.put(R.id.tvwDialogTossResult, 21);
    }
    // views
    public final android.widget.Button btnInningsEnd;
    public final android.widget.Button btnPlayAgain;
    public final android.widget.Button buttonPlay;
    public final android.widget.Button buttonToss;
    public final android.widget.ImageButton imvGameEndDialogShare;
    public final android.widget.LinearLayout layoutGameEnd;
    public final android.widget.LinearLayout layoutInningsEnd;
    public final android.widget.LinearLayout layoutTossBatBowl;
    public final android.widget.LinearLayout layoutTossOddEven;
    private final android.widget.LinearLayout mboundView0;
    private final learn.in.playgames.databinding.LayoutScoreCardBinding mboundView1;
    private final learn.in.playgames.databinding.LayoutScoreCardBinding mboundView2;
    public final android.widget.RadioGroup radioGroupChooseToss;
    public final android.widget.RadioGroup radioGroupTossResult;
    public final android.widget.RadioButton tossBatting;
    public final android.widget.RadioButton tossBowling;
    public final android.widget.RadioButton tossEven;
    public final android.widget.RadioButton tossOdd;
    public final android.widget.TextView tvwDialogTossResult;
    public final android.widget.TextView tvwGameEndMsg1;
    public final android.widget.TextView tvwGameEndTitle;
    public final android.widget.TextView tvwQuit;
    // variables
    private learn.in.playgames.modal.ScoreCard mScoreCard;
    private String mSubtitle;
    private String mTitle;
    // dirty flags, all set until the first binding pass
    private long mDirtyFlags = 0xffffffffffffffffL;

    public LayoutCustomDialogBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // mapBindings fills 22 slots: 0 to 4 are views tagged for binding, 5 and 6 are the
        // included score-card bindings, and 7 to 21 are the id views from sViewsWithIds; every
        // cast below depends on these slot numbers.
        final Object[] bindings = mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds);
        this.btnInningsEnd = (android.widget.Button) bindings[17];
        this.btnPlayAgain = (android.widget.Button) bindings[19];
        this.buttonPlay = (android.widget.Button) bindings[16];
        this.buttonToss = (android.widget.Button) bindings[11];
        this.imvGameEndDialogShare = (android.widget.ImageButton) bindings[18];
        this.layoutGameEnd = (android.widget.LinearLayout) bindings[2];
        // Once a bound view has been found, its tag is cleared, so the binding tag does not stay
        // on the view.
        this.layoutGameEnd.setTag(null);
        this.layoutInningsEnd = (android.widget.LinearLayout) bindings[1];
        this.layoutInningsEnd.setTag(null);
        this.layoutTossBatBowl = (android.widget.LinearLayout) bindings[12];
        this.layoutTossOddEven = (android.widget.LinearLayout) bindings[7];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (learn.in.playgames.databinding.LayoutScoreCardBinding) bindings[5];
        // Registers the included score-card binding as contained in this one; executeBindings then
        // hands it the score card and runs its pass.
        setContainedBinding(this.mboundView1);
        this.mboundView2 = (learn.in.playgames.databinding.LayoutScoreCardBinding) bindings[6];
        setContainedBinding(this.mboundView2);
        this.radioGroupChooseToss = (android.widget.RadioGroup) bindings[8];
        this.radioGroupTossResult = (android.widget.RadioGroup) bindings[13];
        this.tossBatting = (android.widget.RadioButton) bindings[14];
        this.tossBowling = (android.widget.RadioButton) bindings[15];
        this.tossEven = (android.widget.RadioButton) bindings[10];
        this.tossOdd = (android.widget.RadioButton) bindings[9];
        this.tvwDialogTossResult = (android.widget.TextView) bindings[21];
        this.tvwGameEndMsg1 = (android.widget.TextView) bindings[4];
        this.tvwGameEndMsg1.setTag(null);
        this.tvwGameEndTitle = (android.widget.TextView) bindings[3];
        this.tvwGameEndTitle.setTag(null);
        this.tvwQuit = (android.widget.TextView) bindings[20];
        setRootTag(root);
        // Ends construction by invalidating everything, which schedules the first pass that fills
        // the title, the subtitle and both score cards.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This line assigns rather than ORs, so only the 0x8 bit remains. Every mask in
                // executeBindings includes 0x8, so the next pass rewrites all bound views.
                mDirtyFlags = 0x8L;
        }
        // The included bindings are invalidated too, so their own views refresh on the same pass.
        mboundView1.invalidateAll();
        mboundView2.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Work is pending when this binding has any dirty bit set or either included binding
            // still has work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        if (mboundView2.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 28 :
                setTitle((String) variable);
                break;
            case 26 :
                setSubtitle((String) variable);
                break;
            case 24 :
                setScoreCard((learn.in.playgames.modal.ScoreCard) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setTitle(String Title) {
        this.mTitle = Title;
        // The bit is set under the same lock that executeBindings uses to copy and clear the
        // flags, so a change made during a pass is kept for the next pass.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners with the id that setVariable routes to the title, then schedules a
        // pass.
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    public String getTitle() {
        return mTitle;
    }
    public void setSubtitle(String Subtitle) {
        this.mSubtitle = Subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    public String getSubtitle() {
        return mSubtitle;
    }
    public void setScoreCard(learn.in.playgames.modal.ScoreCard ScoreCard) {
        this.mScoreCard = ScoreCard;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    public learn.in.playgames.modal.ScoreCard getScoreCard() {
        return mScoreCard;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step; any bit raised after this point stays
        // set and triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are read after the snapshot, so a value set during this pass is written now
        // and written again when its leftover bit triggers the next pass.
        java.lang.String Title = mTitle;
        java.lang.String Subtitle = mSubtitle;
        learn.in.playgames.modal.ScoreCard ScoreCard = mScoreCard;
        // 0xc is the score-card bit 0x4 plus the invalidate-all bit 0x8. For example, after only
        // setTitle the flags are 0x1, so this test and the subtitle test (0xa) give zero, and only
        // the title test (0x9) writes a view.
        if ((dirtyFlags & 0xcL) != 0) {
            this.mboundView1.setScoreCard(ScoreCard);
            this.mboundView2.setScoreCard(ScoreCard);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvwGameEndMsg1, Subtitle);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvwGameEndTitle, Title);
        }
        // Runs the included bindings' pending work now, so the score card just handed to them
        // appears in this same pass.
        executeBindingsOn(mboundView1);
        executeBindingsOn(mboundView2);
    }
    public static LayoutCustomDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates through DataBindingUtil, which attaches the view to root only when attachToRoot is
     * true and returns this layout's binding.
     */
    public static LayoutCustomDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<LayoutCustomDialogBinding>inflate(inflater, learn.in.playgames.R.layout.layout_custom_dialog, root, attachToRoot, bindingComponent);
    }
    public static LayoutCustomDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutCustomDialogBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then checks and binds the new root.
        return bind(inflater.inflate(learn.in.playgames.R.layout.layout_custom_dialog, null, false), bindingComponent);
    }
    public static LayoutCustomDialogBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutCustomDialogBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root whose tag matches this layout's tag is accepted. Any other tag, or no tag at
        // all, throws RuntimeException before a binding is built.
        if (!"layout/layout_custom_dialog_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutCustomDialogBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): Title
        flag 1 (0x2L): Subtitle
        flag 2 (0x4L): scoreCard
        flag 3 (0x8L): null
    flag mapping end*/
}
