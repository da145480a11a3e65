/*
 * Fills one recommended tariff row from the sales company and sends switch changes to the results
 * view model. The constructor maps eleven slots, creates the switch listener and marks everything
 * dirty. Only setSalesCompany schedules a pass. executeBindings then updates every bound view, the
 * switch included, from the company alone. The view model is read only inside the switch callback,
 * so it can be set at any time before the user toggles.
 */
package fr.zalsarel.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import fr.zalsarel.app.R;

/**
 * Binds one recommended tariff: names, estimated monthly cost, coverage and labels from the sales
 * company; the switch shows whether the user holds the tariff and reports the user's changes to
 * the results view model.
 */
public class ItemMyBestChargingCardAddTariffBindingImpl extends ItemMyBestChargingCardAddTariffBinding implements fr.zalsarel.app.generated.callback.OnCheckedChangeListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 7 are bound views found by tag; the three containers are found by id.
        sViewsWithIds = new android.util.SparseIntArray();
        // These containers carry no binding expression, so mapBindings finds them by id and puts
        // them in slots 8 to 10.
        sViewsWithIds.put(R.id.add_tariff_horizontal_layout, 8);
        sViewsWithIds.put(R.id.add_tariff_details, 9);
        sViewsWithIds.put(R.id.add_tariff_prices, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback26;

    public ItemMyBestChargingCardAddTariffBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots: the root as slot 0, seven bound views as slots 1 to 7, and the three
        // containers.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemMyBestChargingCardAddTariffBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base constructor's parameter order, not slot order, so a change to
        // the layout must keep both in step.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.ImageView) bindings[1]
            , (com.google.android.material.textview.MaterialTextView) bindings[7]
            , (com.google.android.material.textview.MaterialTextView) bindings[6]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[5]
            , (com.google.android.material.textview.MaterialTextView) bindings[2]
            , (com.google.android.material.textview.MaterialTextView) bindings[3]
            , (com.google.android.material.textview.MaterialTextView) bindings[4]
            );
        // Only the tagged views in slots 1 to 7 and the root have their tags cleared; the three
        // containers found by id have no such tag.
        this.checkboxImage.setTag(null);
        this.coverage.setTag(null);
        this.estimatedMonthlyCost.setTag(null);
        this.itemAddPlanSwitch.setTag(null);
        this.itemAddPlanTitle.setTag(null);
        this.itemAddProviderTitle.setTag(null);
        this.materialTextView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback26 = new fr.zalsarel.app.generated.callback.OnCheckedChangeListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone; the 0x6 mask below includes it, so the first pass sets every view.
                mDirtyFlags = 0x4L;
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
        // 38 and 27 match the ids in the other rows' bindings; an unknown id returns false.
        if (38 == variableId) {
            setViewModel((fr.zalsarel.app.ui.mybestchargingcard.results.FragmentMyBestChargingCardResultsViewModel) variable);
        }
        else if (27 == variableId) {
            setSalesCompany((fr.zalsarel.core.internal.model.local.ElectricitySalesCompany) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stored: the view model is read when the switch changes, not by any view.
     */
    @Override
    public void setViewModel(@Nullable fr.zalsarel.app.ui.mybestchargingcard.results.FragmentMyBestChargingCardResultsViewModel ViewModel) {
        // Sets no dirty bit and calls neither notifyPropertyChanged nor requestRebind, so bit 0x1
        // is never set and this call alone leaves hasPendingBindings unchanged.
        this.mViewModel = ViewModel;
    }
    @Override
    public void setSalesCompany(@Nullable fr.zalsarel.core.internal.model.local.ElectricitySalesCompany SalesCompany) {
        // The field is set before bit 0x2, so the pass that follows reads the new company.
        this.mSalesCompany = SalesCompany;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Tells property-change listeners added to this binding that the sales company changed.
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and cleared under the lock, so a setSalesCompany call that runs
        // during the pass schedules a new one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        fr.zalsarel.core.internal.model.local.ElectricitySalesCompany salesCompany = mSalesCompany;
        java.lang.String salesCompanyName = null;
        java.lang.String salesCompanyOperator = null;
        java.lang.String salesCompanyEstimatedMonthlyCost = null;
        java.lang.String salesCompanyCoverage = null;
        int salesCompanyTariffForCustomersOnlyLabelVisibility = 0;
        boolean salesCompanyAlreadyAdded = false;
        int salesCompanyAlreadyAddedViewVISIBLEViewGONE = 0;
        boolean salesCompanySelected = false;

        // 0x6 is the sales company (0x2) or a full invalidate (0x4).
        if ((dirtyFlags & 0x6L) != 0) {

                // With a null company every text is null, the customer-only label gets visibility
                // 0 (View.VISIBLE), the already-added image is GONE and the switch is unchecked.
                if (salesCompany != null) {
                    // read salesCompany.name
                    salesCompanyName = salesCompany.getName();
                    // read salesCompany.operator
                    salesCompanyOperator = salesCompany.getOperator();
                    // read salesCompany.estimatedMonthlyCost
                    salesCompanyEstimatedMonthlyCost = salesCompany.getEstimatedMonthlyCost();
                    // read salesCompany.coverage
                    salesCompanyCoverage = salesCompany.getCoverage();
                    // read salesCompany.tariffForCustomersOnlyLabelVisibility
                    salesCompanyTariffForCustomersOnlyLabelVisibility = salesCompany.getTariffForCustomersOnlyLabelVisibility();
                    // read salesCompany.isAlreadyAdded
                    salesCompanyAlreadyAdded = salesCompany.isAlreadyAdded();
                    // read salesCompany.selected
                    salesCompanySelected = salesCompany.getSelected();
                }

                // read salesCompany.isAlreadyAdded ? View.VISIBLE : View.GONE
                salesCompanyAlreadyAddedViewVISIBLEViewGONE = ((salesCompanyAlreadyAdded) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // The same mask guards every view. For example, setSalesCompany alone gives bits 0x2, and
        // 0x2 & 0x6 is 2, so the texts, the images and the switch are all set again together.
        if ((dirtyFlags & 0x6L) != 0) {

            this.checkboxImage.setVisibility(salesCompanyAlreadyAddedViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.coverage, salesCompanyCoverage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.estimatedMonthlyCost, salesCompanyEstimatedMonthlyCost);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemAddPlanTitle, salesCompanyName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemAddProviderTitle, salesCompanyOperator);
            this.materialTextView.setVisibility(salesCompanyTariffForCustomersOnlyLabelVisibility);
            // The listener is detached while the state is set, so a recycled row reports only the
            // user's own changes.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.itemAddPlanSwitch, (android.widget.CompoundButton.OnCheckedChangeListener)null, (androidx.databinding.InverseBindingListener)null);
            // The checked state comes from the company's selected value, not from the view model.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.itemAddPlanSwitch, salesCompanySelected);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.itemAddPlanSwitch, (android.widget.CompoundButton.OnCheckedChangeListener)mCallback26, (androidx.databinding.InverseBindingListener)null);
        }
    }
    /**
     * Reads both fields when the user toggles; if either is null the change is not passed on.
     */
    @Override
    public final void _internalCallbackOnCheckedChanged(int sourceId , android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
        // localize variables for thread safety
        fr.zalsarel.app.ui.mybestchargingcard.results.FragmentMyBestChargingCardResultsViewModel viewModel = mViewModel;
        fr.zalsarel.core.internal.model.local.ElectricitySalesCompany salesCompany = mSalesCompany;

        if (viewModel != null && salesCompany != null) {

            viewModel.checkSalesCompaniesChange(salesCompany, callbackArg_1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): salesCompany
        flag 2 (0x4L): null
    flag mapping end*/
}
