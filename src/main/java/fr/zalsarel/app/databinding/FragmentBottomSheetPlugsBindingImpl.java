/*
 * Implements the plugs bottom sheet binding. It pushes the item view model into the plug
 * RecyclerView through a binding adapter and forwards plug selections from the list back to the
 * view model. Setters and invalidateAll set bits in mDirtyFlags and request a rebind.
 * executeBindings then takes and clears those bits under the object lock and runs only the
 * adapters whose bits are set: 0x1 means a new view model, and 0x2 means a full rebind that
 * includes the one-time listener hookup.
 */
package fr.zalsarel.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentBottomSheetPlugsBindingImpl extends FragmentBottomSheetPlugsBinding implements fr.zalsarel.app.generated.callback.PlugChangeListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final fr.zalsarel.app.adapters.PlugChangeListener mCallback7;

    public FragmentBottomSheetPlugsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a two-slot array from the tagged views: slot 0 is the root
        // ConstraintLayout and slot 1 is the RecyclerView. This layout has no included layouts and
        // no id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentBottomSheetPlugsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        // Clears the tag that was used to find this view, now that the reference is stored.
        this.chargeStationVehiclePlugRecyclerView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback7 = new fr.zalsarel.app.generated.callback.PlugChangeListener(this, 1);
        // Overwrites the all-ones field initializer with the full-rebind bit, so the first pass
        // binds the view model and attaches the listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // 15 is the id that setItemViewModel passes to notifyPropertyChanged. Any other id returns
        // false, which tells the caller this layout has no such variable.
        if (15 == variableId) {
            setItemViewModel((fr.zalsarel.app.ui.map.bottom.items.BottomSheetPlugsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItemViewModel(@Nullable fr.zalsarel.app.ui.map.bottom.items.BottomSheetPlugsViewModel ItemViewModel) {
        this.mItemViewModel = ItemViewModel;
        synchronized(this) {
            // Sets only the view-model bit, so the next pass refreshes the list without
            // reattaching the selection listener.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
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
            // Snapshotting and clearing under the lock means a setter that runs during this pass
            // marks a fresh bit for the next pass instead of having it erased.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        fr.zalsarel.app.ui.map.bottom.items.BottomSheetPlugsViewModel itemViewModel = mItemViewModel;

        // Runs for a new view model or a full rebind, and the adapter receives null when no view
        // model is set. For example, after setItemViewModel alone the flags are 0x1, so only this
        // branch runs.
        if ((dirtyFlags & 0x3L) != 0) {
                fr.zalsarel.app.ui.utils.BindingAdaptersKt.bindPlugsViewModels(this.chargeStationVehiclePlugRecyclerView, itemViewModel);
        }
        // Only invalidateAll sets 0x2, so the listener is attached once per full rebind.
        if ((dirtyFlags & 0x2L) != 0) {
                fr.zalsarel.app.ui.utils.BindingAdapterUtils.bindOnSelectPlug(this.chargeStationVehiclePlugRecyclerView, mCallback7);
        }
    }
    // callback impls
    public final void _internalCallbackOnPlugChange(int sourceId , fr.zalsarel.app.ui.map.bottom.items.BottomSheetPlugViewModel plug) {
        // localize variables for thread safety
        // itemViewModel != null
        boolean itemViewModelJavaLangObjectNull = false;
        // itemViewModel
        fr.zalsarel.app.ui.map.bottom.items.BottomSheetPlugsViewModel itemViewModel = mItemViewModel;



        // The view model is read once into a local variable; when it is null, the plug change is
        // dropped.
        itemViewModelJavaLangObjectNull = (itemViewModel) != (null);
        if (itemViewModelJavaLangObjectNull) {



            itemViewModel.onSelectPlug(plug);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
