/*
 * Binds the views of the missing-station report layout and attaches length and email validators to
 * its four text inputs. The public constructor has mapBindings fill a 44-slot view array using the
 * static id-to-slot table. The private constructor passes those views to the superclass, keeps the
 * root itself and clears the tags on the root and the inputs. invalidateAll sets dirty bit 0x2,
 * and the next executeBindings run installs the validators when it sees that bit. mDirtyFlags is
 * read and written only inside synchronized blocks. The view model is stored, but no binding here
 * reads it.
 */
package fr.zalsarel.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import fr.zalsarel.app.R;

public class FragmentMissingStationBindingImpl extends FragmentMissingStationBinding {

    /**
     * Null because the layout includes no other binding layouts, so mapBindings finds every view
     * in this one hierarchy.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array that the private constructor
        // unpacks. Only slots 5 to 43 are listed. The root (slot 0) and the four text inputs
        // (slots 1 to 4) are found through their tags instead, which is why the constructor clears
        // exactly those tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.missing_station_scroll, 5);
        sViewsWithIds.put(R.id.missing_station, 6);
        sViewsWithIds.put(R.id.missing_station_title, 7);
        sViewsWithIds.put(R.id.missing_station_map_container, 8);
        sViewsWithIds.put(R.id.missing_station_map_title, 9);
        sViewsWithIds.put(R.id.missing_station_map_subtitle, 10);
        sViewsWithIds.put(R.id.missing_station_map_card, 11);
        sViewsWithIds.put(R.id.missing_station_map, 12);
        sViewsWithIds.put(R.id.missing_station_address_container, 13);
        sViewsWithIds.put(R.id.missing_station_address_title, 14);
        sViewsWithIds.put(R.id.missing_station_address_subtitle, 15);
        sViewsWithIds.put(R.id.missing_station_address_card, 16);
        sViewsWithIds.put(R.id.missing_station_address_input_layout, 17);
        sViewsWithIds.put(R.id.missing_station_connector_container, 18);
        sViewsWithIds.put(R.id.missing_station_connector, 19);
        sViewsWithIds.put(R.id.missing_station_connector_card, 20);
        sViewsWithIds.put(R.id.missing_station_connector_type_group, 21);
        sViewsWithIds.put(R.id.missing_station_connector_power_group, 22);
        sViewsWithIds.put(R.id.missing_station_connector_number_group, 23);
        sViewsWithIds.put(R.id.missing_station_connector_validate_connector, 24);
        sViewsWithIds.put(R.id.missing_station_connector_result_title, 25);
        sViewsWithIds.put(R.id.missing_station_connector_result_group, 26);
        sViewsWithIds.put(R.id.missing_station_operator_container, 27);
        sViewsWithIds.put(R.id.missing_station_operator, 28);
        sViewsWithIds.put(R.id.missing_station_operator_card, 29);
        sViewsWithIds.put(R.id.missing_station_operator_input_layout, 30);
        sViewsWithIds.put(R.id.missing_station_free_container, 31);
        sViewsWithIds.put(R.id.missing_station_free, 32);
        sViewsWithIds.put(R.id.missing_station_free_card, 33);
        sViewsWithIds.put(R.id.missing_station_free_switch, 34);
        sViewsWithIds.put(R.id.missing_station_more_container, 35);
        sViewsWithIds.put(R.id.missing_station_more, 36);
        sViewsWithIds.put(R.id.missing_station_more_card, 37);
        sViewsWithIds.put(R.id.missing_station_more_input_layout, 38);
        sViewsWithIds.put(R.id.missing_station_email_container, 39);
        sViewsWithIds.put(R.id.missing_station_email, 40);
        sViewsWithIds.put(R.id.missing_station_email_card, 41);
        sViewsWithIds.put(R.id.missing_station_email_input_layout, 42);
        sViewsWithIds.put(R.id.chargeStationMissingButton, 43);
    }
    /**
     * Root view from slot 0. It is held here because the superclass constructor has no parameter
     * for it.
     */
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout;

