/*
 * Connects the missing-vehicle report screen's views to code and attaches input validation rules
 * to its six text inputs. Construction maps the inflated view tree into a 36-slot array and hands
 * the typed views to the parent binding. It then clears the inputs' tags and calls invalidateAll,
 * which sets bit 0x2 in mDirtyFlags and requests a rebind. When that rebind runs, executeBindings
 * takes and clears the flags under the object's lock. If bit 0x2 was set, it applies length limits
 * and an email type check, with messages from string resources. The view model can be stored, but
 * none of these rules read it.
 */
package fr.zalsarel.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import br.com.quabenix.support.validation.binding.LengthBindings;
import br.com.quabenix.support.validation.binding.TypeBindings;

import fr.zalsarel.app.R;
import fr.zalsarel.app.ui.report.missingvehicle.FragmentMissingVehicleViewModel;

public class FragmentMissingVehicleBindingImpl extends FragmentMissingVehicleBinding {

    /**
     * No included layouts are bound, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps layout view ids to their slot in the bindings array. Slots 7 to 35 are found this
        // way, while slot 0 is the root and slots 1 to 6 are the inputs.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout, 7);
        sViewsWithIds.put(R.id.toolbar, 8);
        sViewsWithIds.put(R.id.profile_setting_subscription_scroll, 9);
        sViewsWithIds.put(R.id.missing_vehicle, 10);
        sViewsWithIds.put(R.id.missing_vehicle_brand_container, 11);
        sViewsWithIds.put(R.id.missing_vehicle_brand, 12);
        sViewsWithIds.put(R.id.missing_vehicle_brand_card, 13);
        sViewsWithIds.put(R.id.missing_vehicle_brand_input_layout, 14);
        sViewsWithIds.put(R.id.missing_vehicle_vehicle_container, 15);
        sViewsWithIds.put(R.id.missing_vehicle_model, 16);
        sViewsWithIds.put(R.id.missing_vehicle_model_card, 17);
        sViewsWithIds.put(R.id.missing_vehicle_model_input_layout, 18);
        sViewsWithIds.put(R.id.missing_vehicle_year_container, 19);
        sViewsWithIds.put(R.id.missing_vehicle_year, 20);
        sViewsWithIds.put(R.id.missing_vehicle_year_card, 21);
        sViewsWithIds.put(R.id.missing_vehicle_year_layout, 22);
        sViewsWithIds.put(R.id.missing_vehicle_battery_container, 23);
        sViewsWithIds.put(R.id.missing_vehicle_battery, 24);
        sViewsWithIds.put(R.id.missing_vehicle_battery_card, 25);
        sViewsWithIds.put(R.id.missing_vehicle_battery_layout, 26);
        sViewsWithIds.put(R.id.missing_vehicle_more_container, 27);
        sViewsWithIds.put(R.id.missing_vehicle_more, 28);
        sViewsWithIds.put(R.id.missing_vehicle_more_card, 29);
        sViewsWithIds.put(R.id.missing_vehicle_more_layout, 30);
        sViewsWithIds.put(R.id.missing_vehicle_email_container, 31);
        sViewsWithIds.put(R.id.missing_vehicle_email, 32);
        sViewsWithIds.put(R.id.missing_vehicle_email_card, 33);
        sViewsWithIds.put(R.id.missing_vehicle_email_layout, 34);
        sViewsWithIds.put(R.id.chargeVehicleMissingButton, 35);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout rootView;

    /**
     * mapBindings walks root and fills an Object[] of 36 slots, indices 0 to 35, before the
     * private constructor reads them.
     */
    public FragmentMissingVehicleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }
    /**
     * Each slot is cast and passed in the order the parent constructor declares its views.
     * Swapping two arguments would put a view in the wrong field or fail a cast. The 0 means no
     * observable fields are tracked.
     */
    private FragmentMissingVehicleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[7]
            , (com.google.android.material.button.MaterialButton) bindings[35]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (com.google.android.material.textview.MaterialTextView) bindings[24]
            , (androidx.cardview.widget.CardView) bindings[25]
            , (android.widget.LinearLayout) bindings[23]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[26]
            , (com.google.android.material.textview.MaterialTextView) bindings[12]
            , (androidx.cardview.widget.CardView) bindings[13]
            , (android.widget.LinearLayout) bindings[11]
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[14]
            , (com.google.android.material.textview.MaterialTextView) bindings[32]
            , (androidx.cardview.widget.CardView) bindings[33]
            , (android.widget.LinearLayout) bindings[31]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (com.google.android.material.textfield.TextInputLayout) bindings[34]
            , (com.google.android.material.textview.MaterialTextView) bindings[16]
            , (androidx.cardview.widget.CardView) bindings[17]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[18]
            , (com.google.android.material.textview.MaterialTextView) bindings[28]
            , (androidx.cardview.widget.CardView) bindings[29]
            , (android.widget.LinearLayout) bindings[27]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[15]
            , (com.google.android.material.textview.MaterialTextView) bindings[20]
            , (androidx.cardview.widget.CardView) bindings[21]
            , (android.widget.LinearLayout) bindings[19]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[22]
            , (androidx.core.widget.NestedScrollView) bindings[9]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[8]
            );
        // Slot 0 is the layout root, kept as a CoordinatorLayout.
        this.rootView = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.rootView.setTag(null);
        // The six inputs (slots 1 to 6) are not in sViewsWithIds, so mapBindings locates them by
        // their layout tags. Those tags are cleared here once the views are mapped.
        this.missingVehicleBatteryInput.setTag(null);
        this.missingVehicleBrandInput.setTag(null);
        this.missingVehicleEmailInput.setTag(null);
        this.missingVehicleModelInput.setTag(null);
        this.missingVehicleMoreInput.setTag(null);
        this.missingVehicleYearInput.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // Runs last, after every view field is assigned, so the rebind it requests finds all
        // inputs in place.
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x2 rather than OR-ing, under the same lock executeBindings uses,
     * then asks the framework to schedule executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is set, which is between invalidateAll and the next
     * executeBindings.
     */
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
     * Only variable id 39 is accepted and cast to the view model type, so a value of another type
     * throws ClassCastException. Any other id leaves the binding unchanged and returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (39 == variableId) {
            setViewmodel((FragmentMissingVehicleViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the reference; it sets no dirty bit and requests no rebind.
     */
    @Override
    public void setViewmodel(@Nullable FragmentMissingVehicleViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
    }

    /**
     * No observable fields are registered, so a change notification never triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Copies and zeroes mDirtyFlags inside the lock, then works from the copy outside it. Bits set
     * by a concurrent invalidateAll are therefore kept for the next pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only bit 0x2 triggers the rules. After the first pass the flags are 0, so a later rebind
        // applies nothing until invalidateAll runs again.
        if ((dirtyFlags & 0x2L) != 0) {
            // Each input gets a maximum and usually a minimum of 1, with its message taken from
            // that view's resources. For battery, 0 characters fall below the minimum of 1, and
            // 101 characters exceed the maximum of 100.
            LengthBindings.bindingMaxLength(this.missingVehicleBatteryInput, 100, this.missingVehicleBatteryInput.getResources().getString(R.string.report_missing_error_to_long), true);
            LengthBindings.bindingMinLength(this.missingVehicleBatteryInput, 1, this.missingVehicleBatteryInput.getResources().getString(R.string.report_missing_error_empty), true);
            LengthBindings.bindingMaxLength(this.missingVehicleBrandInput, 1000, this.missingVehicleBrandInput.getResources().getString(R.string.report_missing_error_to_long), true);
            LengthBindings.bindingMinLength(this.missingVehicleBrandInput, 1, this.missingVehicleBrandInput.getResources().getString(R.string.report_missing_error_empty), true);
            LengthBindings.bindingMaxLength(this.missingVehicleEmailInput, 100, this.missingVehicleEmailInput.getResources().getString(R.string.report_missing_error_to_long), true);
            LengthBindings.bindingMinLength(this.missingVehicleEmailInput, 1, this.missingVehicleEmailInput.getResources().getString(R.string.report_missing_error_empty), true);
            // Email is the only input with a type rule in addition to its length bounds of 1 to
            // 100.
            TypeBindings.bindingTypeValidation(this.missingVehicleEmailInput, "email", this.missingVehicleEmailInput.getResources().getString(R.string.report_missing_error_email), true);
            LengthBindings.bindingMaxLength(this.missingVehicleModelInput, 100, this.missingVehicleModelInput.getResources().getString(R.string.report_missing_error_to_long), true);
            LengthBindings.bindingMinLength(this.missingVehicleModelInput, 1, this.missingVehicleModelInput.getResources().getString(R.string.report_missing_error_empty), true);
            // The extra-details input has a maximum of 1000 but no minimum, so it may be left
            // empty. Brand shares the 1000 limit but still needs at least 1 character.
            LengthBindings.bindingMaxLength(this.missingVehicleMoreInput, 1000, this.missingVehicleMoreInput.getResources().getString(R.string.report_missing_error_to_long), true);
            LengthBindings.bindingMaxLength(this.missingVehicleYearInput, 100, this.missingVehicleYearInput.getResources().getString(R.string.report_missing_error_to_long), true);
            LengthBindings.bindingMinLength(this.missingVehicleYearInput, 1, this.missingVehicleYearInput.getResources().getString(R.string.report_missing_error_empty), true);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
