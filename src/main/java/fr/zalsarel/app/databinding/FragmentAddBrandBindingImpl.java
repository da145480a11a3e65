/*
 * Keeps the add brand screen's recycler view in step with the brands list of its
 * FragmentAddBrandViewModel. Setting the view model, or a change of the observed brands LiveData,
 * sets a bit in mDirtyFlags and leads to a rebind. executeBindings then takes and clears the flags
 * under the lock, reads viewmodel.brands, registers it again as local field 0 and passes its
 * current value to bindItemViewModels. The context variable is stored but marks nothing dirty.
 */
package fr.zalsarel.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import fr.zalsarel.app.R;

/**
 * Binds the add brand screen: the view model's brands fill the recycler view.
 */
public class FragmentAddBrandBindingImpl extends FragmentAddBrandBinding {

    /**
     * There are no included layouts, so mapBindings looks only at tags and the id table.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 2 to 6 are found by view id; slot 0 (root) and slot 1 (recycler view) by their tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.add_brand_appbar, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.add_brand_toolbar_search, 4);
        sViewsWithIds.put(R.id.container, 5);
        sViewsWithIds.put(R.id.add_brand_list_loading, 6);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    /**
     * mapBindings walks the inflated tree into a 7-slot array, placing tagged views by their tag
     * index and untagged views with an id by the table above.
     */
    public FragmentAddBrandBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentAddBrandBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the brands LiveData observed under local id 0.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[2]
            , (androidx.core.widget.ContentLoadingProgressBar) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[3]
            );
        // The tags only served to find these views; they are cleared once found.
        this.addBrandRecyclerView.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag links the root view to this binding, so a later bind on the same view can
        // find it.
        setRootTag(root);
        // Sets the full-invalidate flag so that the first executeBindings binds everything.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: flag 3 alone already selects every binding through the
                // 0xb mask.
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
        // As the branches show, 39 selects the view model and 6 the context; any other id returns
        // false, so the caller can tell this layout lacks that variable.
        if (39 == variableId) {
            setViewmodel((fr.zalsarel.app.ui.profile.addvehicle.FragmentAddBrandViewModel) variable);
        }
        else if (6 == variableId) {
            setContext((android.content.Context) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable fr.zalsarel.app.ui.profile.addvehicle.FragmentAddBrandViewModel Viewmodel) {
        // Stores the model, then marks flag 1, then notifies observers of property 39, then
        // schedules the rebind that reads the new model.
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }
    /**
     * Only stored: nothing in the layout reads the context.
     */
    @Override
    public void setContext(@Nullable android.content.Context Context) {
        this.mContext = Context;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the brands LiveData registered in executeBindings, which is the
                // only call that fills slot 0, so the cast holds.
                return onChangeViewmodelBrands((androidx.lifecycle.LiveData<java.util.List<fr.zalsarel.app.ui.utils.ItemViewModel>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelBrands(androidx.lifecycle.LiveData<java.util.List<fr.zalsarel.app.ui.utils.ItemViewModel>> ViewmodelBrands, int fieldId) {
        // fieldId 0 means the LiveData value changed; only then is flag 0 set, and returning true
        // lets the base class schedule the rebind.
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
        // Snapshots and clears the flags under the lock, so changes that arrive during binding set
        // fresh bits for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        fr.zalsarel.app.ui.profile.addvehicle.FragmentAddBrandViewModel viewmodel = mViewmodel;
        java.util.List<fr.zalsarel.app.ui.utils.ItemViewModel> viewmodelBrandsGetValue = null;
        androidx.lifecycle.LiveData<java.util.List<fr.zalsarel.app.ui.utils.ItemViewModel>> viewmodelBrands = null;

        // 0xb is flags 0, 1 and 3 (brands, viewmodel, full invalidate).
        if ((dirtyFlags & 0xbL) != 0) {

                if (viewmodel != null) {
                    // read viewmodel.brands
                    viewmodelBrands = viewmodel.getBrands();
                }
                // Registering on every pass drops the old LiveData when the model or its brands
                // object changes; with a null model it registers null and stops observing.
                updateLiveDataRegistration(0, viewmodelBrands);

                if (viewmodelBrands != null) {
                    // read viewmodel.brands.getValue()
                    viewmodelBrandsGetValue = viewmodelBrands.getValue();
                }
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // Runs even when the model or list is null, and then passes null on to
            // bindItemViewModels.
            fr.zalsarel.app.ui.utils.BindingAdaptersKt.bindItemViewModels(this.addBrandRecyclerView, viewmodelBrandsGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.brands
        flag 1 (0x2L): viewmodel
        flag 2 (0x4L): context
        flag 3 (0x8L): null
    flag mapping end*/
}
