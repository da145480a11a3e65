/*
 * Fills one brand row from its BrandViewModel and sends a click on the row container to that
 * model's onClick. Setting the model sets flag 0 and asks for a rebind. executeBindings clears the
 * flags, reads the name when flag 0 or 1 is set, and sets the title text. The click listener is
 * one object made in the constructor and attached on the first full pass. It reads mItemViewModel
 * when the click happens, so rebinding a recycled row to another brand needs no new listener.
 */
package fr.zalsarel.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds one brand row: its name, and a click on the row selects the brand.
 */
public class FragmentAddBrandItemBindingImpl extends FragmentAddBrandItemBinding implements fr.zalsarel.app.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback6;

    public FragmentAddBrandItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot count 2: container root (0), title (1).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentAddBrandItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The row has no observable fields, so the local field count is 0 and onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        this.container.setTag(null);
        this.fragmentAddBrandItemTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new fr.zalsarel.app.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 1 is the full-invalidate bit: through the 0x3 mask it covers the title, and
                // on its own it attaches the click listener.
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
        // As the branch shows, 15 selects the item model; any other id returns false.
        if (15 == variableId) {
            setItemViewModel((fr.zalsarel.app.ui.profile.addvehicle.items.BrandViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemViewModel(@Nullable fr.zalsarel.app.ui.profile.addvehicle.items.BrandViewModel ItemViewModel) {
        // Marks flag 0 only, so a new model rebinds the title but leaves the listener in place.
        this.mItemViewModel = ItemViewModel;
        synchronized(this) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        fr.zalsarel.app.ui.profile.addvehicle.items.BrandViewModel itemViewModel = mItemViewModel;
        // Stays null when the model is null, so setText then clears the title.
        java.lang.String itemViewModelName = null;

        if ((dirtyFlags & 0x3L) != 0) {

                if (itemViewModel != null) {
                    // read itemViewModel.name
                    itemViewModelName = itemViewModel.getName();
                }
        }
        // Only a full invalidate attaches the listener; the click reads the current model.
        if ((dirtyFlags & 0x2L) != 0) {

            this.container.setOnClickListener(mCallback6);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fragmentAddBrandItemTitle, itemViewModelName);
        }
    }
    /**
     * sourceId is not read, since this row has only one callback.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        fr.zalsarel.app.ui.profile.addvehicle.items.BrandViewModel itemViewModel = mItemViewModel;

        // A click before a model is set, or after it is set to null, does nothing.
        if (itemViewModel != null) {

            itemViewModel.onClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
