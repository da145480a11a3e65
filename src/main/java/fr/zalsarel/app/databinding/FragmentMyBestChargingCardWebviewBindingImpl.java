/*
 * Concrete binding for the web view screen. mapBindings fills four slots: 0 for the root, and 1 to
 * 3 for the container, WebView and loading bar, which go to the parent constructor. The
 * constructor ends with invalidateAll. The rebind it requests only clears the flags, since
 * executeBindings updates no view.
 */
package fr.zalsarel.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import fr.zalsarel.app.R;
import fr.zalsarel.app.ui.mybestchargingcard.webview.FragmentMyBestChargingCardWebViewModel;

public class FragmentMyBestChargingCardWebviewBindingImpl extends FragmentMyBestChargingCardWebviewBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers must match the casts in the private constructor: 1 is the container, 2 the
        // WebView, 3 the loading bar.
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(R.id.my_best_charging_card_webview, 2);
        sViewsWithIds.put(R.id.my_best_charging_card_webview_loading, 3);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout rootView;

    /**
     * Array size 4 covers slots 0 to 3.
     */
    public FragmentMyBestChargingCardWebviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentMyBestChargingCardWebviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.webkit.WebView) bindings[2]
            , (androidx.core.widget.ContentLoadingProgressBar) bindings[3]
            );
        // The root's tag is cleared and the binding stored on the root view before the first
        // rebind is requested.
        this.rootView = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.rootView.setTag(null);
        setRootTag(root);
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
        // Returns true only for id 39, after casting the value to the web view model type.
        boolean variableSet = true;
        if (39 == variableId) {
            setViewmodel((FragmentMyBestChargingCardWebViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable FragmentMyBestChargingCardWebViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clears pending state; afterwards hasPendingBindings returns false until invalidateAll
        // runs again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
