/*
 * Wraps the inflated add-tariffs layout: mapBindings fills a seven-slot array with the root
 * CoordinatorLayout at slot 0 and six views found by id at slots 1 to 6, and the private
 * constructor hands those six to the superclass. Dirty state lives in one long guarded by the
 * instance lock. invalidateAll sets it and schedules a pass, executeBindings clears it, and
 * hasPendingBindings reports whether a pass is still owed. A view model can be stored, but no step
 * reads it.
 */
package fr.zalsarel.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import fr.zalsarel.app.R;

/**
 * Concrete binding for fragment_add_tarrifs. Nothing in the layout reads the view model (the
 * fragment fills the list itself), so a binding pass only clears the dirty flag.
 */
public class FragmentAddTarrifsBindingImpl extends FragmentAddTarrifsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array. The highest slot, 6, plus root slot 0
     * gives the size 7 passed to mapBindings, so adding a view means raising both.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings has nothing to descend into.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.add_tariff_appbar, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.add_tariff_toolbar_search, 3);
        sViewsWithIds.put(R.id.container, 4);
        sViewsWithIds.put(R.id.add_tariff_list_loading, 5);
        sViewsWithIds.put(R.id.add_tariff_list_content, 6);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    /**
     * Walks the root's view tree once to fill the slot array, then delegates to the private
     * constructor.
     */
    public FragmentAddTarrifsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentAddTarrifsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means no observable fields are tracked, which is why onFieldChange
        // always returns false. The casts follow the superclass argument order, not slot order
        // (appbar 1, list 6, loading bar 5, search 3, container 4, toolbar 2), so each cast must
        // match the id mapped above.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.core.widget.ContentLoadingProgressBar) bindings[5]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[2]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Clears the tag the root carried from inflation once mapping has used it.
        this.mboundView0.setTag(null);
        // Stores this binding on the root so a later bind on the same view can return it.
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x2 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so earlier bits are dropped. executeBindings reads no
                // particular bit here, so any nonzero value only means a pass is owed.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock as the writers, so a flag set on another thread is seen here.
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
        // Only id 39 is accepted. The cast throws ClassCastException if the value is not that view
        // model type, and any other id returns false so the caller knows nothing was set.
        if (39 == variableId) {
            setViewmodel((fr.zalsarel.app.ui.profile.addtariffs.FragmentAddTariffsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * It also makes no notifyPropertyChanged call, so observers of this binding are not told of
     * the change.
     */
    @Override
    public void setViewmodel(@Nullable fr.zalsarel.app.ui.profile.addtariffs.FragmentAddTariffsViewModel Viewmodel) {
        // Stores the view model without requesting a rebind.
        this.mViewmodel = Viewmodel;
    }

    /**
     * Nothing is observed, so no field change ever marks the binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing makes hasPendingBindings return false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
