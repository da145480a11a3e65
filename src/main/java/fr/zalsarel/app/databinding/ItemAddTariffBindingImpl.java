/*
 * Turns the current sales company and view model into the row's views, and turns the user's switch
 * changes back into view model calls. The constructor finds the views, creates the switch listener
 * and marks everything dirty. Each setter stores its value, sets one dirty bit and schedules a
 * pass. executeBindings takes the bits and updates only the views that depend on them. The values
 * are read under no lock; only mDirtyFlags is guarded by synchronizing on this.
 */
package fr.zalsarel.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds one tariff row: company name, operator and customer-only label; the switch shows whether
 * the view model holds the company in its selection and reports the user's changes to it.
 */
public class ItemAddTariffBindingImpl extends ItemAddTariffBinding implements fr.zalsarel.app.generated.callback.OnCheckedChangeListener.Listener {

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
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback21;

    public ItemAddTariffBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot count 5: root (0), title (1), provider (2), customer-only label (3), switch (4).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    /**
     * The local field count is 0 because no observable field is watched, which is why
     * onFieldChange always returns false.
     */
    private ItemAddTariffBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[4]
            , (com.google.android.material.textview.MaterialTextView) bindings[1]
            , (com.google.android.material.textview.MaterialTextView) bindings[2]
            , (com.google.android.material.textview.MaterialTextView) bindings[3]
            );
        // These tags let mapBindings find each view; clearing them leaves setTag free for other
        // uses of the views.
        this.itemAddPlanSwitch.setTag(null);
        this.itemAddPlanTitle.setTag(null);
        this.itemAddProviderTitle.setTag(null);
        this.itemAddTariffCustomerOnly.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root, so a later bind() on the same view returns it.
        setRootTag(root);
        // listeners
        mCallback21 = new fr.zalsarel.app.generated.callback.OnCheckedChangeListener(this, 1);
        // Runs last, after every view field and the listener are set, because the pass it
        // schedules uses them all.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value with bit 0x4 alone; both masks in
                // executeBindings include 0x4, so a full pass updates every view.
                mDirtyFlags = 0x4L;
        }
        // Schedules executeBindings for a later frame instead of running it now, so several setter
        // calls cost one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from a setter call until the next pass clears the bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 27 and 38 are the same ids the setters pass to notifyPropertyChanged; any other id
        // returns false, and a value of the wrong type throws ClassCastException on the cast.
        if (27 == variableId) {
            setSalesCompany((fr.zalsarel.core.internal.model.local.ElectricitySalesCompany) variable);
        }
        else if (38 == variableId) {
            setViewModel((fr.zalsarel.app.ui.profile.addtariffs.FragmentAddTariffsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSalesCompany(@Nullable fr.zalsarel.core.internal.model.local.ElectricitySalesCompany SalesCompany) {
        // The field is written before the bit is set, so the pass that the bit triggers sees the
        // new company.
        this.mSalesCompany = SalesCompany;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells any listener registered through addOnPropertyChangedCallback that the sales
        // company changed.
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable fr.zalsarel.app.ui.profile.addtariffs.FragmentAddTariffsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and cleared under the lock, so a setter that runs during the pass
        // sets fresh bits and triggers one more pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        fr.zalsarel.core.internal.model.local.ElectricitySalesCompany salesCompany = mSalesCompany;
        fr.zalsarel.app.ui.profile.addtariffs.FragmentAddTariffsViewModel viewModel = mViewModel;
        java.lang.String salesCompanyName = null;
        java.lang.String salesCompanyOperator = null;
        int salesCompanyTariffForCustomersOnlyLabelVisibility = 0;
        boolean viewModelIsSalesCompanySelectedSalesCompany = false;

        // 0x5 means the company (0x1) or a full invalidate (0x4). With only setViewModel called
        // the bits are 0x2: 0x2 & 0x5 is 0, so the texts stay as they are, while 0x2 & 0x7 is 2,
        // so the switch is still recomputed.
        if ((dirtyFlags & 0x5L) != 0) {

                // A null company leaves both texts null and the visibility at 0, which is
                // View.VISIBLE, so the customer-only label shows.
                if (salesCompany != null) {
                    // read salesCompany.name
                    salesCompanyName = salesCompany.getName();
                    // read salesCompany.operator
                    salesCompanyOperator = salesCompany.getOperator();
                    // read salesCompany.tariffForCustomersOnlyLabelVisibility
                    salesCompanyTariffForCustomersOnlyLabelVisibility = salesCompany.getTariffForCustomersOnlyLabelVisibility();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

                // The switch needs both values; if either is null it is set to unchecked.
                if (viewModel != null && salesCompany != null) {
                    // read viewModel.isSalesCompanySelected(salesCompany)
                    viewModelIsSalesCompanySelectedSalesCompany = viewModel.isSalesCompanySelected(salesCompany);
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemAddPlanTitle, salesCompanyName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemAddProviderTitle, salesCompanyOperator);
            this.itemAddTariffCustomerOnly.setVisibility(salesCompanyTariffForCustomersOnlyLabelVisibility);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The listener is detached while the state is set, so a recycled row reports only the
            // user's own changes.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.itemAddPlanSwitch, (android.widget.CompoundButton.OnCheckedChangeListener)null, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.itemAddPlanSwitch, viewModelIsSalesCompanySelectedSalesCompany);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.itemAddPlanSwitch, (android.widget.CompoundButton.OnCheckedChangeListener)mCallback21, (androidx.databinding.InverseBindingListener)null);
        }
    }
    /**
     * Reads the fields at the moment of the change, not the values from the last pass; if either
     * is null the change is dropped.
     */
    @Override
    public final void _internalCallbackOnCheckedChanged(int sourceId , android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
        // localize variables for thread safety
        fr.zalsarel.core.internal.model.local.ElectricitySalesCompany salesCompany = mSalesCompany;
        fr.zalsarel.app.ui.profile.addtariffs.FragmentAddTariffsViewModel viewModel = mViewModel;

        if (viewModel != null && salesCompany != null) {

            viewModel.checkSalesCompaniesChange(salesCompany, callbackArg_1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): salesCompany
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
