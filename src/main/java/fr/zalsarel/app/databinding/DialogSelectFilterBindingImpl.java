/*
 * Concrete filter dialog binding that pushes the view model's free-only and open-only flags into
 * the two switches. setViewmodel, or setVariable with id 39, stores the view model and sets dirty
 * bit 0x1; invalidateAll sets bit 0x2. executeBindings reacts to either bit by reading both flags
 * and setting both switches. The binding runs one way only: nothing here listens to the switches
 * or to the view model, so the switches refresh only when a flag is set.
 */
package fr.zalsarel.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import fr.zalsarel.app.R;

public class DialogSelectFilterBindingImpl extends DialogSelectFilterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Only the title views are found by id, at slots 3 and 4. The switches (slots 1 and 2) and
        // the root (slot 0) are picked up another way, and their tags are cleared in the
        // constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dialog_select_filter_free_only_title, 3);
        sViewsWithIds.put(R.id.dialog_select_filter_open_only_title, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogSelectFilterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots, 0 to 4: the root, two switches and two titles.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DialogSelectFilterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parent-constructor order: free-only switch (slot 1), its title (3), open-only switch
        // (2), its title (4).
        super(bindingComponent, root, 0
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[1]
            , (com.google.android.material.textview.MaterialTextView) bindings[3]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[2]
            , (com.google.android.material.textview.MaterialTextView) bindings[4]
            );
        // Clears the tags that marked the two switches for binding.
        this.dialogSelectFilterFreeOnlySwitch.setTag(null);
        this.dialogSelectFilterOpenOnlySwitch.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Full invalidation; executeBindings treats it like a new view model and reapplies
                // both switches.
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
        // Only id 39 is accepted; any other id returns false.
        if (39 == variableId) {
            setViewmodel((fr.zalsarel.app.ui.map.FragmentMapViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable fr.zalsarel.app.ui.map.FragmentMapViewModel viewmodel) {
        this.mViewmodel = viewmodel;
        synchronized(this) {
            // ORs in 0x1, so a full invalidation still pending (0x2) is kept, giving 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of property 39, then schedules a rebind.
        notifyPropertyChanged(39);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewmodelFilterFree = false;
        fr.zalsarel.app.ui.map.FragmentMapViewModel viewmodel = mViewmodel;
        boolean viewmodelFilterOpen = false;

        // Either bit triggers the pass. If no view model is set, both values stay false and both
        // switches end up unchecked. Example: setViewmodel with filterFree true and filterOpen
        // false sets 0x1, so the free-only switch is checked and the open-only switch is
        // unchecked.
        if ((dirtyFlags & 0x3L) != 0) {
                if (viewmodel != null) {
                    // read viewmodel.filterFree
                    viewmodelFilterFree = viewmodel.isFilterFree();
                    // read viewmodel.filterOpen
                    viewmodelFilterOpen = viewmodel.isFilterOpen();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // CompoundButtonBindingAdapter.setChecked leaves a switch alone if it already has the
            // requested state.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.dialogSelectFilterFreeOnlySwitch, viewmodelFilterFree);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.dialogSelectFilterOpenOnlySwitch, viewmodelFilterOpen);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
