/*
 * Binds the share-card layout: six header text views filled from a ShareHeader, plus an included
 * score-card layout fed from a ScoreCard. The two setters store their value, set a dirty bit and
 * request a rebind. executeBindings later takes and clears those bits, copies header strings into
 * the text views when the header changed, passes the score card on when it changed, and then runs
 * the included binding's own pending work. The static inflate and bind helpers build the object
 * from a view, and bind only accepts the root of this layout.
 */
package learn.in.playgames.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import learn.in.playgames.R;
import learn.in.playgames.modal.ScoreCard;
import learn.in.playgames.modal.ShareHeader;

public class LayoutShareBinding extends ViewDataBinding {

    /**
     * Slot 1, the LinearLayout, holds the included layout_score_card, whose binding is stored in
     * slot 8 of an 11-slot array.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have ids but no bound expressions, put in slots 9 and 10 of the same array.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(1, new String[]{"layout_score_card"}, new int[]{8}, new int[]{R.layout.layout_score_card});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvwShareMatchSummary, 9);
        sViewsWithIds.put(R.id.imvShare, 10);
    }

    public final ImageButton imvShare;
    public final TextView tvwShareMatchSummary;
    public final TextView tvwSharePlayMode;
    public final TextView tvwSharePlayedOn;
    public final TextView tvwShareResult;
    public final TextView tvwShareTossSummary;
    private final CardView mboundView0;
    private final LinearLayout mboundView1;
    private final TextView mboundView2;
    private final TextView mboundView3;
    private final LayoutScoreCardBinding mboundView11;
    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to the 0x4 bit.
     */
    private long mDirtyFlags = -1;
    private ShareHeader mHeaderData;
    private ScoreCard mScoreCard;

    public LayoutShareBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // mapBindings walks the view tree once and returns the 11 slots: 0 to 7 are tagged views,
        // 8 is the included binding, and 9 and 10 are the id-only views.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.imvShare = (ImageButton) bindings[10];
        this.mboundView0 = (CardView) bindings[0];
        // Clears the tag that was used to find this view, so the view keeps no leftover binding
        // tag.
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (LayoutScoreCardBinding) bindings[8];
        // Registers the included binding as a child of this one, so it is rebound along with it.
        setContainedBinding(this.mboundView11);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.tvwShareMatchSummary = (TextView) bindings[9];
        this.tvwSharePlayMode = (TextView) bindings[6];
        this.tvwSharePlayMode.setTag(null);
        this.tvwSharePlayedOn = (TextView) bindings[7];
        this.tvwSharePlayedOn.setTag(null);
        this.tvwShareResult = (TextView) bindings[4];
        this.tvwShareResult.setTag(null);
        this.tvwShareTossSummary = (TextView) bindings[5];
        this.tvwShareTossSummary.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first binding pass fills every view even if no setter has
        // been called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 means "all". Both checks in executeBindings mask with it (0x5 and 0x6), so both
            // groups run.
            mDirtyFlags = 0x4L;
        }
        // The included binding keeps its own flags and has to be invalidated separately.
        mboundView11.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending work here or in the included binding both count.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids 7 and 24 go to the typed setters, and a value of the wrong type throws
        // ClassCastException. Any other id returns false, so the caller can tell the variable was
        // not taken.
        boolean variableSet = true;
        switch (variableId) {
            case 7:
                setHeaderData((ShareHeader) variable);
                break;
            case 24:
                setScoreCard((ScoreCard) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * A null header is accepted; the next pass then writes null text into all six header views.
     */
    public void setHeaderData(ShareHeader HeaderData) {
        this.mHeaderData = HeaderData;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged tells listeners of id 7, and requestRebind schedules
        // executeBindings.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    public ShareHeader getHeaderData() {
        return mHeaderData;
    }

    /**
     * Sets bit 0x2, which only moves the score card into the included binding and leaves the
     * header views alone.
     */
    public void setScoreCard(ScoreCard ScoreCard) {
        this.mScoreCard = ScoreCard;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    public ScoreCard getScoreCard() {
        return mScoreCard;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so a change inside a model never triggers a rebind by itself.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing under the lock means a setter that runs during this pass sets its
        // bit for the next pass instead of losing it.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String headerDataOppName = null;
        java.lang.String headerDataResult = null;
        java.lang.String headerDataPlayedOn = null;
        learn.in.playgames.modal.ShareHeader headerData = mHeaderData;
        java.lang.String headerDataTossSummary = null;
        java.lang.String headerDataMode = null;
        learn.in.playgames.modal.ScoreCard scoreCard = mScoreCard;
        java.lang.String headerDataMyName = null;

        // 0x5 is the header bit or the all bit. Example: after only setScoreCard the flags are
        // 0x2, 0x2 & 0x5 is 0, so the header is neither read nor written.
        if ((dirtyFlags & 0x5L) != 0) {


            // A null header leaves all six strings null, and they are still written below.
            if (headerData != null) {
                // read headerData.oppName

                headerDataOppName = headerData.oppName;

                // read headerData.result
                headerDataResult = headerData.result;

                // read headerData.playedOn
                headerDataPlayedOn = headerData.playedOn;

                // read headerData.tossSummary
                headerDataTossSummary = headerData.tossSummary;

                // read headerData.mode
                headerDataMode = headerData.mode;

                // read headerData.myName
                headerDataMyName = headerData.myName;
            }
        }
        // 0x6 is the score-card bit or the all bit; a null score card is passed on as null.
        if ((dirtyFlags & 0x6L) != 0) {

            this.mboundView11.setScoreCard(scoreCard);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView2, headerDataMyName);
            TextViewBindingAdapter.setText(this.mboundView3, headerDataOppName);
            TextViewBindingAdapter.setText(this.tvwSharePlayMode, headerDataMode);
            TextViewBindingAdapter.setText(this.tvwSharePlayedOn, headerDataPlayedOn);
            TextViewBindingAdapter.setText(this.tvwShareResult, headerDataResult);
            TextViewBindingAdapter.setText(this.tvwShareTossSummary, headerDataTossSummary);
        }
        // Runs the included binding's pending work now, in the same pass.
        executeBindingsOn(mboundView11);
    }

    public static LayoutShareBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutShareBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (LayoutShareBinding) DataBindingUtil.<LayoutShareBinding>inflate(inflater, R.layout.layout_share, root, attachToRoot, bindingComponent);
    }

    public static LayoutShareBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutShareBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and then goes through bind, so the root tag check still applies.
        return bind(inflater.inflate(R.layout.layout_share, null, false), bindingComponent);
    }

    public static LayoutShareBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutShareBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only the root of layout_share carries this tag. Any other view, or a view with no tag,
        // throws.
        if (!"layout/layout_share_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutShareBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): HeaderData
        flag 1 (0x2L): ScoreCard
        flag 2 (0x4L): null
    flag mapping end*/
}
