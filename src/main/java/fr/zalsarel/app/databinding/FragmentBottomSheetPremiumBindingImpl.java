/*
 * Connects the premium bottom-sheet button to its view model. The constructor maps the two layout
 * views, creates one click listener and marks everything dirty, and executeBindings then installs
 * that listener on the button. Dirty-flag bits are guarded by synchronizing on the binding and
 * record what must be rebound: 0x1 for a new item view model and 0x2 for the listener binding. A
 * click reaches _internalCallbackOnClick, which reads the view model current at that moment and
 * calls its onClick only when it is non-null.
 */
package fr.zalsarel.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentBottomSheetPremiumBindingImpl extends FragmentBottomSheetPremiumBinding implements fr.zalsarel.app.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.view.View.OnClickListener mCallback8;

    public FragmentBottomSheetPremiumBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects two views from the layout. Index 0 is the root ConstraintLayout and index 1 is
        // the MaterialButton, matching how the private constructor reads them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentBottomSheetPremiumBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[1]
            );
        this.bottomSheetPremium.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback8 = new fr.zalsarel.app.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only bit 0x2 is enough here, because executeBindings acts on no other
                // bit.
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
        // 15 is the same id that setItemViewModel passes to notifyPropertyChanged. Any other id
        // returns false, telling the caller this layout has no such variable.
        if (15 == variableId) {
            setItemViewModel((fr.zalsarel.app.ui.map.bottom.items.BottomSheetPremiumViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItemViewModel(@Nullable fr.zalsarel.app.ui.map.bottom.items.BottomSheetPremiumViewModel ItemViewModel) {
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
            // Flags are copied and cleared under the lock, so any bit that another thread sets
            // while binding runs survives for the next pass.
            mDirtyFlags = 0;
        }
        fr.zalsarel.app.ui.map.bottom.items.BottomSheetPremiumViewModel ViewModel = mItemViewModel;

        // A new view model alone (bit 0x1) changes nothing here, because the click handler reads
        // mItemViewModel at click time. The listener is installed on the first pass, after
        // invalidateAll has set 0x2.
        if ((dirtyFlags & 0x2L) != 0) {

            this.bottomSheetPremium.setOnClickListener(mCallback8);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // ViewModel != null
        boolean ViewModelJavaLangObjectNull = false;
        // ViewModel
        fr.zalsarel.app.ui.map.bottom.items.BottomSheetPremiumViewModel ViewModel = mItemViewModel;


        ViewModelJavaLangObjectNull = (ViewModel) != (null);
        // A click that arrives before any view model is set, or after it is set to null, is
        // dropped.
        if (ViewModelJavaLangObjectNull) {


            ViewModel.onClick(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
