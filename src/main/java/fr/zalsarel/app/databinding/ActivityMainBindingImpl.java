/*
 * Binds the main activity layout: the root coordinator layout and the navigation host fragment
 * container are found once at construction and handed to the ActivityMainBinding superclass. The
 * setters and setVariable only store the passed values in superclass fields. None of them sets a
 * dirty bit or requests a rebind, and executeBindings writes nothing to any view. The dirty-flag
 * word is shared by invalidateAll, hasPendingBindings and executeBindings, each of which reads or
 * writes it while synchronized on this.
 */
package fr.zalsarel.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import fr.zalsarel.app.R;

public class ActivityMainBindingImpl extends ActivityMainBinding  {

    /**
     * No included layouts, so mapBindings has none to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps the fragment container id to slot 1 of the bindings array; slot 0 holds the root
        // view, which is why the array length passed to mapBindings below is 2.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.nav_host_fragment, 1);
    }

    public ActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills a two-slot array; the private constructor
        // then casts slot 0 and slot 1, so the slot numbers here must match the cast order there.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields; the casted slots must line up with the
        // superclass constructor parameters in order.
        super(bindingComponent, root, 0
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (androidx.fragment.app.FragmentContainerView) bindings[1]
            );
        // Clears the root view's tag, then setRootTag attaches this binding to the root.
        this.coordinatorLayout.setTag(null);
        setRootTag(root);
        // Forces a first full pass, so hasPendingBindings reports work until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 is the only bit a full invalidation sets; any nonzero value counts as
                // pending.
                mDirtyFlags = 0x100L;
        }
        // Asks the base class to schedule executeBindings rather than binding inline.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock the writers take, so a flag set on another thread is seen
        // here.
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
        // Each numeric variable id selects one setter, and the cast throws ClassCastException if
        // the object has another type. An unknown id leaves every field untouched and returns
        // false, so callers can tell that the variable does not belong to this layout.
        if (24 == variableId) {
            setPercentPowerTime3((fr.zalsarel.app.ui.main.viewmodel.PercentPowerTimeViewModel) variable);
        }
        else if (22 == variableId) {
            setPercentPowerTime1((fr.zalsarel.app.ui.main.viewmodel.PercentPowerTimeViewModel) variable);
        }
        else if (23 == variableId) {
            setPercentPowerTime2((fr.zalsarel.app.ui.main.viewmodel.PercentPowerTimeViewModel) variable);
        }
        else if (21 == variableId) {
            setOtherPriceEmpty((java.lang.Boolean) variable);
        }
        else if (36 == variableId) {
            setUserPriceEmpty((java.lang.Boolean) variable);
        }
        else if (37 == variableId) {
            setVehicle((fr.zalsarel.core.internal.model.local.PersonalVehicle) variable);
        }
        else if (39 == variableId) {
            setViewmodel((fr.zalsarel.app.ui.main.viewmodel.MainViewModel) variable);
        }
        else if (4 == variableId) {
            setChargeStation((fr.zalsarel.core.internal.model.local.ChargeStation) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPercentPowerTime3(@Nullable fr.zalsarel.app.ui.main.viewmodel.PercentPowerTimeViewModel PercentPowerTime3) {
        this.mPercentPowerTime3 = PercentPowerTime3;
    }

    @Override
    public void setPercentPowerTime1(@Nullable fr.zalsarel.app.ui.main.viewmodel.PercentPowerTimeViewModel PercentPowerTime1) {
        this.mPercentPowerTime1 = PercentPowerTime1;
    }

    @Override
    public void setPercentPowerTime2(@Nullable fr.zalsarel.app.ui.main.viewmodel.PercentPowerTimeViewModel PercentPowerTime2) {
        this.mPercentPowerTime2 = PercentPowerTime2;
    }

    @Override
    public void setOtherPriceEmpty(@Nullable java.lang.Boolean OtherPriceEmpty) {
        this.mOtherPriceEmpty = OtherPriceEmpty;
    }

    @Override
    public void setUserPriceEmpty(@Nullable java.lang.Boolean UserPriceEmpty) {
        this.mUserPriceEmpty = UserPriceEmpty;
    }

    @Override
    public void setVehicle(@Nullable fr.zalsarel.core.internal.model.local.PersonalVehicle Vehicle) {
        this.mVehicle = Vehicle;
    }

    @Override
    public void setViewmodel(@Nullable fr.zalsarel.app.ui.main.viewmodel.MainViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
    }

    @Override
    public void setChargeStation(@Nullable fr.zalsarel.core.internal.model.local.ChargeStation ChargeStation) {
        this.mChargeStation = ChargeStation;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Every local field id, including ids outside 0 to 7, returns false, so no observable
        // change ever marks this binding dirty.
        switch (localFieldId) {
            default :
                return false;
            case 0 :
                return false;
            case 1 :
                return false;
            case 2 :
                return false;
            case 3 :
                return false;
            case 4 :
                return false;
            case 5 :
                return false;
            case 6 :
                return false;
            case 7 :
                return false;
        }
    }


    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flags, so hasPendingBindings turns false after the first pass.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
