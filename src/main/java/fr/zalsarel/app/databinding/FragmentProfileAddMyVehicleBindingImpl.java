/*
 * Keeps the row's button icon in step with isPremium. setIsPremium stores the value, sets dirty
 * bit 0x1 and asks for a rebind; executeBindings later reads the stored value once and sets or
 * removes the lock icon. invalidateAll sets bit 0x2 instead, and both bits pass the same 0x3 mask,
 * so a full refresh and a premium change take one path. The bits live in one long guarded by the
 * instance lock and are shared by the setter, hasPendingBindings and executeBindings.
 */
package fr.zalsarel.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import fr.zalsarel.app.R;

/**
 * Binds the "add a vehicle" row: without premium the button carries a lock icon.
 */
public class FragmentProfileAddMyVehicleBindingImpl extends FragmentProfileAddMyVehicleBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is looked up by id, so there is no id table; the root takes slot 0 and the
        // button slot 1 of the two-slot array.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentProfileAddMyVehicleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 2 covers the root and the button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentProfileAddMyVehicleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags of both mapped views are cleared after mapping.
        this.myVehicleActionButton.setTag(null);
        setRootTag(root);
        // Sets bit 0x2, so the first pass draws the icon even if setIsPremium is never called; it
        // shows the lock because null unboxes to false.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns, dropping a pending 0x1. No update is lost, because 0x2 alone passes the
                // 0x3 mask and the pass reads the current mIsPremium.
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 13 is taken, the same id that setIsPremium announces. A non-Boolean value throws
        // ClassCastException, and any other id returns false.
        if (13 == variableId) {
            setIsPremium((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsPremium(@Nullable java.lang.Boolean IsPremium) {
        this.mIsPremium = IsPremium;
        synchronized(this) {
            // ORs, so a pending full refresh (0x2) is kept.
            mDirtyFlags |= 0x1L;
        }
        // Tells property listeners now. The rebind is scheduled rather than run here, so several
        // calls can share one pass.
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and clears under the lock: a setter that runs after this point sets fresh
            // bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so the unbox and the icon choice see the same value.
        java.lang.Boolean isPremium = mIsPremium;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsPremium = false;
        android.graphics.drawable.Drawable isPremiumMyVehicleActionButtonAndroidDrawableIcLock = null;

        // Example: isPremium TRUE unboxes to true and gives a null icon. FALSE or null unboxes to
        // false and loads ic_lock through AppCompatResources with the button's context.
        if ((dirtyFlags & 0x3L) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(isPremium)
                androidxDatabindingViewDataBindingSafeUnboxIsPremium = androidx.databinding.ViewDataBinding.safeUnbox(isPremium);

                // read isPremium ? null : @drawable/ic_lock
                isPremiumMyVehicleActionButtonAndroidDrawableIcLock = (androidxDatabindingViewDataBindingSafeUnboxIsPremium) ? (null) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(myVehicleActionButton.getContext(), R.drawable.ic_lock));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // A null icon removes any lock set by an earlier pass.
            this.myVehicleActionButton.setIcon(isPremiumMyVehicleActionButtonAndroidDrawableIcLock);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isPremium
        flag 1 (0x2L): null
    flag mapping end*/
}
