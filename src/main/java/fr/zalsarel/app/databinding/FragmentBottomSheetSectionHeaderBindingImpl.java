/*
 * Binds a BottomSheetSectionViewModel to a section header. Each pass sets the title text and shows
 * the accessory Button only when the model's accessory is non-null, and a click on that button is
 * forwarded to onClickAccessory. Setters and the bind pass share mDirtyFlags under a lock on this
 * binding: 0x1 marks a replaced model, and 0x2 marks a full refresh, which also attaches the click
 * listener.
 */
package fr.zalsarel.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentBottomSheetSectionHeaderBindingImpl extends FragmentBottomSheetSectionHeaderBinding implements fr.zalsarel.app.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Null because all three views are found through binding tags, none by id.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.Button mboundView2;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback4;

    public FragmentBottomSheetSectionHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots are mapped: 0 is the root ConstraintLayout, 1 the title and 2 the accessory
        // button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentBottomSheetSectionHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.bottomSheetSectionHeaderTitle.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.Button) bindings[2];
        this.mboundView2.setTag(null);
        // Stores this binding on the root view so that a later lookup from the view returns this
        // instance.
        setRootTag(root);
        // listeners
        mCallback4 = new fr.zalsarel.app.generated.callback.OnClickListener(this, 1);
        // The click wrapper, id 1, is built before this call so that the first pass, run with bit
        // 0x2, can attach it. This call replaces the all-ones start value of mDirtyFlags with 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigning 0x2 rather than OR-ing it in forces a full refresh, including reattaching the
        // listener.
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

    /**
     * Only variable id 15 is accepted. A value that is not a BottomSheetSectionViewModel or null
     * makes the cast throw. Other ids return false and change nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (15 == variableId) {
            setItemViewModel((fr.zalsarel.app.ui.map.bottom.items.BottomSheetSectionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Marks bit 0x1 only, so the next pass updates title and button visibility without reattaching
     * the listener. The callback reads mItemViewModel at click time in any case.
     */
    @Override
    public void setItemViewModel(@Nullable fr.zalsarel.app.ui.map.bottom.items.BottomSheetSectionViewModel ItemViewModel) {
        this.mItemViewModel = ItemViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    /**
     * No observable fields are tracked, so changes inside the model show only after a new
     * setItemViewModel or invalidateAll.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are snapshotted and cleared under the setters' lock, so bits set during the
        // pass schedule another pass instead of being cleared.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        fr.zalsarel.app.ui.map.bottom.items.BottomSheetSectionViewModel itemViewModel = mItemViewModel;
        java.lang.String itemViewModelTitle = null;
        java.lang.Object itemViewModelAccessory = null;
        boolean itemViewModelAccessoryNull = false;
        int itemViewModelAccessoryNullMboundView2AndroidViewViewGONEMboundView2AndroidVisibleInt0 = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null model leaves both title and accessory null. The title then gets null text
                // and the button is hidden.
                if (itemViewModel != null) {
                    // read itemViewModel.title
                    itemViewModelTitle = itemViewModel.getTitle();
                    // read itemViewModel.accessory
                    itemViewModelAccessory = itemViewModel.getAccessory();
                }


                // read itemViewModel.accessory == null
                itemViewModelAccessoryNull = (itemViewModelAccessory) == (null);
            // Only the accessory's nullness matters here, recorded as 0x8 for null or 0x4 for
            // non-null in the local copy. Any non-null accessory, whatever its type, makes the
            // button VISIBLE.
            if ((dirtyFlags & 0x3L) != 0) {
                if(itemViewModelAccessoryNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read itemViewModel.accessory == null ? View.GONE : View.VISIBLE
                itemViewModelAccessoryNullMboundView2AndroidViewViewGONEMboundView2AndroidVisibleInt0 = ((itemViewModelAccessoryNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }

        if ((dirtyFlags & 0x3L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bottomSheetSectionHeaderTitle, itemViewModelTitle);
                this.mboundView2.setVisibility(itemViewModelAccessoryNullMboundView2AndroidViewViewGONEMboundView2AndroidVisibleInt0);
        }
        // The button's listener is set only on a 0x2 pass, that is, after construction or
        // invalidateAll.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView2.setOnClickListener(mCallback4);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is ignored since mCallback4 is the only click wrapper. With no model set, the
        // click is dropped.
        fr.zalsarel.app.ui.map.bottom.items.BottomSheetSectionViewModel itemViewModel = mItemViewModel;
        // itemViewModel != null
        boolean itemViewModelJavaLangObjectNull = false;



        itemViewModelJavaLangObjectNull = (itemViewModel) != (null);
        if (itemViewModelJavaLangObjectNull) {


            itemViewModel.onClickAccessory();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
