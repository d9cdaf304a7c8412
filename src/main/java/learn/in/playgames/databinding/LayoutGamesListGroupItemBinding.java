/*
 * Binds a list group row's four text views to opponent-name, mode, result and played-on strings,
 * and exposes a versus label and two image buttons that have no bound value. Each setter stores
 * its string, raises its own bit in mDirtyFlags and requests a rebind. executeBindings copies and
 * clears the flags under the lock and rewrites only the text views whose bit, or the
 * invalidate-all bit 0x10, is set. There is no included layout, so sIncludes is null and pending
 * work depends on the flags alone.
 */
package learn.in.playgames.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import learn.in.playgames.R;

public class LayoutGamesListGroupItemBinding extends ViewDataBinding  {

    private static final IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;

    static {
        // These are views with ids but no bound value: the versus text in slot 5 and the two image
        // buttons in slots 6 and 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvwGamesVs, 5);
        sViewsWithIds.put(R.id.imvGamesListShare, 6);
        sViewsWithIds.put(R.id.imvExpandCollapse, 7);
    }
    // views
    public final ImageButton imvExpandCollapse;
    public final ImageButton imvGamesListShare;
    private final RelativeLayout mboundView0;
    public final TextView tvwGamesMode;
    public final TextView tvwGamesOppName;
    public final TextView tvwGamesPlayedOn;
    public final TextView tvwGamesResult;
    public final TextView tvwGamesVs;
    // variables
    private String mOppName;
    private String mMode;
    private String mResult;
    private String mPlayedOn;
    // dirty flags, all set until the first binding pass
    private long mDirtyFlags = 0xffffffffffffffffL;

    public LayoutGamesListGroupItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // There are eight slots: 0 is the root, 1 to 4 are the bound text views, and 5 to 7 are
        // the id views from sViewsWithIds; the casts below rely on this order.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.imvExpandCollapse = (android.widget.ImageButton) bindings[7];
        this.imvGamesListShare = (android.widget.ImageButton) bindings[6];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The bound views' tags are cleared once they have been mapped.
        this.mboundView0.setTag(null);
        this.tvwGamesMode = (android.widget.TextView) bindings[2];
        this.tvwGamesMode.setTag(null);
        this.tvwGamesOppName = (android.widget.TextView) bindings[1];
        this.tvwGamesOppName.setTag(null);
        this.tvwGamesPlayedOn = (android.widget.TextView) bindings[3];
        this.tvwGamesPlayedOn.setTag(null);
        this.tvwGamesResult = (android.widget.TextView) bindings[4];
        this.tvwGamesResult.setTag(null);
        this.tvwGamesVs = (android.widget.TextView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all bits with 0x10, which every mask in executeBindings contains, so
                // the next pass writes all four texts.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Maps id 17 to the opponent name, 9 to the mode, 23 to the result and 22 to the played-on
        // text. Any other id returns false with no change, and a non-String value fails the cast.
        boolean variableSet = true;
        switch (variableId) {
            case 17 :
                setOppName((String) variable);
                break;
            case 9 :
                setMode((String) variable);
                break;
            case 23 :
                setResult((String) variable);
                break;
            case 22 :
                setPlayedOn((String) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setOppName(String OppName) {
        this.mOppName = OppName;
        // Each setter owns one bit: opponent name 0x1, mode 0x2, result 0x4 and played-on 0x8.
        // Setting it under the shared lock keeps it for the next pass if a pass is already
        // running.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners with the same id that setVariable routes here, then schedules the
        // pass.
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    public String getOppName() {
        return mOppName;
    }
    public void setMode(String Mode) {
        this.mMode = Mode;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    public String getMode() {
        return mMode;
    }
    public void setResult(String Result) {
        this.mResult = Result;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    public String getResult() {
        return mResult;
    }
    public void setPlayedOn(String PlayedOn) {
        this.mPlayedOn = PlayedOn;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    public String getPlayedOn() {
        return mPlayedOn;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear happen in one locked step, so a setter that races a pass leaves its
        // bit for the following pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String OppName = mOppName;
        java.lang.String Mode = mMode;
        java.lang.String Result = mResult;
        java.lang.String PlayedOn = mPlayedOn;
        // Each mask is one field's bit plus 0x10. For example, setMode then setResult before a
        // pass leaves 0x6: 0x6 & 0x12 and 0x6 & 0x14 are non-zero, so mode and result are
        // rewritten, while 0x11 and 0x18 give zero and the other two texts keep their old values.
        if ((dirtyFlags & 0x12L) != 0) {
            TextViewBindingAdapter.setText(this.tvwGamesMode, Mode);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            TextViewBindingAdapter.setText(this.tvwGamesOppName, OppName);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            TextViewBindingAdapter.setText(this.tvwGamesPlayedOn, PlayedOn);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            TextViewBindingAdapter.setText(this.tvwGamesResult, Result);
        }
    }
    public static LayoutGamesListGroupItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutGamesListGroupItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return DataBindingUtil.<LayoutGamesListGroupItemBinding>inflate(inflater, R.layout.layout_games_list_group_item, root, attachToRoot, bindingComponent);
    }
    public static LayoutGamesListGroupItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutGamesListGroupItemBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then binds the new root.
        return bind(inflater.inflate(R.layout.layout_games_list_group_item, null, false), bindingComponent);
    }
    public static LayoutGamesListGroupItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutGamesListGroupItemBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any root whose tag isn't this layout's tag and throws RuntimeException naming
        // the tag it found; a view with no tag fails the same way and the message shows null.
        if (!"layout/layout_games_list_group_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutGamesListGroupItemBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): OppName
        flag 1 (0x2L): Mode
        flag 2 (0x4L): Result
        flag 3 (0x8L): PlayedOn
        flag 4 (0x10L): null
    flag mapping end*/
}