    public FragmentMissingStationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 44 is the array length: one more than the highest slot, 43, which holds
        // chargeStationMissingButton.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 44, sIncludes, sViewsWithIds));
    }
    private FragmentMissingStationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass parameter order, not slot order; for example, the button
        // in slot 43 comes first. A slot whose view has another type throws ClassCastException
        // here. The 0 is the local field count: no observable fields are tracked, which matches
        // the empty onFieldChange.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[43]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.cardview.widget.CardView) bindings[16]
            , (android.widget.LinearLayout) bindings[13]
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[17]
            , (com.google.android.material.textview.MaterialTextView) bindings[15]
            , (com.google.android.material.textview.MaterialTextView) bindings[14]
            , (com.google.android.material.textview.MaterialTextView) bindings[19]
            , (androidx.cardview.widget.CardView) bindings[20]
            , (android.widget.LinearLayout) bindings[18]
            , (com.google.android.material.chip.ChipGroup) bindings[23]
            , (com.google.android.material.chip.ChipGroup) bindings[22]
            , (com.google.android.material.chip.ChipGroup) bindings[26]
            , (com.google.android.material.textview.MaterialTextView) bindings[25]
            , (com.google.android.material.chip.ChipGroup) bindings[21]
            , (android.widget.Button) bindings[24]
            , (com.google.android.material.textview.MaterialTextView) bindings[40]
            , (androidx.cardview.widget.CardView) bindings[41]
            , (android.widget.LinearLayout) bindings[39]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[42]
            , (com.google.android.material.textview.MaterialTextView) bindings[32]
            , (androidx.cardview.widget.CardView) bindings[33]
            , (android.widget.LinearLayout) bindings[31]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[34]
            , (androidx.fragment.app.FragmentContainerView) bindings[12]
            , (androidx.cardview.widget.CardView) bindings[11]
            , (android.widget.LinearLayout) bindings[8]
            , (com.google.android.material.textview.MaterialTextView) bindings[10]
            , (com.google.android.material.textview.MaterialTextView) bindings[9]
            , (com.google.android.material.textview.MaterialTextView) bindings[36]
            , (androidx.cardview.widget.CardView) bindings[37]
            , (android.widget.LinearLayout) bindings[35]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[38]
            , (com.google.android.material.textview.MaterialTextView) bindings[28]
            , (androidx.cardview.widget.CardView) bindings[29]
            , (android.widget.LinearLayout) bindings[27]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[30]
            , (androidx.core.widget.NestedScrollView) bindings[5]
            , (com.google.android.material.textview.MaterialTextView) bindings[7]
            );
        // Slot 0 is the root, cast to the layout's top-level CoordinatorLayout.
        this.coordinatorLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // These tags only marked the views for mapBindings. Clearing them frees the tag of each
        // view.
        this.coordinatorLayout.setTag(null);
        this.missingStationAddressInput.setTag(null);
        this.missingStationEmailInput.setTag(null);
        this.missingStationMoreInput.setTag(null);
        this.missingStationOperatorInput.setTag(null);
        // Associates this binding with the root view so the binding can be looked up from that
        // view later.
        setRootTag(root);
        // Schedules the first executeBindings run. Without this call, the validators would never
        // be attached.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment, not an OR. It replaces the field's initial all-ones
                // value with just bit 0x2, the only bit executeBindings tests.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including bits that executeBindings does not test.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stays true only for the view model id. Any other id returns false, telling the caller
        // that this layout has no such variable.
        boolean variableSet = true;
        // 39 is the generated id of the "viewmodel" variable
        if (39 == variableId) {
            setViewmodel((fr.zalsarel.app.ui.report.missingstation.FragmentMissingStationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable fr.zalsarel.app.ui.report.missingstation.FragmentMissingStationViewModel Viewmodel) {
        // Stores the reference for getViewmodel. No dirty bit is set and no rebind is requested,
        // because executeBindings reads nothing from the view model.
        this.mViewmodel = Viewmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields there are no cases, so every change callback is reported as
        // not handled.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock. An invalidateAll that arrives after this
        // point sets a fresh bit and requests another pass instead of being wiped by this one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bit 0x2 is set only by invalidateAll. Later runs with no bit set do nothing, so the
        // validators are attached once per invalidation.
        if ((dirtyFlags & 0x2L) != 0) {
            // Address input must be 1 to 1000 characters. Each error message is read from the
            // input's own Resources at bind time.
            br.com.quabenix.support.validation.binding.LengthBindings.bindingMaxLength(this.missingStationAddressInput, (int) 1000, this.missingStationAddressInput.getResources().getString(R.string.report_missing_error_to_long), true);
            br.com.quabenix.support.validation.binding.LengthBindings.bindingMinLength(this.missingStationAddressInput, (int) 1, this.missingStationAddressInput.getResources().getString(R.string.report_missing_error_empty), true);
            // Email input must be 1 to 100 characters and also pass the "email" type check, which
            // has its own message.
            br.com.quabenix.support.validation.binding.LengthBindings.bindingMaxLength(this.missingStationEmailInput, (int) 100, this.missingStationEmailInput.getResources().getString(R.string.report_missing_error_to_long), true);
            br.com.quabenix.support.validation.binding.LengthBindings.bindingMinLength(this.missingStationEmailInput, (int) 1, this.missingStationEmailInput.getResources().getString(R.string.report_missing_error_empty), true);
            br.com.quabenix.support.validation.binding.TypeBindings.bindingTypeValidation(this.missingStationEmailInput, "email", this.missingStationEmailInput.getResources().getString(R.string.report_missing_error_email), true);
            // The extra-details input gets only a 1000-character maximum and no minimum, so an
            // empty value is not rejected by a length rule.
            br.com.quabenix.support.validation.binding.LengthBindings.bindingMaxLength(this.missingStationMoreInput, (int) 1000, this.missingStationMoreInput.getResources().getString(R.string.report_missing_error_to_long), true);
            // Operator input must be 1 to 100 characters, the same limits as the email input.
            br.com.quabenix.support.validation.binding.LengthBindings.bindingMaxLength(this.missingStationOperatorInput, (int) 100, this.missingStationOperatorInput.getResources().getString(R.string.report_missing_error_to_long), true);
            br.com.quabenix.support.validation.binding.LengthBindings.bindingMinLength(this.missingStationOperatorInput, (int) 1, this.missingStationOperatorInput.getResources().getString(R.string.report_missing_error_empty), true);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
