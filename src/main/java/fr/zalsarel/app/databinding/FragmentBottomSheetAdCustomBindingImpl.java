/*
 * Binds a bottom-sheet card whose root is a MaterialCardView and which includes the custom_ad
 * layout as a nested CustomAdBinding. Setting the ad callback marks a dirty bit and schedules a
 * rebind. executeBindings then copies the callback into the nested binding and runs that binding's
 * pending work. The nested binding is watched as local field 0, so its changes come back through
 * onFieldChange. The item view model is only stored.
 */
package fr.zalsarel.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentBottomSheetAdCustomBindingImpl extends FragmentBottomSheetAdCustomBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The table has two slots, one per bound view: the root at index 0 includes custom_ad,
        // whose binding lands in slot 1 of the mapped array.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, 
            new String[] {"custom_ad"},
            new int[] {1},
            new int[] {fr.zalsarel.app.R.layout.custom_ad});
        sViewsWithIds = null;
    }
    @NonNull
    private final com.google.android.material.card.MaterialCardView mboundView0;

    public FragmentBottomSheetAdCustomBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree into a 2-slot array: slot 0 is the root card, slot 1
        // the included CustomAdBinding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentBottomSheetAdCustomBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves field 0 for observing the included binding.
        super(bindingComponent, root, 1
            , (fr.zalsarel.app.databinding.CustomAdBinding) bindings[1]
            );
        // Makes the nested binding report to this one as its container, so its rebind requests are
        // routed through this binding.
        setContainedBinding(this.mapViewCustomAd);
        this.mboundView0 = (com.google.android.material.card.MaterialCardView) bindings[0];
        // Clearing the tag removes the layout marker that mapBindings used to find the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is the full-refresh bit; assigning instead of OR-ing replaces any
                // earlier bits, and the 0xc mask in executeBindings still catches it.
                mDirtyFlags = 0x8L;
        }
        // The nested binding is refreshed too, so a full invalidate reaches the included views.
        mapViewCustomAd.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Work is pending if this binding has bits set or the nested binding has its own
            // pending bindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mapViewCustomAd.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 15 and 10 are the same ids the setters pass to notifyPropertyChanged; any other id
        // returns false.
        if (15 == variableId) {
            setItemViewModel((fr.zalsarel.app.ui.map.bottom.items.BottomSheetAdViewModel) variable);
        }
        else if (10 == variableId) {
            setCustomAdCallback((fr.zalsarel.app.ui.utils.CustomAdCallback) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemViewModel(@Nullable fr.zalsarel.app.ui.map.bottom.items.BottomSheetAdViewModel ItemViewModel) {
        // No dirty bit is set and no rebind is requested, so setting the view model alone changes
        // no view.
        this.mItemViewModel = ItemViewModel;
    }
    @Override
    public void setCustomAdCallback(@Nullable fr.zalsarel.app.ui.utils.CustomAdCallback CustomAdCallback) {
        this.mCustomAdCallback = CustomAdCallback;
        synchronized(this) {
            // Bit 0x4 falls inside the 0xc mask checked in executeBindings.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The nested binding gets the same lifecycle owner so its observers follow this fragment's
        // lifecycle.
        mapViewCustomAd.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMapViewCustomAd((fr.zalsarel.app.databinding.CustomAdBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMapViewCustomAd(fr.zalsarel.app.databinding.CustomAdBinding MapViewCustomAd, int fieldId) {
        // Only field id 0 counts; it sets bit 0x1, which is outside the 0xc mask, so it leads only
        // to a pass that runs executeBindingsOn.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a setter running during binding
            // sets bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        fr.zalsarel.app.ui.utils.CustomAdCallback customAdCallback = mCustomAdCallback;
        // Example: after setCustomAdCallback the flags are 0x4, and 0x4 & 0xc is nonzero, so
        // setCallback runs; flags of 0x1 alone skip it.
        if ((dirtyFlags & 0xcL) != 0) {
            this.mapViewCustomAd.setCallback(customAdCallback);
        }
        executeBindingsOn(mapViewCustomAd);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
