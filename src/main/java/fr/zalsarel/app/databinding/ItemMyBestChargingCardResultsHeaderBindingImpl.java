/*
 * Binds a header row to its view model, putting the title and button text into the two text views
 * and sending button clicks to viewModel.onClick. Two dirty bits are used: setViewModel sets 0x1
 * and invalidateAll sets 0x2. executeBindings reads and clears both bits under the lock, then
 * applies only what they call for. The click callback reads mViewModel when the click happens, so
 * a model set after the last bind still gets the click.
 */
package fr.zalsarel.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds the results header: description text, button text, and the button opens the results.
 */
public class ItemMyBestChargingCardResultsHeaderBindingImpl extends ItemMyBestChargingCardResultsHeaderBinding implements fr.zalsarel.app.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback27;

    public ItemMyBestChargingCardResultsHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 is the number of views to collect: bindings[0] is the root LinearLayout,
        // bindings[1] the title and bindings[2] the button. With no includes or id map, only these
        // three are found.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemMyBestChargingCardResultsHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are watched, which is why onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (com.google.android.material.textview.MaterialTextView) bindings[1]
            );
        // Clears the tags these views carried while being mapped.
        this.itemMyBestChargingCardResultsHeaderButton.setTag(null);
        this.itemMyBestChargingCardResultsHeaderTitle.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback27 = new fr.zalsarel.app.generated.callback.OnClickListener(this, 1);
        // Sets only bit 0x2, and the 0x3 mask covers it, so the first pass both sets the texts and
        // attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 is replaced; this loses nothing,
                // because 0x2 alone already refreshes both texts.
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
        // 38 is the only variable id this binding accepts, and it is the same id setViewModel
        // notifies.
        if (38 == variableId) {
            setViewModel((fr.zalsarel.app.ui.mybestchargingcard.results.adapter.MyBestChargingCardResultsHeaderViewModel) variable);
        }
        else {
            // Any other id is reported as not set, so the caller can try elsewhere.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable fr.zalsarel.app.ui.mybestchargingcard.results.adapter.MyBestChargingCardResultsHeaderViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(38);
        // The rebind is scheduled, not run here, so the new texts show on the next pass or on
        // executePendingBindings.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under the lock means a change made during this pass sets
        // fresh bits and gets another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        fr.zalsarel.app.ui.mybestchargingcard.results.adapter.MyBestChargingCardResultsHeaderViewModel viewModel = mViewModel;
        java.lang.String viewModelTitle = null;
        java.lang.String viewModelButtonTitle = null;

        // Example: after only setViewModel the flags are 0x1, so the texts are refreshed but the
        // listener is not reattached; after invalidateAll they are 0x2, so both happen.
        if ((dirtyFlags & 0x3L) != 0) {

                // With no model, both texts stay null and are passed to setText as null.
                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                    // read viewModel.buttonTitle
                    viewModelButtonTitle = viewModel.getButtonTitle();
                }
        }
        // Only a full invalidate attaches the listener; the click reads the current model.
        if ((dirtyFlags & 0x2L) != 0) {

            this.itemMyBestChargingCardResultsHeaderButton.setOnClickListener(mCallback27);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemMyBestChargingCardResultsHeaderButton, viewModelButtonTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemMyBestChargingCardResultsHeaderTitle, viewModelTitle);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        fr.zalsarel.app.ui.mybestchargingcard.results.adapter.MyBestChargingCardResultsHeaderViewModel viewModel = mViewModel;

        // A click while no model is set does nothing.
        if (viewModel != null) {

            viewModel.onClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
