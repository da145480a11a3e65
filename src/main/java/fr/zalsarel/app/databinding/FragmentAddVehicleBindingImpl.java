/*
 * Binds the add-vehicle screen layout to a FragmentAddVehicleViewModel so that the recycler view
 * shows the list held in the view model's vehicles LiveData. Setting the view model, or a change
 * in the observed LiveData, raises a bit in mDirtyFlags and requests a rebind. executeBindings
 * later takes and clears those bits under the object's lock, re-registers the LiveData observer
 * and passes the LiveData's current value to bindItemViewModels. The context variable is only
 * stored.
 */
package fr.zalsarel.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import fr.zalsarel.app.R;

public class FragmentAddVehicleBindingImpl extends FragmentAddVehicleBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array filled by mapBindings. Slot 0 is the
        // root and slot 1 is the recycler view, so these ids fill slots 2 to 6.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.add_vehicle_appbar, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.add_vehicle_toolbar_search, 4);
        sViewsWithIds.put(R.id.container, 5);
        sViewsWithIds.put(R.id.add_vehicle_list_loading, 6);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public FragmentAddVehicleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 7 sizes the bindings array to cover slots 0 through 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentAddVehicleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields. The vehicles LiveData uses slot 0, both in
        // onFieldChange and in executeBindings.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[2]
            , (androidx.core.widget.ContentLoadingProgressBar) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[3]
            );
        this.addVehicleRecyclerView.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This overwrites the all-ones start value of mDirtyFlags with 0x8, so the first pass
        // binds everything.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning drops any other pending bits. 0x8 alone falls inside the 0xb mask, so
                // the next executeBindings still reads and binds every value.
                mDirtyFlags = 0x8L;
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
        // Id 39 routes to setViewmodel and id 6 to setContext. Any other id returns false, which
        // tells the caller this binding has no such variable.
        if (39 == variableId) {
            setViewmodel((fr.zalsarel.app.ui.profile.addvehicle.FragmentAddVehicleViewModel) variable);
        }
        else if (6 == variableId) {
            setContext((android.content.Context) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewmodel(@Nullable fr.zalsarel.app.ui.profile.addvehicle.FragmentAddVehicleViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Bit 0x2 records a new view model, so the next pass re-reads vehicles and
            // re-registers its observer.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }
    /**
     * Only stores the context. It sets no dirty bit and requests no rebind, and executeBindings
     * never reads mContext.
     */
    public void setContext(@Nullable android.content.Context Context) {
        this.mContext = Context;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the LiveData registered by updateLiveDataRegistration(0, ...),
                // so the cast holds.
                return onChangeViewmodelVehicles((androidx.lifecycle.LiveData<java.util.List<fr.zalsarel.app.ui.utils.ItemViewModel>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelVehicles(androidx.lifecycle.LiveData<java.util.List<fr.zalsarel.app.ui.utils.ItemViewModel>> ViewmodelVehicles, int fieldId) {
        // A fieldId of 0 marks a change of the LiveData's value. Any other id returns false and
        // causes no rebind.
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
            // The bits are copied and cleared under the same lock the setters use, so a bit set
            // after this point is kept for the next pass rather than lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        fr.zalsarel.app.ui.profile.addvehicle.FragmentAddVehicleViewModel viewmodel = mViewmodel;
        java.util.List<fr.zalsarel.app.ui.utils.ItemViewModel> viewmodelVehiclesGetValue = null;
        androidx.lifecycle.LiveData<java.util.List<fr.zalsarel.app.ui.utils.ItemViewModel>> viewmodelVehicles = null;

        // The mask 0xb joins 0x1 (vehicles changed), 0x2 (view model set) and 0x8 (full
        // invalidation). The context bit 0x4 is not part of it.
        if ((dirtyFlags & 0xbL) != 0) {



                if (viewmodel != null) {
                    // read viewmodel.vehicles
                    viewmodelVehicles = viewmodel.getVehicles();
                }
                // This is called even with null, so a cleared or replaced view model no longer has
                // its old LiveData observed.
                updateLiveDataRegistration(0, viewmodelVehicles);


                if (viewmodelVehicles != null) {
                    // read viewmodel.vehicles.getValue()
                    viewmodelVehiclesGetValue = viewmodelVehicles.getValue();
                }
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // When the view model or its LiveData is null, the adapter receives a null list.
            fr.zalsarel.app.ui.utils.BindingAdaptersKt.bindItemViewModels(this.addVehicleRecyclerView, viewmodelVehiclesGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.vehicles
        flag 1 (0x2L): viewmodel
        flag 2 (0x4L): context
        flag 3 (0x8L): null
    flag mapping end*/
}
