/*
 * Connects the wrong-price layout to its variables. The constructor maps the view tree into an
 * array by index, passes the views to the base class, clears their tags and schedules a first full
 * bind. Setters and observable-field callbacks set bits in mDirtyFlags under a lock.
 * executeBindings takes and clears those bits, then refreshes only the views whose inputs changed:
 * the company text from stationName, the two spinners from the model's observable lists, and, on
 * the first pass only, the input validators and the operator-selection listener. Operator
 * selections come back through _internalCallbackOnItemSelected, which converts the selected item
 * and forwards it to the view model.
 */
package fr.zalsarel.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import fr.zalsarel.app.R;
import fr.zalsarel.app.binding.SpinnerBindings;

/**
 * Implements the item-selected callback interface so that one listener object can route spinner
 * selections back into this binding, identified by a source id.
 */
public class FragmentWrongPriceBindingImpl extends FragmentWrongPriceBinding implements fr.zalsarel.app.generated.callback.ItemSelectedListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of views that carry no binding expression to fixed slots 7 through 30. Slots 0
     * to 6 hold the root and the six views that take expressions.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout, 7);
        sViewsWithIds.put(R.id.toolbar, 8);
        sViewsWithIds.put(R.id.profile_setting_subscription_scroll, 9);
        sViewsWithIds.put(R.id.wrong_price, 10);
        sViewsWithIds.put(R.id.wrong_price_operator_container, 11);
        sViewsWithIds.put(R.id.wrong_price_operator, 12);
        sViewsWithIds.put(R.id.missing_station_operator_card, 13);
        sViewsWithIds.put(R.id.wrong_price_price_container, 14);
        sViewsWithIds.put(R.id.wrong_price_price, 15);
        sViewsWithIds.put(R.id.wrong_price_tariff_select_card, 16);
        sViewsWithIds.put(R.id.wrong_price_actual_price_container, 17);
        sViewsWithIds.put(R.id.wrong_price_actual_price, 18);
        sViewsWithIds.put(R.id.wrong_price_price_input_card, 19);
        sViewsWithIds.put(R.id.wrong_price_price_input_layout, 20);
        sViewsWithIds.put(R.id.wrong_price_more_container, 21);
        sViewsWithIds.put(R.id.wrong_price_more, 22);
        sViewsWithIds.put(R.id.wrong_price_more_input_card, 23);
        sViewsWithIds.put(R.id.wrong_price_more_input_layout, 24);
        sViewsWithIds.put(R.id.wrong_price_email_container, 25);
        sViewsWithIds.put(R.id.wrong_price_email, 26);
        sViewsWithIds.put(R.id.wrong_price_email_input_card, 27);
        sViewsWithIds.put(R.id.wrong_price_email_input_layout, 28);
        sViewsWithIds.put(R.id.wrong_price_submit_invoice_via_email, 29);
        sViewsWithIds.put(R.id.chargeStationWrongPriceButton, 30);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    // variables
    private final fr.zalsarel.app.common.extension.SpinnerExtensions.ItemSelectedListener mCallback0;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentWrongPriceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 31 is the size of the bindings array, covering slots 0 through 30.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private FragmentWrongPriceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable fields this binding watches: model.tariffs in slot 0
        // and model.operators in slot 1, the same slots onFieldChange switches on.
        super(bindingComponent, root, 2
            , (com.google.android.material.appbar.AppBarLayout) bindings[7]
            , (com.google.android.material.button.MaterialButton) bindings[30]
            , (androidx.cardview.widget.CardView) bindings[13]
            , (androidx.core.widget.NestedScrollView) bindings[9]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (com.google.android.material.textview.MaterialTextView) bindings[18]
            , (android.widget.LinearLayout) bindings[17]
            , (com.google.android.material.textview.MaterialTextView) bindings[1]
            , (com.google.android.material.textview.MaterialTextView) bindings[26]
            , (android.widget.LinearLayout) bindings[25]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (androidx.cardview.widget.CardView) bindings[27]
            , (com.google.android.material.textfield.TextInputLayout) bindings[28]
            , (com.google.android.material.textview.MaterialTextView) bindings[22]
            , (android.widget.LinearLayout) bindings[21]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[23]
            , (com.google.android.material.textfield.TextInputLayout) bindings[24]
            , (com.google.android.material.textview.MaterialTextView) bindings[12]
            , (android.widget.LinearLayout) bindings[11]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[2]
            , (com.google.android.material.textview.MaterialTextView) bindings[15]
            , (android.widget.LinearLayout) bindings[14]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[19]
            , (com.google.android.material.textfield.TextInputLayout) bindings[20]
            , (com.google.android.material.textview.MaterialTextView) bindings[29]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[16]
            );
        // Throws here if no binding component was supplied. This fails at construction rather than
        // at the first executeBindings, which calls getSpinnerBindings on that component.
        ensureBindingComponentIsNotNull(SpinnerBindings.class);
        // These views were located by their tags during mapBindings. Now that the references are
        // held, the tags are cleared.
        this.wrongPriceCompany.setTag(null);
        this.wrongPriceEmailInput.setTag(null);
        this.wrongPriceMoreInput.setTag(null);
        this.wrongPriceOperatorSelect.setTag(null);
        this.wrongPricePriceInput.setTag(null);
        this.wrongPriceTariffSelect.setTag(null);
        View rootView = (View) bindings[0];
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) rootView;
        this.mboundView0.setTag(null);
        // Associates this binding with root so it can later be looked up from that view.
        setRootTag(root);
        // listeners
        mCallback0 = new fr.zalsarel.app.generated.callback.ItemSelectedListener(this, 1);
        // Must come after mCallback0 is created, because the first pass (flag 0x20) installs that
        // callback on the operator spinner.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 5 is set, yet everything refreshes, because every mask in
                // executeBindings includes 0x20: 0x27, 0x25, 0x26 and 0x28 all match 0x20.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit, including the first-pass bit, means executeBindings has work left
            // to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each id is the one the matching setter sends to notifyPropertyChanged: 17 for model, 28
        // for stationName, 39 for viewmodel. Any other id returns false, which tells the caller
        // this layout has no such variable.
        if (17 == variableId) {
            setModel((fr.zalsarel.app.ui.report.wrongprice.OperatorTariffItemViewModel) variable);
        }
        else if (28 == variableId) {
            setStationName((java.lang.String) variable);
        }
        else if (39 == variableId) {
            setViewmodel((fr.zalsarel.app.ui.report.wrongprice.WrongPriceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable fr.zalsarel.app.ui.report.wrongprice.OperatorTariffItemViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x4 marks the model itself as changed. The next pass re-reads both lists and
            // moves the observers to the new model's fields.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setStationName(@Nullable java.lang.String StationName) {
        this.mStationName = StationName;
        synchronized(this) {
            // 0x8 only feeds the company text, through mask 0x28.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    @Override
    public void setViewmodel(@Nullable fr.zalsarel.app.ui.report.wrongprice.WrongPriceViewModel Viewmodel) {
        // The selection callback reads mViewmodel at the moment it fires, so a new view model
        // takes effect without re-attaching the listener.
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 for tariffs, 1 for operators.
        // Any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeModelTariffs((androidx.databinding.ObservableField<java.util.List<java.lang.String>>) object, fieldId);
            case 1 :
                return onChangeModelOperators((androidx.databinding.ObservableField<java.util.List<fr.zalsarel.app.ui.report.wrongprice.args.ArgsTariff>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelTariffs(androidx.databinding.ObservableField<java.util.List<java.lang.String>> modelTariffs, int fieldId) {
        // fieldId 0 means the ObservableField's whole value changed. Other ids return false, so no
        // rebind is requested for them.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelOperators(androidx.databinding.ObservableField<java.util.List<fr.zalsarel.app.ui.report.wrongprice.args.ArgsTariff>> modelOperators, int fieldId) {
        // Same rule as onChangeModelTariffs, but it sets bit 0x2 so that only the operator spinner
        // is refreshed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags in one locked step. Changes made while this pass runs set
        // fresh bits and trigger another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        fr.zalsarel.app.ui.report.wrongprice.OperatorTariffItemViewModel model = mModel;
        java.lang.String stationName = mStationName;
        androidx.databinding.ObservableField<java.util.List<java.lang.String>> modelTariffs = null;
        androidx.databinding.ObservableField<java.util.List<fr.zalsarel.app.ui.report.wrongprice.args.ArgsTariff>> modelOperators = null;
        java.util.List<fr.zalsarel.app.ui.report.wrongprice.args.ArgsTariff> modelOperatorsGet = null;
        java.util.List<java.lang.String> modelTariffsGet = null;
        fr.zalsarel.app.ui.report.wrongprice.WrongPriceViewModel viewmodel = mViewmodel;

        // 0x27 covers tariffs, operators, the model and the first pass. A change to stationName
        // alone (0x8) skips reading the lists.
        if ((dirtyFlags & 0x27L) != 0) {
            // 0x25 is tariffs (0x1), model (0x4) or the first pass (0x20). A change to operators
            // alone leaves the tariff spinner untouched.
            if ((dirtyFlags & 0x25L) != 0) {

                    if (model != null) {
                        // read model.tariffs
                        modelTariffs = model.getTariffs();
                    }
                    // Runs even when modelTariffs is null, so a listener still attached to a
                    // previous model's field is removed. This registration is what routes later
                    // set calls into onChangeModelTariffs.
                    updateRegistration(0, modelTariffs);


                    if (modelTariffs != null) {
                        // read model.tariffs.get()
                        modelTariffsGet = modelTariffs.get();
                    }
            }
            if ((dirtyFlags & 0x26L) != 0) {

                    if (model != null) {
                        // read model.operators
                        modelOperators = model.getOperators();
                    }
                    // Same as the tariffs registration, in slot 1, so operator list changes set
                    // bit 0x2.
                    updateRegistration(1, modelOperators);


                    if (modelOperators != null) {
                        // read model.operators.get()
                        modelOperatorsGet = modelOperators.get();
                    }
            }
        }
        // Runs when stationName changed (0x8) or on the first pass (0x20).
        if ((dirtyFlags & 0x28L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.wrongPriceCompany, stationName);
        }
        // Only the initial pass carries 0x20, so validators and the listener are attached once per
        // invalidateAll, not on every variable change.
        if ((dirtyFlags & 0x20L) != 0) {

            // The email input accepts 1 to 100 characters and must pass the "email" type check.
            // Each rule shows its own error string.
            br.com.quabenix.support.validation.binding.LengthBindings.bindingMaxLength(this.wrongPriceEmailInput, 100, this.wrongPriceEmailInput.getResources().getString(R.string.report_missing_error_to_long), true);
            br.com.quabenix.support.validation.binding.LengthBindings.bindingMinLength(this.wrongPriceEmailInput, 1, this.wrongPriceEmailInput.getResources().getString(R.string.report_missing_error_empty), true);
            br.com.quabenix.support.validation.binding.TypeBindings.bindingTypeValidation(this.wrongPriceEmailInput, "email", this.wrongPriceEmailInput.getResources().getString(R.string.report_missing_error_email), true);
            // The extra-details input has only a 1000-character cap and no minimum, so it may be
            // left empty.
            br.com.quabenix.support.validation.binding.LengthBindings.bindingMaxLength(this.wrongPriceMoreInput, 1000, this.wrongPriceMoreInput.getResources().getString(R.string.report_missing_error_to_long), true);
            // Only the operator spinner gets a selection listener, so this binding forwards no
            // tariff selections.
            this.mBindingComponent.getSpinnerBindings().setOnItemSelectedListener(this.wrongPriceOperatorSelect, mCallback0);
            // The price input accepts 1 to 100 characters and has no type check.
            br.com.quabenix.support.validation.binding.LengthBindings.bindingMaxLength(this.wrongPricePriceInput, 100, this.wrongPricePriceInput.getResources().getString(R.string.report_missing_error_to_long), true);
            br.com.quabenix.support.validation.binding.LengthBindings.bindingMinLength(this.wrongPricePriceInput, 1, this.wrongPricePriceInput.getResources().getString(R.string.report_missing_error_empty), true);
        }
        if ((dirtyFlags & 0x26L) != 0) {

            // modelOperatorsGet stays null when the model or its field is null, and that null is
            // passed to setEntries.
            this.mBindingComponent.getSpinnerBindings().setEntries(this.wrongPriceOperatorSelect, modelOperatorsGet);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            // Fed from modelTariffsGet, which is null under the same conditions as the operator
            // list.
            this.mBindingComponent.getSpinnerBindings().setEntries(this.wrongPriceTariffSelect, modelTariffsGet);
        }
    }

    /**
     * Receives selections from mCallback0, the only callback, created with id 1. callbackArg_0 is
     * the item that was selected.
     */
    public final void _internalCallbackOnItemSelected(int sourceId , java.lang.Object callbackArg_0) {
        // localize variables for thread safety
        fr.zalsarel.app.ui.report.wrongprice.WrongPriceViewModel viewmodel = mViewmodel;
        fr.zalsarel.app.ui.report.wrongprice.args.ArgsTariff typeOperatorJavaLangObjectTypeOperator = null;
        int viewmodelInt0 = 0;
        java.lang.Object typeOperator = null;

        viewmodelInt0 = (viewmodel != null) ? 1 : 0;



        // A selection made while no view model is set is dropped.
        if (viewmodelInt0 != 0) {
            typeOperator = callbackArg_0;
            // Converts the raw spinner item into the ArgsTariff that onOperatorChange takes.
            typeOperatorJavaLangObjectTypeOperator = fr.zalsarel.app.binding.Converter.toArgsTariff(typeOperator);
            fr.zalsarel.app.binding.Converter.toArgsTariff(typeOperator);
            viewmodel.onOperatorChange(typeOperatorJavaLangObjectTypeOperator);
        }
    }
    /* flag mapping
        flag 0 (0x1L): model.tariffs
        flag 1 (0x2L): model.operators
        flag 2 (0x4L): model
        flag 3 (0x8L): stationName
        flag 4 (0x10L): viewmodel
        flag 5 (0x20L): null
    flag mapping end*/
}
