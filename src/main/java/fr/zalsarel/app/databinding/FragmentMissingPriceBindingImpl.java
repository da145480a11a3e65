/*
 * Binds the missing-price report screen's views to a station name and attaches input validators to
 * its four text fields. The constructor maps the inflated view tree into a 28-slot array, passes
 * most slots to the superclass fields and clears the tags on the views that take bindings. State
 * moves through the mDirtyFlags bit set: setStationName sets bit 0x1 and invalidateAll sets bit
 * 0x4. executeBindings runs after requestRebind, reads and clears those bits under the object
 * lock, and only then touches views. The station name text updates on either bit, while the
 * validators are attached only when bit 0x4 is set.
 */
package fr.zalsarel.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import fr.zalsarel.app.R;

public class FragmentMissingPriceBindingImpl extends FragmentMissingPriceBinding  {

    /**
     * Null because this layout includes no other binding layouts, so mapBindings has no included
     * bindings to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array, using slots 6 through 27. Slots 1
        // to 5 are found through the views' binding tags instead, and slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout, 6);
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(R.id.profile_setting_subscription_scroll, 8);
        sViewsWithIds.put(R.id.missing_price, 9);
        sViewsWithIds.put(R.id.missing_price_network_container, 10);
        sViewsWithIds.put(R.id.missing_price_network, 11);
        sViewsWithIds.put(R.id.missing_price_network_input_card, 12);
        sViewsWithIds.put(R.id.missing_price_network_input_layout, 13);
        sViewsWithIds.put(R.id.missing_price_price_container, 14);
        sViewsWithIds.put(R.id.missing_price_price, 15);
        sViewsWithIds.put(R.id.missing_price_price_input_card, 16);
        sViewsWithIds.put(R.id.missing_price_price_input_layout, 17);
        sViewsWithIds.put(R.id.missing_price_more_container, 18);
        sViewsWithIds.put(R.id.missing_price_more, 19);
        sViewsWithIds.put(R.id.missing_price_more_input_card, 20);
        sViewsWithIds.put(R.id.missing_price_more_input_layout, 21);
        sViewsWithIds.put(R.id.missing_price_email_container, 22);
        sViewsWithIds.put(R.id.missing_price_email, 23);
        sViewsWithIds.put(R.id.missing_price_email_input_card, 24);
        sViewsWithIds.put(R.id.missing_price_email_input_layout, 25);
        sViewsWithIds.put(R.id.missing_price_submit_invoice_via_email, 26);
        sViewsWithIds.put(R.id.chargeStationMissingButton, 27);
    }
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public FragmentMissingPriceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array length of 28 is one more than 27, the highest slot used in sViewsWithIds, so
        // every mapped index fits.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private FragmentMissingPriceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 0 means no observable fields are registered, which is why
        // onFieldChange has nothing to handle. Each cast must match the view type at that slot,
        // and the argument order must follow the superclass constructor's parameters.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[6]
            , (com.google.android.material.button.MaterialButton) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (com.google.android.material.textview.MaterialTextView) bindings[1]
            , (com.google.android.material.textview.MaterialTextView) bindings[23]
            , (android.widget.LinearLayout) bindings[22]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[24]
            , (com.google.android.material.textfield.TextInputLayout) bindings[25]
            , (com.google.android.material.textview.MaterialTextView) bindings[19]
            , (android.widget.LinearLayout) bindings[18]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[20]
            , (com.google.android.material.textfield.TextInputLayout) bindings[21]
            , (com.google.android.material.textview.MaterialTextView) bindings[11]
            , (android.widget.LinearLayout) bindings[10]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[12]
            , (com.google.android.material.textfield.TextInputLayout) bindings[13]
            , (com.google.android.material.textview.MaterialTextView) bindings[15]
            , (android.widget.LinearLayout) bindings[14]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[16]
            , (com.google.android.material.textfield.TextInputLayout) bindings[17]
            , (com.google.android.material.textview.MaterialTextView) bindings[26]
            , (androidx.core.widget.NestedScrollView) bindings[8]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[7]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // The root's tag and the tags on slots 1 to 5 are cleared once mapping is done, because
        // they were only used to find those views.
        this.mboundView0.setTag(null);
        this.missingPriceCompany.setTag(null);
        this.missingPriceEmailInput.setTag(null);
        this.missingPriceMoreInput.setTag(null);
        this.missingPriceNetworkInput.setTag(null);
        this.missingPricePriceInput.setTag(null);
        // Stores this binding on the root view, so a later lookup from that view returns this
        // instance.
        setRootTag(root);
        // Sets the full-rebind bit, so the first executeBindings pass applies the station name and
        // attaches every validator.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs because 0x4 already stands for a full rebind. A pending 0x1 is
        // covered, since 0x4 & 0x5 is non-zero and the text is set anyway.
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock that the setters use, so a bit set on another thread is seen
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
        // Id 28 is also the id that setStationName reports through notifyPropertyChanged. Any id
        // other than 28 or 39 changes nothing and returns false, and a value of the wrong type for
        // a matched id throws ClassCastException at the cast.
        if (28 == variableId) {
            setStationName((java.lang.String) variable);
        }
        else if (39 == variableId) {
            setViewmodel((fr.zalsarel.app.ui.report.missingprice.MissingPriceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStationName(@Nullable java.lang.String StationName) {
        this.mStationName = StationName;
        synchronized(this) {
            // ORing keeps a pending 0x4, so a full rebind requested earlier is not lost when only
            // the name changes.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    @Override
    public void setViewmodel(@Nullable fr.zalsarel.app.ui.report.missingprice.MissingPriceViewModel Viewmodel) {
        // Only stores the reference. No dirty bit is set and executeBindings reads nothing from
        // the view-model, so setting it changes no view.
        this.mViewmodel = Viewmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot of the flags and clears them under the lock, then updates views outside
        // it. A setter that runs during those updates therefore sets a fresh bit for the next pass
        // instead of having it wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String stationName = mStationName;

        // 0x5 is 0x1 | 0x4, so the text is set both after setStationName and on a full rebind. For
        // example, flags of 0x1 give 0x1 & 0x5 = 0x1, and the text is set.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.missingPriceCompany, stationName);
        }
        // Runs only on a full rebind. After a lone setStationName the flags are 0x1, and 0x1 & 0x4
        // = 0, so the validators are attached once per invalidateAll rather than on every name
        // change.
        if ((dirtyFlags & 0x4L) != 0) {

            // Each error message is read from the input's own resources at bind time. The email
            // input gets limits of 100 and 1 plus the "email" type check, the more input only a
            // maximum of 1000, the network input 1000 and 1, and the price input 100 and 1.
            br.com.quabenix.support.validation.binding.LengthBindings.bindingMaxLength(this.missingPriceEmailInput, 100, this.missingPriceEmailInput.getResources().getString(R.string.report_missing_error_to_long), true);
            br.com.quabenix.support.validation.binding.LengthBindings.bindingMinLength(this.missingPriceEmailInput, 1, this.missingPriceEmailInput.getResources().getString(R.string.report_missing_error_empty), true);
            br.com.quabenix.support.validation.binding.TypeBindings.bindingTypeValidation(this.missingPriceEmailInput, "email", this.missingPriceEmailInput.getResources().getString(R.string.report_missing_error_email), true);
            br.com.quabenix.support.validation.binding.LengthBindings.bindingMaxLength(this.missingPriceMoreInput, 1000, this.missingPriceMoreInput.getResources().getString(R.string.report_missing_error_to_long), true);
            br.com.quabenix.support.validation.binding.LengthBindings.bindingMaxLength(this.missingPriceNetworkInput, 1000, this.missingPriceNetworkInput.getResources().getString(R.string.report_missing_error_to_long), true);
            br.com.quabenix.support.validation.binding.LengthBindings.bindingMinLength(this.missingPriceNetworkInput, 1, this.missingPriceNetworkInput.getResources().getString(R.string.report_missing_error_empty), true);
            br.com.quabenix.support.validation.binding.LengthBindings.bindingMaxLength(this.missingPricePriceInput, 100, this.missingPricePriceInput.getResources().getString(R.string.report_missing_error_to_long), true);
            br.com.quabenix.support.validation.binding.LengthBindings.bindingMinLength(this.missingPricePriceInput, 1, this.missingPricePriceInput.getResources().getString(R.string.report_missing_error_empty), true);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
