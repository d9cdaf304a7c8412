/*
 * Shows a two-sided score card in a grid: each side's name and score, plus three wicket cells per
 * side. Each wicket cell's text is that wicket's runs and its background shows out or not out. The
 * only variable is a ScoreCard; setScoreCard and invalidateAll each set a dirty bit and request a
 * rebind. executeBindings then reads the card, its two wicket arrays and the first three entries
 * of each, and writes all ten text views in one pass. A null anywhere along that path leaves the
 * matching text null and the background on the not-out drawable.
 */
package learn.in.playgames.databinding;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import learn.in.playgames.R;

public class LayoutScoreCardBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No view is looked up by id; every view here comes from a binding tag.
        sViewsWithIds = null;
    }
    // views
    private final android.widget.GridLayout mboundView0;
    /**
     * Views 1 to 4 show my name, the opponent's name, my score and the opponent's score. Views 5
     * to 7 are my wickets 0 to 2, and views 8 to 10 are the opponent's wickets 0 to 2.
     */
    private final android.widget.TextView mboundView1;
    private final android.widget.TextView mboundView10;
    private final android.widget.TextView mboundView2;
    private final android.widget.TextView mboundView3;
    private final android.widget.TextView mboundView4;
    private final android.widget.TextView mboundView5;
    private final android.widget.TextView mboundView6;
    private final android.widget.TextView mboundView7;
    private final android.widget.TextView mboundView8;
    private final android.widget.TextView mboundView9;
    // variables
    private learn.in.playgames.modal.ScoreCard mScoreCard;

    public LayoutScoreCardBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Eleven slots: the GridLayout root at 0 and the ten TextViews at 1 to 10, each of which
        // has its tag cleared once mapped.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.GridLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit so the first pass fills every cell even before a ScoreCard is
        // set. With no card, the texts bind as null and every wicket shows the not-out background.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only two bits start a rebind: 0x1 from setScoreCard and 0x2 from here.
                // executeBindings tests them together as 0x3, so either one rewrites all ten
                // views. This overwrites rather than ORs, since a full rebind covers the single
                // bit.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while either bit is set and executeBindings has not yet consumed it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 24 is handled, and it must carry a ScoreCard or the cast throws
        // ClassCastException. Any other id leaves the binding untouched and returns false.
        if (24 == variableId) {
            setScoreCard((learn.in.playgames.modal.ScoreCard) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setScoreCard(learn.in.playgames.modal.ScoreCard ScoreCard) {
        this.mScoreCard = ScoreCard;
        synchronized(this) {
            // Bit 0x1 marks a new card. Nothing watches the card's own fields, so after changing a
            // card in place, the caller must call setScoreCard again, even with the same object,
            // or call invalidateAll to refresh the views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    public learn.in.playgames.modal.ScoreCard getScoreCard() {
        return mScoreCard;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass was given zero observed fields, so no field change ever reaches here and
        // none triggers a rebind.
        return false;
    }




    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are taken and cleared under the lock, so a setScoreCard that races with
            // this pass leaves its bit for the next pass.
            mDirtyFlags = 0;
        }
        // Every local starts at null or false, and that is the value a view gets when the card, an
        // array or a wicket is missing.
        java.lang.String scoreCardOppScore = null;
        java.lang.String scoreCardMyName = null;
        learn.in.playgames.realm.DBWicket scoreCardMyWickets2 = null;
        learn.in.playgames.realm.DBWicket scoreCardMyWickets0 = null;
        learn.in.playgames.realm.DBWicket scoreCardMyWickets1 = null;
        learn.in.playgames.realm.DBWicket scoreCardOppWickets0 = null;
        learn.in.playgames.realm.DBWicket scoreCardOppWickets1 = null;
        learn.in.playgames.realm.DBWicket scoreCardOppWickets2 = null;
        java.lang.String scoreCardMyWickets2Runs = null;
        boolean scoreCardMyWickets2Out = false;
        // mScoreCard is read once into a local, so one pass works from a single card even if the
        // field is replaced meanwhile.
        learn.in.playgames.modal.ScoreCard scoreCard = mScoreCard;
        boolean scoreCardMyWickets0Out = false;
        java.lang.String scoreCardOppWickets2Runs = null;
        java.lang.String scoreCardOppWickets0Runs = null;
        java.lang.String scoreCardOppName = null;
        java.lang.String scoreCardMyScore = null;
        boolean scoreCardMyWickets1Out = false;
        java.lang.String scoreCardMyWickets0Runs = null;
        learn.in.playgames.realm.DBWicket[] scoreCardMyWickets = null;
        boolean scoreCardOppWickets2Out = false;
        learn.in.playgames.realm.DBWicket[] scoreCardOppWickets = null;
        java.lang.String scoreCardMyWickets1Runs = null;
        java.lang.String scoreCardOppWickets1Runs = null;
        boolean scoreCardOppWickets1Out = false;
        boolean scoreCardOppWickets0Out = false;
        android.graphics.drawable.Drawable scoreCardMyWickets0Background = null;
        android.graphics.drawable.Drawable scoreCardMyWickets1Background = null;
        android.graphics.drawable.Drawable scoreCardMyWickets2Background = null;
        android.graphics.drawable.Drawable scoreCardOppWickets0Background = null;
        android.graphics.drawable.Drawable scoreCardOppWickets1Background = null;
        android.graphics.drawable.Drawable scoreCardOppWickets2Background = null;
        // The whole block runs only when the card changed or a full rebind was requested. It reads
        // names and scores, picks each wicket's runs and out state, then chooses each wicket
        // cell's drawable from that cell's own resources: background_wicket_out when out,
        // background_wicket_not_out otherwise, including for missing wickets.
        if ((dirtyFlags & 0x3L) != 0) {

                // A null card skips every read. The names and scores then bind as null text and
                // both wicket arrays stay null, so no wicket is read below.
                if (scoreCard != null) {
                    // read scoreCard.oppScore
                    scoreCardOppScore = scoreCard.oppScore;
                    // read scoreCard.myName
                    scoreCardMyName = scoreCard.myName;
                    // read scoreCard.oppName
                    scoreCardOppName = scoreCard.oppName;
                    // read scoreCard.myScore
                    scoreCardMyScore = scoreCard.myScore;
                    // read scoreCard.myWickets
                    scoreCardMyWickets = scoreCard.myWickets;
                    // read scoreCard.oppWickets
                    scoreCardOppWickets = scoreCard.oppWickets;
                }


                // getFromArray is the binding library's guarded array read, which gives null for
                // an index past the end. An array shorter than three therefore leaves the later
                // slots null instead of throwing.
                if (scoreCardMyWickets != null) {
                    // read scoreCard.myWickets[2]
                    scoreCardMyWickets2 = getFromArray(scoreCardMyWickets, 2);
                    // read scoreCard.myWickets[0]
                    scoreCardMyWickets0 = getFromArray(scoreCardMyWickets, 0);
                    // read scoreCard.myWickets[1]
                    scoreCardMyWickets1 = getFromArray(scoreCardMyWickets, 1);
                }
                // The opponent's wickets follow the same rules; their three entries feed views 8,
                // 9 and 10 in order.
                if (scoreCardOppWickets != null) {
                    // read scoreCard.oppWickets[0]
                    scoreCardOppWickets0 = getFromArray(scoreCardOppWickets, 0);
                    // read scoreCard.oppWickets[1]
                    scoreCardOppWickets1 = getFromArray(scoreCardOppWickets, 1);
                    // read scoreCard.oppWickets[2]
                    scoreCardOppWickets2 = getFromArray(scoreCardOppWickets, 2);
                }


                // A missing wicket keeps runs null and out false. For example, a myWickets array
                // of length 2 makes index 2 null, so view 7 shows no text on the not-out
                // background.
                if (scoreCardMyWickets2 != null) {
                    // read scoreCard.myWickets[2].runs
                    scoreCardMyWickets2Runs = scoreCardMyWickets2.getRuns();
                    // read scoreCard.myWickets[2].isOut
                    scoreCardMyWickets2Out = scoreCardMyWickets2.isOut();
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(scoreCardMyWickets2Out) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                // myWickets[0] feeds view 5; the same null rule applies.
                if (scoreCardMyWickets0 != null) {
                    // read scoreCard.myWickets[0].isOut
                    scoreCardMyWickets0Out = scoreCardMyWickets0.isOut();
                    // read scoreCard.myWickets[0].runs
                    scoreCardMyWickets0Runs = scoreCardMyWickets0.getRuns();
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(scoreCardMyWickets0Out) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                // myWickets[1] feeds view 6; a null entry leaves it blank and not out.
                if (scoreCardMyWickets1 != null) {
                    // read scoreCard.myWickets[1].isOut
                    scoreCardMyWickets1Out = scoreCardMyWickets1.isOut();
                    // read scoreCard.myWickets[1].runs
                    scoreCardMyWickets1Runs = scoreCardMyWickets1.getRuns();
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(scoreCardMyWickets1Out) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }


                // oppWickets[0] feeds view 8.
                if (scoreCardOppWickets0 != null) {
                    // read scoreCard.oppWickets[0].runs
                    scoreCardOppWickets0Runs = scoreCardOppWickets0.getRuns();
                    // read scoreCard.oppWickets[0].isOut
                    scoreCardOppWickets0Out = scoreCardOppWickets0.isOut();
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(scoreCardOppWickets0Out) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                // oppWickets[1] feeds view 9.
                if (scoreCardOppWickets1 != null) {
                    // read scoreCard.oppWickets[1].runs
                    scoreCardOppWickets1Runs = scoreCardOppWickets1.getRuns();
                    // read scoreCard.oppWickets[1].isOut
                    scoreCardOppWickets1Out = scoreCardOppWickets1.isOut();
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(scoreCardOppWickets1Out) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }


                // oppWickets[2] feeds view 10; an opponent array of length 2 leaves it blank on
                // the not-out background.
                if (scoreCardOppWickets2 != null) {
                    // read scoreCard.oppWickets[2].isOut
                    scoreCardOppWickets2Out = scoreCardOppWickets2.isOut();
                    // read scoreCard.oppWickets[2].runs
                    scoreCardOppWickets2Runs = scoreCardOppWickets2.getRuns();
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(scoreCardOppWickets2Out) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                        // read scoreCard.myWickets[2].isOut ? @drawable/background_wicket_out : @drawable/background_wicket_not_out
                        scoreCardMyWickets2Background = scoreCardMyWickets2Out ? getDrawableFromResource(mboundView7, R.drawable.background_wicket_out) : getDrawableFromResource(mboundView7, R.drawable.background_wicket_not_out);
                        // read scoreCard.myWickets[0].isOut ? @drawable/background_wicket_out : @drawable/background_wicket_not_out
                        scoreCardMyWickets0Background = scoreCardMyWickets0Out ? getDrawableFromResource(mboundView5, R.drawable.background_wicket_out) : getDrawableFromResource(mboundView5, R.drawable.background_wicket_not_out);
                        // read scoreCard.myWickets[1].isOut ? @drawable/background_wicket_out : @drawable/background_wicket_not_out
                        scoreCardMyWickets1Background = scoreCardMyWickets1Out ? getDrawableFromResource(mboundView6, R.drawable.background_wicket_out) : getDrawableFromResource(mboundView6, R.drawable.background_wicket_not_out);
                        // read scoreCard.oppWickets[0].isOut ? @drawable/background_wicket_out : @drawable/background_wicket_not_out
                        scoreCardOppWickets0Background = scoreCardOppWickets0Out ? getDrawableFromResource(mboundView8, R.drawable.background_wicket_out) : getDrawableFromResource(mboundView8, R.drawable.background_wicket_not_out);
                        // read scoreCard.oppWickets[1].isOut ? @drawable/background_wicket_out : @drawable/background_wicket_not_out
                        scoreCardOppWickets1Background = scoreCardOppWickets1Out ? getDrawableFromResource(mboundView9, R.drawable.background_wicket_out) : getDrawableFromResource(mboundView9, R.drawable.background_wicket_not_out);
                        // read scoreCard.oppWickets[2].isOut ? @drawable/background_wicket_out : @drawable/background_wicket_not_out
                        scoreCardOppWickets2Background = scoreCardOppWickets2Out ? getDrawableFromResource(mboundView10, R.drawable.background_wicket_out) : getDrawableFromResource(mboundView10, R.drawable.background_wicket_not_out);
        }
        // Uses the same 0x3 test as the block above, so every name, score, runs text and
        // background is written in the same pass from the values just computed.
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, scoreCardMyName);
            // Each wicket cell gets its background and its runs text together, so the colour and
            // the number always come from the same wicket entry.
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView10, scoreCardOppWickets2Background);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, scoreCardOppWickets2Runs);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, scoreCardOppName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, scoreCardMyScore);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, scoreCardOppScore);
            // My three wicket cells are views 5, 6 and 7 in array order; the opponent's are views
            // 8, 9 and 10.
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView5, scoreCardMyWickets0Background);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, scoreCardMyWickets0Runs);
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView6, scoreCardMyWickets1Background);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, scoreCardMyWickets1Runs);
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView7, scoreCardMyWickets2Background);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, scoreCardMyWickets2Runs);
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView8, scoreCardOppWickets0Background);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, scoreCardOppWickets0Runs);
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView9, scoreCardOppWickets1Background);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, scoreCardOppWickets1Runs);
        }
    }
    /**
     * The flag bits for the dirty flags. These bits indicate
     * which fields or view logic has been changed since the
     * last time the flags were reset after binding.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public static LayoutScoreCardBinding inflate(LayoutInflater inflater) {
        return  inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutScoreCardBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, so the root gets no layout params from a
        // container.
        return bind(inflater.inflate(R.layout.layout_score_card, null, false), bindingComponent);
    }
    public static LayoutScoreCardBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutScoreCardBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry exactly this layout tag. Any other view fails with a
        // RuntimeException that names the tag it found.
        if (!"layout/layout_score_card_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutScoreCardBinding(bindingComponent, view);
    }
    public static LayoutScoreCardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutScoreCardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
    // Delegates to DataBindingUtil, which inflates the layout under the given parent and returns
    // the binding it creates for it.
    return android.databinding.DataBindingUtil.<LayoutScoreCardBinding>inflate(inflater, R.layout.layout_score_card, root, attachToRoot, bindingComponent);
    }

    }
