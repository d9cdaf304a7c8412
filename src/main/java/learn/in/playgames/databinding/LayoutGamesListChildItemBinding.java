/*
 * Binds a card list item to a toss-summary string and a score card, and passes the score card to
 * one included score-card layout. Each setter stores its value, raises a bit in mDirtyFlags and
 * requests a rebind. executeBindings copies and clears the flags under the lock and sets the toss
 * text or the included binding's score card only when their bits are set, then runs the included
 * binding. The constructor invalidates everything, so the first pass fills both.
 */
package learn.in.playgames.databinding;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import learn.in.playgames.R;

public class LayoutGamesListChildItemBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // The view at slot 1 hosts one included score-card layout whose binding goes in slot 3; 5
        // is the slot total that mapBindings also uses.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1,
                new String[] {"layout_score_card"},
                new int[] {3},
                new int[] {R.layout.layout_score_card});
        sViewsWithIds = new android.util.SparseIntArray();
        // Only tvwGamesMatchSummary is fetched by id, into slot 4, and no value is bound to it
        // here.
        sViewsWithIds.put(R.id.tvwGamesMatchSummary, 4);
    }
    // views
    private final android.support.v7.widget.CardView mboundView0;
    private final android.widget.LinearLayout mboundView1;
    private final learn.in.playgames.databinding.LayoutScoreCardBinding mboundView11;
    public final android.widget.TextView tvwGamesMatchSummary;
    public final android.widget.TextView tvwGamesTossSummary;
    // variables
    private String mTossSummary;
    private learn.in.playgames.modal.ScoreCard mScoreCard;
    // dirty flags, all set until the first binding pass
    private long mDirtyFlags = 0xffffffffffffffffL;

    public LayoutGamesListChildItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The slots are 0 the card root, 1 the container, 2 the toss-summary text, 3 the included
        // score-card binding and 4 the match-summary text.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.support.v7.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (learn.in.playgames.databinding.LayoutScoreCardBinding) bindings[3];
        setContainedBinding(this.mboundView11);
        this.tvwGamesMatchSummary = (android.widget.TextView) bindings[4];
        this.tvwGamesTossSummary = (android.widget.TextView) bindings[2];
        this.tvwGamesTossSummary.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning leaves only the 0x4 bit, and both masks in executeBindings include it,
                // so the next pass writes both the score card and the toss text.
                mDirtyFlags = 0x4L;
        }
        mboundView11.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The included score card can have pending work of its own even when this binding's flags
        // are clear.
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 29 goes to the toss summary and id 24 to the score card; any other id returns false
        // and changes nothing.
        boolean variableSet = true;
        switch (variableId) {
            case 29 :
                setTossSummary((String) variable);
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

    public void setTossSummary(String TossSummary) {
        this.mTossSummary = TossSummary;
        // The bit is set under the lock that executeBindings uses, so a change made during a pass
        // survives for the next pass.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }
    public String getTossSummary() {
        return mTossSummary;
    }
    public void setScoreCard(learn.in.playgames.modal.ScoreCard ScoreCard) {
        this.mScoreCard = ScoreCard;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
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
        // Snapshot and clear happen together under the lock, so a bit raised afterwards is left
        // for the following pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String TossSummary = mTossSummary;
        learn.in.playgames.modal.ScoreCard ScoreCard = mScoreCard;
        // 0x6 is the score-card bit 0x2 plus the invalidate-all bit 0x4. With only setTossSummary
        // called, the flags are 0x1, so this test gives zero and only the 0x5 test passes.
        if ((dirtyFlags & 0x6L) != 0) {
            this.mboundView11.setScoreCard(ScoreCard);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvwGamesTossSummary, TossSummary);
        }
        // Runs the included binding's pending work now, so a new score card appears together with
        // the toss text.
        executeBindingsOn(mboundView11);
    }
    public static LayoutGamesListChildItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutGamesListChildItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<LayoutGamesListChildItemBinding>inflate(inflater, learn.in.playgames.R.layout.layout_games_list_child_item, root, attachToRoot, bindingComponent);
    }
    public static LayoutGamesListChildItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutGamesListChildItemBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates detached, with no parent, then validates and binds the root.
        return bind(inflater.inflate(learn.in.playgames.R.layout.layout_games_list_child_item, null, false), bindingComponent);
    }
    public static LayoutGamesListChildItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutGamesListChildItemBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; otherwise a RuntimeException reports the tag it
        // found.
        if (!"layout/layout_games_list_child_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutGamesListChildItemBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): TossSummary
        flag 1 (0x2L): scoreCard
        flag 2 (0x4L): null
    flag mapping end*/
}
