/*
 * Binds the fragment_game_main layout to public view fields and keeps the text of tvwMyName in
 * step with an observable string. Every static inflate and bind path ends in the constructor. The
 * constructor takes the views that mapBindings found, stores them, tags the root and calls
 * invalidateAll. A two-bit dirty mask records what has changed and is guarded by synchronizing on
 * the binding: 0x1 means the signed-in field changed, and 0x2 means a full refresh. setSignedInAs
 * and changes reported on the observed field both set 0x1. executeBindings then clears the mask
 * and copies the field's value into tvwMyName.
 */
package learn.in.playgames.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import learn.in.playgames.R;

public class FragmentGameMainBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings returns. The constructor reads
     * slots 2 to 9 by these numbers.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tvwInvitationInbox, 2);
        sViewsWithIds.put(R.id.tvwChooseOpponent, 3);
        sViewsWithIds.put(R.id.tvwSignInOut, 4);
        sViewsWithIds.put(R.id.layoutSignedIn, 5);
        sViewsWithIds.put(R.id.tvwRecentlyPlayed, 6);
        sViewsWithIds.put(R.id.lvwOnlinePlayedAgainst, 7);
        sViewsWithIds.put(R.id.tvwOnlineNoMatchesPlayed, 8);
        sViewsWithIds.put(R.id.viewWaitMain, 9);
    }
    // views
    public final RelativeLayout activityMain;
    public final LinearLayout layoutSignedIn;
    public final ListView lvwOnlinePlayedAgainst;
    public final TextView tvwChooseOpponent;
    public final TextView tvwInvitationInbox;
    public final TextView tvwMyName;
    public final TextView tvwOnlineNoMatchesPlayed;
    public final TextView tvwRecentlyPlayed;
    public final TextView tvwSignInOut;
    public final View viewWaitMain;
    // variables
    private ObservableField<String> mSignedInAs;
    /**
     * Starts at -1, with all bits set, so the binding reports pending work until the constructor's
     * invalidateAll replaces the value with 0x2.
     */
    private long mDirtyFlags = -1L;

    public FragmentGameMainBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 matches the single observed field, which setSignedInAs registers under local id 0.
        super(bindingComponent, root, 1);
        // Ten slots: indices 0 to 9 used below.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.activityMain = (RelativeLayout) bindings[0];
        this.activityMain.setTag(null);
        this.layoutSignedIn = (LinearLayout) bindings[5];
        this.lvwOnlinePlayedAgainst = (ListView) bindings[7];
        this.tvwChooseOpponent = (TextView) bindings[3];
        this.tvwInvitationInbox = (TextView) bindings[2];
        // Slot 1 holds the only view that executeBindings writes to.
        this.tvwMyName = (TextView) bindings[1];
        this.tvwMyName.setTag(null);
        this.tvwOnlineNoMatchesPlayed = (TextView) bindings[8];
        this.tvwRecentlyPlayed = (TextView) bindings[6];
        this.tvwSignInOut = (TextView) bindings[4];
        // The wait overlay in its own slot, not the root view.
        this.viewWaitMain = (View) bindings[9];
        this.viewWaitMain.setTag(null);
        setRootTag(root);
        // Makes the first executeBindings set tvwMyName even if setSignedInAs is never called;
        // with no field set, that text is null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR, so any pending bits are replaced by 0x2, which
                // still falls inside the 0x3 mask that executeBindings tests.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, including the initial -1, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            switch(variableId) {
            
                // Id 25 is the same number this class passes to notifyPropertyChanged; any other
                // id returns false and changes nothing.
                case 25 :
                    setSignedInAs((ObservableField<String>) variable);
                    break;
                default:
                    variableSet = false;
            }
            return variableSet;
    }

    public void setSignedInAs(ObservableField<String> SignedInAs) {
        // Local id 0 is the id that onFieldChange switches on, so changes on the new field reach
        // onChangeSignedInAs.
        updateRegistration(0, SignedInAs);
        this.mSignedInAs = SignedInAs;
        synchronized(this) {
            // OR keeps a pending 0x2 from invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    public ObservableField<String> getSignedInAs() {
        return mSignedInAs;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local id 0 is ever registered; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeSignedInAs((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSignedInAs(ObservableField<String> SignedInAs, int fieldId) {
        switch (fieldId) {
            // Only field id 0 marks the text dirty; other ids return false and set no bit.
            case 0: {
                synchronized (this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a change that arrives after this point sets
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String signedInAsGet = null;
        android.databinding.ObservableField<java.lang.String> signedInAs = mSignedInAs;

        // Mask 0x3 covers both bits. For example, after only invalidateAll the flags are 0x2, and
        // 0x2 & 0x3 = 2, so the text is read; a null field leaves signedInAsGet null.
        if ((dirtyFlags & 0x3L) != 0) {
                if (signedInAs != null) {
                    // read signedInAs.get()
                    signedInAsGet = signedInAs.get();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.tvwMyName, signedInAsGet);
        }
    }

    public static FragmentGameMainBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentGameMainBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Unlike the two-argument inflate below, this one inflates with the given parent and
        // attach choice.
        return (FragmentGameMainBinding)DataBindingUtil.<FragmentGameMainBinding>inflate(inflater, R.layout.fragment_game_main, root, attachToRoot, bindingComponent);
    }
    public static FragmentGameMainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentGameMainBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and routes through bind, so the tag check below applies.
        return bind(inflater.inflate(R.layout.fragment_game_main, null, false), bindingComponent);
    }
    public static FragmentGameMainBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentGameMainBinding bind(View view, DataBindingComponent bindingComponent) {
        // Calling equals on the literal means a null tag does not fail here but goes to the
        // exception like any other wrong tag.
        if (!"layout/fragment_game_main_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentGameMainBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): signedInAs
        flag 1 (0x2L): null
    flag mapping end*/
}
