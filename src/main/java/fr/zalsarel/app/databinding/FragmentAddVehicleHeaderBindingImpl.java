/*
 * Fills the add-vehicle header from a VehicleViewModel: the title shows metadata.model and the
 * children recycler view receives the details list through bindInnerItemViewModels. The model is
 * not observed, so the views change only when setItemViewModel or invalidateAll sets a dirty bit
 * and requests a rebind. executeBindings then takes and clears those bits under the lock and
 * pushes null-tolerant reads into both views.
 */
package fr.zalsarel.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentAddVehicleHeaderBindingImpl extends FragmentAddVehicleHeaderBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view ids are needed here. mapBindings fills 3 slots: 0 the root, 1 the title and 2
        // the children list.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentAddVehicleHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentAddVehicleHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing inside the view model is observed. Later changes to its
        // details or metadata show only after setItemViewModel is called again or the binding is
        // invalidated.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.fragmentAddVehicleHeaderChildren.setTag(null);
        this.fragmentAddVehicleHeaderTitle.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 falls within the 0x3 mask that executeBindings checks, so a full
                // invalidation rebinds both views.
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
        // Only id 15 is accepted. Any other id returns false.
        if (15 == variableId) {
            setItemViewModel((fr.zalsarel.app.ui.profile.addvehicle.items.VehicleViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemViewModel(@Nullable fr.zalsarel.app.ui.profile.addvehicle.items.VehicleViewModel ItemViewModel) {
        this.mItemViewModel = ItemViewModel;
        synchronized(this) {
            // Bit 0x1 marks a new model. notifyPropertyChanged then informs listeners on this
            // binding of variable 15.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are registered, so no field change can ever trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        fr.zalsarel.app.ui.profile.addvehicle.items.VehicleViewModel itemViewModel = mItemViewModel;
        java.util.List<fr.zalsarel.app.ui.profile.addvehicle.items.VehicleDetailsViewModel> itemViewModelDetails = null;
        fr.zalsarel.app.ui.profile.addvehicle.items.VehicleMetadata itemViewModelMetadata = null;
        java.lang.String itemViewModelMetadataModel = null;

        // The mask 0x3 joins 0x1 (model set) and 0x2 (full invalidation).
        if ((dirtyFlags & 0x3L) != 0) {



                if (itemViewModel != null) {
                    // read itemViewModel.details
                    itemViewModelDetails = itemViewModel.getDetails();
                    // read itemViewModel.metadata
                    itemViewModelMetadata = itemViewModel.getMetadata();
                }


                // If the model or its metadata is null, the model name stays null and the title is
                // set to null.
                if (itemViewModelMetadata != null) {
                    // read itemViewModel.metadata.model
                    itemViewModelMetadataModel = itemViewModelMetadata.getModel();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // A null model passes a null details list to the adapter.
            fr.zalsarel.app.ui.utils.BindingAdaptersKt.bindInnerItemViewModels(this.fragmentAddVehicleHeaderChildren, itemViewModelDetails);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fragmentAddVehicleHeaderTitle, itemViewModelMetadataModel);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
