/*
 * Binds three strings (a name, a result and a played-on text) onto the TextViews of one
 * recent-match list row. Each setter stores its value, sets its own bit in mDirtyFlags under the
 * object lock and requests a rebind. executeBindings later takes the flags, clears them and writes
 * only the views whose bits were set. Instances come from the static inflate and bind factories,
 * which check the root's layout tag before constructing.
 */
package learn.in.playgames.databinding;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import learn.in.playgames.R;

public class LayoutListItemOnlineRecentMatchesBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps one view id to slot 4 of the bindings array, so that TextView is found by id rather
     * than by a binding tag.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvwOnlineRecentlyPlayedCopy, 4);
    }
    // views
    private final android.widget.RelativeLayout mboundView0;
    private final android.widget.TextView mboundView3;
    public final android.widget.TextView tvwOnlineRecentlyPlayedCopy;
    public final android.widget.TextView tvwOnlineRecentlyPlayedName;
    public final android.widget.TextView tvwOnlineRecentlyPlayedOn;
    // variables
    private java.lang.String mName;
    private java.lang.String mPlayedOn;
    private java.lang.String mResult;

    public LayoutListItemOnlineRecentMatchesBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Collects five views into slots 0 to 4. Slots 0 to 3 come from binding tags and slot 4
        // comes from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The tags on the tag-found views are cleared once they are mapped. The id-found view at
        // slot 4 keeps its tag and is never written by executeBindings.
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.tvwOnlineRecentlyPlayedCopy = (android.widget.TextView) bindings[4];
        this.tvwOnlineRecentlyPlayedName = (android.widget.TextView) bindings[1];
        this.tvwOnlineRecentlyPlayedName.setTag(null);
        this.tvwOnlineRecentlyPlayedOn = (android.widget.TextView) bindings[2];
        this.tvwOnlineRecentlyPlayedOn.setTag(null);
        setRootTag(root);
        // Marks the full-rebind bit, so the first executeBindings fills all three text views even
        // before any setter runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is part of every mask tested in executeBindings, so this one value refreshes
                // every view. It overwrites the flags rather than ORing into them, because a full
                // rebind already covers any single-variable bit.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit, whether from a setter or from invalidateAll, means
            // executeBindings still has views to write.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids 15, 23 and 22 route to setName, setResult and setPlayedOn. Any other id returns
        // false, telling the caller this binding has no such variable. A value that is not a
        // String makes the cast throw ClassCastException.
        if (15 == variableId) {
            setName((java.lang.String) variable);
        }
        else if (23 == variableId) {
            setResult((java.lang.String) variable);
        }
        else if (22 == variableId) {
            setPlayedOn((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setName(java.lang.String Name) {
        this.mName = Name;
        synchronized(this) {
            // Bit 0x1 marks the name. ORing keeps any bits that other setters set and that have
            // not been bound yet.
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding are told about the change under the same id that setVariable
        // accepts for it.
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    public java.lang.String getName() {
        return mName;
    }
    public void setResult(java.lang.String Result) {
        this.mResult = Result;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    public java.lang.String getResult() {
        return mResult;
    }
    public void setPlayedOn(java.lang.String PlayedOn) {
        this.mPlayedOn = PlayedOn;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    public java.lang.String getPlayedOn() {
        return mPlayedOn;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }




    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are read and cleared under the lock, so a setter that runs during this
            // pass sets a fresh bit for the next pass instead of losing it.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        java.lang.String name = mName;
        java.lang.String result = mResult;
        java.lang.String playedOn = mPlayedOn;
        // 0xa is result's bit 0x2 plus the full-rebind bit 0x8. For example, after only setResult
        // the flags are 0x2: mboundView3 is set, while the masks 0x9 and 0xc test zero and their
        // views are left alone.
        if ((dirtyFlags & 0xaL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, result);
        }
        // 0x9 combines the name bit 0x1 with the full-rebind bit 0x8.
        if ((dirtyFlags & 0x9L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvwOnlineRecentlyPlayedName, name);
        }
        // 0xc combines the played-on bit 0x4 with the full-rebind bit 0x8.
        if ((dirtyFlags & 0xcL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvwOnlineRecentlyPlayedOn, playedOn);
        }
    }
    /**
     * The flag bits for the dirty flags. These bits indicate
     * which fields or view logic has been changed since the
     * last time the flags were reset after binding.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public static LayoutListItemOnlineRecentMatchesBinding inflate(LayoutInflater inflater) {
        return  inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutListItemOnlineRecentMatchesBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, so the root gets no layout params from a
        // container.
        return bind(inflater.inflate(R.layout.layout_list_item_online_recent_matches, null, false), bindingComponent);
    }
    public static LayoutListItemOnlineRecentMatchesBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutListItemOnlineRecentMatchesBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry exactly this layout tag. Any other view fails here with a
        // RuntimeException that names the tag it found.
        if (!"layout/layout_list_item_online_recent_matches_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutListItemOnlineRecentMatchesBinding(bindingComponent, view);
    }
    public static LayoutListItemOnlineRecentMatchesBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutListItemOnlineRecentMatchesBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
    // Delegates to DataBindingUtil, which inflates the layout under the given parent and returns
    // the binding it creates for it.
    return android.databinding.DataBindingUtil.<LayoutListItemOnlineRecentMatchesBinding>inflate(inflater, R.layout.layout_list_item_online_recent_matches, root, attachToRoot, bindingComponent);
    }

    }
