/*
 * Binds a BottomSheetPricesViewModel to a price card: each bind pass copies the model's strings
 * into text views, turns each model boolean into VISIBLE or GONE, and loads the icon through the
 * binding component. The constructor maps 23 views, builds two listener wrappers and calls
 * invalidateAll, so the first pass runs with bit 0x2 set and attaches the listeners. Setters and
 * the bind pass share mDirtyFlags, always read or written while synchronized on this binding: bit
 * 0x1 means the model was replaced, and bit 0x2 means a full refresh. A click on the subtitle
 * container and a long click on the root card come back through the two callback methods, which
 * forward to whatever model is current at that moment, if any.
 */
package fr.zalsarel.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import fr.zalsarel.app.R;
import fr.zalsarel.app.binding.AppCompatImageViewBindings;

/**
 * Implements both Listener interfaces because the two wrappers built in the constructor are handed
 * this binding as their Listener, together with a source id (2 for the click wrapper, 1 for the
 * Function0 wrapper).
 */
public class FragmentBottomSheetPriceBindingImpl extends FragmentBottomSheetPriceBinding implements fr.zalsarel.app.generated.callback.OnClickListener.Listener, fr.zalsarel.app.generated.callback.Function0.Listener {

    /**
     * Null because this layout passes no included layouts to mapBindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps six view ids to binding-array slots 17 to 22. These views are located by id rather than
     * by binding tag, and they are only handed to the superclass constructor, with no expression
     * bound to them here.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.item_charge_price_container, 17);
        sViewsWithIds.put(R.id.item_charge_price_data_price_group, 18);
        sViewsWithIds.put(R.id.item_charge_price_data_price_group_left, 19);
        sViewsWithIds.put(R.id.item_charge_price_data_price_group_right, 20);
        sViewsWithIds.put(R.id.item_charge_price_data_container, 21);
        sViewsWithIds.put(R.id.item_charge_price_data_tags_group, 22);
    }
    // views
    @NonNull
    private final com.google.android.material.card.MaterialCardView mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final kotlin.jvm.functions.Function0 mCallback1;

    public FragmentBottomSheetPriceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and fills an array of 23 slots, indexes 0 to
        // 22, which the private constructor reads. Slots 17 to 22 come from sViewsWithIds and the
        // rest from binding tags in the layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private FragmentBottomSheetPriceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as the local field count, since no observable fields are tracked (see
        // onFieldChange), followed by the views in the order the superclass constructor declares
        // them. The slot indexes are not in numeric order, so changing a view's slot means
        // changing its cast and position here together.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[21]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (com.google.android.material.textview.MaterialTextView) bindings[8]
            , (com.google.android.material.textview.MaterialTextView) bindings[7]
            , (com.google.android.material.textview.MaterialTextView) bindings[10]
            , (com.google.android.material.textview.MaterialTextView) bindings[9]
            , (android.widget.LinearLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (com.google.android.material.textview.MaterialTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (com.google.android.material.textview.MaterialTextView) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.LinearLayout) bindings[22]
            , (com.google.android.material.textview.MaterialTextView) bindings[11]
            , (com.google.android.material.textview.MaterialTextView) bindings[1]
            );
        // Fails at construction if no DataBindingComponent was supplied, rather than later,
        // because executeBindings always calls mBindingComponent.getAppCompatImageViewBindings()
        // to load the icon.
        ensureBindingComponentIsNotNull(AppCompatImageViewBindings.class);
        // Clears the binding tags that mapBindings used to find each view, so the views no longer
        // carry them. Slots 17 to 22 were found by id and are not cleared.
        this.itemChargePriceDataIcon.setTag(null);
        this.itemChargePriceDataMinMonthlyFee.setTag(null);
        this.itemChargePriceDataMonthlyFee.setTag(null);
        this.itemChargePriceDataPower.setTag(null);
        this.itemChargePriceDataPrice.setTag(null);
        this.itemChargePriceDataProviderCustomerOnly.setTag(null);
        this.itemChargePriceDataSubTitleIcon.setTag(null);
        this.itemChargePriceDataSubtitle.setTag(null);
        this.itemChargePriceDataSubtitleContainer.setTag(null);
        this.itemChargePriceDataTagAlert.setTag(null);
        this.itemChargePriceDataTagInfo.setTag(null);
        this.itemChargePriceDataTagLock.setTag(null);
        this.itemChargePriceDataTagOpenProvider.setTag(null);
        this.itemChargePriceDataTagStar.setTag(null);
        this.itemChargePriceDataTariffDetails.setTag(null);
        this.itemChargePriceDataTitle.setTag(null);
        // The root card is kept privately, not exposed by the superclass, because it is only
        // needed as the target of the long-click handler.
        this.mboundView0 = (com.google.android.material.card.MaterialCardView) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so that a later lookup of the binding from that
        // view returns this instance.
        setRootTag(root);
        // listeners
        mCallback2 = new fr.zalsarel.app.generated.callback.OnClickListener(this, 2);
        // Both listeners are built before invalidateAll. The first bind pass tests bit 0x2 and
        // attaches them, so they must not be null by then. invalidateAll also overwrites the
        // all-ones start value of mDirtyFlags with 0x2.
        mCallback1 = new fr.zalsarel.app.generated.callback.Function0(this, 1);
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x2 instead of OR-ing them in, so the next pass both refreshes every
     * view and reattaches the listeners. requestRebind schedules executeBindings rather than
     * running it inline.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Returns true from any setter call or invalidateAll until the next executeBindings clears the
     * flags. This binding has no child bindings, so there is nothing else to check.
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
     * Only variable id 15 is handled. Its value must be a BottomSheetPricesViewModel or null,
     * otherwise the cast throws ClassCastException. Any other id returns false and leaves all
     * state unchanged.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (15 == variableId) {
            setItemViewModel((fr.zalsarel.app.ui.map.bottom.items.BottomSheetPricesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x1 and not 0x2, so the next pass re-reads the model and updates text and
     * visibility but does not reattach listeners. That is enough because the callbacks read
     * mItemViewModel at event time. Passing null makes the next pass hide every view that has a
     * visibility binding.
     */
    @Override
    public void setItemViewModel(@Nullable fr.zalsarel.app.ui.map.bottom.items.BottomSheetPricesViewModel ItemViewModel) {
        this.mItemViewModel = ItemViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Raises a property change for id 15, the same id setVariable accepts, for observers of
        // this binding.
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    /**
     * With zero local fields registered there is never a field change to handle. A change inside
     * the model reaches the views only after setItemViewModel or invalidateAll triggers another
     * pass.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Runs one pass: it snapshots the flags, reads every model getter once when bit 0x1 or 0x2 is
     * set, turns booleans into visibility constants, then writes views. Listeners are written only
     * on a 0x2 pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the same lock the setters use means a setter that
        // runs during this pass sets fresh bits and schedules another pass, instead of having its
        // change cleared.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once into a local, so every getter call below and the null check use
        // the same instance even if setItemViewModel runs concurrently.
        fr.zalsarel.app.ui.map.bottom.items.BottomSheetPricesViewModel itemViewModel = mItemViewModel;
        java.lang.String itemViewModelPriceTagInfo = null;
        java.lang.String itemViewModelPricePower = null;
        boolean itemViewModelPriceTagInfoVisible = false;
        java.lang.String itemViewModelPriceMinMonthlyFee = null;
        boolean itemViewModelPriceMonthlyFeeVisible = false;
        boolean itemViewModelProviderCustomerOnlyVisible = false;
        boolean itemViewModelPriceMinMonthlyFeeVisible = false;
        boolean itemViewModelPriceIconVisible = false;
        boolean itemViewModelPricePowerVisible = false;
        int itemViewModelPriceMinMonthlyFeeVisibleViewVISIBLEViewGONE = 0;
        java.lang.String itemViewModelPriceMonthlyFee = null;
        boolean itemViewModelProviderUrlIsNotNull = false;
        boolean itemViewModelPriceTagStarVisible = false;
        boolean itemViewModelPriceTagLockVisible = false;
        boolean itemViewModelPriceValueVisible = false;
        int itemViewModelProviderCustomerOnlyVisibleViewVISIBLEViewGONE = 0;
        java.lang.String itemViewModelPriceTagAlert = null;
        java.lang.String itemViewModelProviderUrl = null;
        android.text.SpannableString itemViewModelPriceSubTitle = null;
        java.lang.String itemViewModelPriceIcon = null;
        int itemViewModelPriceTagLockVisibleViewVISIBLEViewGONE = 0;
        int itemViewModelPricePowerVisibleViewVISIBLEViewGONE = 0;
        java.lang.String itemViewModelPriceTariffDetails = null;
        int itemViewModelPriceTagAlertVisibleViewVISIBLEViewGONE = 0;
        boolean itemViewModelPriceTagOpenProviderUrlVisible = false;
        int itemViewModelPriceDetailsVisibleViewVISIBLEViewGONE = 0;
        java.lang.String itemViewModelPriceTagStar = null;
        int itemViewModelPriceTagOpenProviderUrlVisibleViewVISIBLEViewGONE = 0;
        int itemViewModelPriceTagStarVisibleViewVISIBLEViewGONE = 0;
        int itemViewModelPriceTagInfoVisibleViewVISIBLEViewGONE = 0;
        java.lang.String itemViewModelPriceTagLock = null;
        int itemViewModelProviderUrlIsNotNullViewVISIBLEViewGONE = 0;
        boolean itemViewModelPriceDetailsVisible = false;
        int itemViewModelPriceMonthlyFeeVisibleViewVISIBLEViewGONE = 0;
        java.lang.String itemViewModelPriceTitle = null;
        boolean itemViewModelPriceTagAlertVisible = false;
        java.lang.String itemViewModelPriceValue = null;
        int itemViewModelPriceValueVisibleViewVISIBLEViewGONE = 0;
        int itemViewModelPriceIconVisibleViewVISIBLEViewGONE = 0;

        // Mask 0x3 matches a replaced model (0x1) or a full refresh (0x2). A pass with neither bit
        // reads nothing and touches no view.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model every local keeps its default, null strings and false flags.
                // Every visibility computed below then resolves to GONE, and the text views
                // receive null.
                if (itemViewModel != null) {
                    // read itemViewModel.priceTagInfo
                    itemViewModelPriceTagInfo = itemViewModel.getPriceTagInfo();
                    // read itemViewModel.priceMinMonthlyFeeVisible
                    itemViewModelPriceMinMonthlyFeeVisible = itemViewModel.getPriceMinMonthlyFeeVisible();
                    // read itemViewModel.priceTagLockVisible
                    itemViewModelPriceTagLockVisible = itemViewModel.getPriceTagLockVisible();
                    // read itemViewModel.pricePowerVisible
                    itemViewModelPricePowerVisible = itemViewModel.getPricePowerVisible();
                    // read itemViewModel.priceTagStarVisible
                    itemViewModelPriceTagStarVisible = itemViewModel.getPriceTagStarVisible();
                    // read itemViewModel.priceTagLock
                    itemViewModelPriceTagLock = itemViewModel.getPriceTagLock();
                    // read itemViewModel.priceTagOpenProviderUrlVisible
                    itemViewModelPriceTagOpenProviderUrlVisible = itemViewModel.getPriceTagOpenProviderUrlVisible();
                    // read itemViewModel.pricePower
                    itemViewModelPricePower = itemViewModel.getPricePower();
                    // read itemViewModel.priceSubTitle
                    itemViewModelPriceSubTitle = itemViewModel.getPriceSubTitle();
                    // read itemViewModel.priceTariffDetails
                    itemViewModelPriceTariffDetails = itemViewModel.getPriceTariffDetails();
                    // read itemViewModel.priceTagAlert
                    itemViewModelPriceTagAlert = itemViewModel.getPriceTagAlert();
                    // read itemViewModel.priceMinMonthlyFee
                    itemViewModelPriceMinMonthlyFee = itemViewModel.getPriceMinMonthlyFee();
                    // read itemViewModel.priceMonthlyFeeVisible
                    itemViewModelPriceMonthlyFeeVisible = itemViewModel.getPriceMonthlyFeeVisible();
                    // read itemViewModel.priceIcon
                    itemViewModelPriceIcon = itemViewModel.getPriceIcon();
                    // read itemViewModel.priceTagStar
                    itemViewModelPriceTagStar = itemViewModel.getPriceTagStar();
                    // read itemViewModel.priceDetailsVisible
                    itemViewModelPriceDetailsVisible = itemViewModel.getPriceDetailsVisible();
                    // read itemViewModel.priceTagInfoVisible
                    itemViewModelPriceTagInfoVisible = itemViewModel.getPriceTagInfoVisible();
                    // read itemViewModel.priceTagAlertVisible
                    itemViewModelPriceTagAlertVisible = itemViewModel.getPriceTagAlertVisible();
                    // read itemViewModel.priceMonthlyFee
                    itemViewModelPriceMonthlyFee = itemViewModel.getPriceMonthlyFee();
                    // read itemViewModel.providerCustomerOnlyVisible
                    itemViewModelProviderCustomerOnlyVisible = itemViewModel.getProviderCustomerOnlyVisible();
                    // read itemViewModel.priceValue
                    itemViewModelPriceValue = itemViewModel.getPriceValue();
                    // read itemViewModel.priceValueVisible
                    itemViewModelPriceValueVisible = itemViewModel.getPriceValueVisible();
                    // read itemViewModel.providerUrl
                    itemViewModelProviderUrl = itemViewModel.getProviderUrl();
                    // read itemViewModel.priceTitle
                    itemViewModelPriceTitle = itemViewModel.getPriceTitle();
                    // read itemViewModel.priceIconVisible
                    itemViewModelPriceIconVisible = itemViewModel.getPriceIconVisible();
                }


                // Each visibility flag records its outcome in one of a pair of bits in the local
                // dirtyFlags copy, never in mDirtyFlags. For example, pricePowerVisible true sets
                // 0x20 and false sets 0x10, and priceMinMonthlyFeeVisible uses 0x2000000 and
                // 0x1000000.
                if ((dirtyFlags & 0x3L) != 0) {
                    if(itemViewModelPriceMinMonthlyFeeVisible) {
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                    }
                }
                if ((dirtyFlags & 0x3L) != 0) {
                    if(itemViewModelPriceTagLockVisible) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                if ((dirtyFlags & 0x3L) != 0) {
                    if(itemViewModelPricePowerVisible) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                if ((dirtyFlags & 0x3L) != 0) {
                    if(itemViewModelPriceTagStarVisible) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }
                if ((dirtyFlags & 0x3L) != 0) {
                    if(itemViewModelPriceTagOpenProviderUrlVisible) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                if ((dirtyFlags & 0x3L) != 0) {
                    if(itemViewModelPriceMonthlyFeeVisible) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                // priceDetailsVisible, through the bit pair 0x20000 and 0x10000, later drives the
                // tariff details view, not a view named after details.
                if ((dirtyFlags & 0x3L) != 0) {
                    if(itemViewModelPriceDetailsVisible) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
                if ((dirtyFlags & 0x3L) != 0) {
                    if(itemViewModelPriceTagInfoVisible) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                if ((dirtyFlags & 0x3L) != 0) {
                    if(itemViewModelPriceTagAlertVisible) {
                            dirtyFlags |= 0x8000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000L;
                    }
                }
                if ((dirtyFlags & 0x3L) != 0) {
                    if(itemViewModelProviderCustomerOnlyVisible) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }
                if ((dirtyFlags & 0x3L) != 0) {
                    if(itemViewModelPriceValueVisible) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }
                if ((dirtyFlags & 0x3L) != 0) {
                    if(itemViewModelPriceIconVisible) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }


                // read itemViewModel.priceMinMonthlyFeeVisible ? View.VISIBLE : View.GONE
                itemViewModelPriceMinMonthlyFeeVisibleViewVISIBLEViewGONE = ((itemViewModelPriceMinMonthlyFeeVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read itemViewModel.priceTagLockVisible ? View.VISIBLE : View.GONE
                itemViewModelPriceTagLockVisibleViewVISIBLEViewGONE = ((itemViewModelPriceTagLockVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read itemViewModel.pricePowerVisible ? View.VISIBLE : View.GONE
                itemViewModelPricePowerVisibleViewVISIBLEViewGONE = ((itemViewModelPricePowerVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read itemViewModel.priceTagStarVisible ? View.VISIBLE : View.GONE
                itemViewModelPriceTagStarVisibleViewVISIBLEViewGONE = ((itemViewModelPriceTagStarVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read itemViewModel.priceTagOpenProviderUrlVisible ? View.VISIBLE : View.GONE
                itemViewModelPriceTagOpenProviderUrlVisibleViewVISIBLEViewGONE = ((itemViewModelPriceTagOpenProviderUrlVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read itemViewModel.priceMonthlyFeeVisible ? View.VISIBLE : View.GONE
                itemViewModelPriceMonthlyFeeVisibleViewVISIBLEViewGONE = ((itemViewModelPriceMonthlyFeeVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read itemViewModel.priceDetailsVisible ? View.VISIBLE : View.GONE
                itemViewModelPriceDetailsVisibleViewVISIBLEViewGONE = ((itemViewModelPriceDetailsVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read itemViewModel.priceTagInfoVisible ? View.VISIBLE : View.GONE
                itemViewModelPriceTagInfoVisibleViewVISIBLEViewGONE = ((itemViewModelPriceTagInfoVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read itemViewModel.priceTagAlertVisible ? View.VISIBLE : View.GONE
                itemViewModelPriceTagAlertVisibleViewVISIBLEViewGONE = ((itemViewModelPriceTagAlertVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read itemViewModel.providerCustomerOnlyVisible ? View.VISIBLE : View.GONE
                itemViewModelProviderCustomerOnlyVisibleViewVISIBLEViewGONE = ((itemViewModelProviderCustomerOnlyVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read itemViewModel.priceValueVisible ? View.VISIBLE : View.GONE
                itemViewModelPriceValueVisibleViewVISIBLEViewGONE = ((itemViewModelPriceValueVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read itemViewModel.providerUrl != null
                itemViewModelProviderUrlIsNotNull = (itemViewModelProviderUrl) != (null);
                // read itemViewModel.priceIconVisible ? View.VISIBLE : View.GONE
                itemViewModelPriceIconVisibleViewVISIBLEViewGONE = ((itemViewModelPriceIconVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // Unlike the others, the subtitle icon's visibility comes from whether providerUrl
                // is non-null (bit 0x80) or null (bit 0x40), not from a model boolean. A null URL,
                // including the null-model case, hides the icon.
                if((dirtyFlags & 0x3L) != 0) {
                    if(itemViewModelProviderUrlIsNotNull) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                // read itemViewModel.providerUrl != null ? View.VISIBLE : View.GONE
                itemViewModelProviderUrlIsNotNullViewVISIBLEViewGONE = ((itemViewModelProviderUrlIsNotNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // View writes use the same 0x3 test as the reads above, so every text and visibility value
        // written here was computed in this pass.
        if ((dirtyFlags & 0x3L) != 0) {

                // priceIcon is passed to imageUrl even when it is null or its view is about to be
                // hidden; how a null URL is handled is left to AppCompatImageViewBindings.
                this.mBindingComponent.getAppCompatImageViewBindings().imageUrl(this.itemChargePriceDataIcon, itemViewModelPriceIcon);
                this.itemChargePriceDataIcon.setVisibility(itemViewModelPriceIconVisibleViewVISIBLEViewGONE);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemChargePriceDataMinMonthlyFee, itemViewModelPriceMinMonthlyFee);
                this.itemChargePriceDataMinMonthlyFee.setVisibility(itemViewModelPriceMinMonthlyFeeVisibleViewVISIBLEViewGONE);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemChargePriceDataMonthlyFee, itemViewModelPriceMonthlyFee);
                this.itemChargePriceDataMonthlyFee.setVisibility(itemViewModelPriceMonthlyFeeVisibleViewVISIBLEViewGONE);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemChargePriceDataPower, itemViewModelPricePower);
                this.itemChargePriceDataPower.setVisibility(itemViewModelPricePowerVisibleViewVISIBLEViewGONE);
                // The view held in itemChargePriceDataPrice shows priceValue and is shown or
                // hidden by priceValueVisible.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemChargePriceDataPrice, itemViewModelPriceValue);
                this.itemChargePriceDataPrice.setVisibility(itemViewModelPriceValueVisibleViewVISIBLEViewGONE);
                // The provider-customer-only view and the open-provider tag (below) only have
                // their visibility bound; their content comes from the layout.
                this.itemChargePriceDataProviderCustomerOnly.setVisibility(itemViewModelProviderCustomerOnlyVisibleViewVISIBLEViewGONE);
                this.itemChargePriceDataSubTitleIcon.setVisibility(itemViewModelProviderUrlIsNotNullViewVISIBLEViewGONE);
                // The subtitle receives a SpannableString, so any spans the model built reach the
                // view.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemChargePriceDataSubtitle, itemViewModelPriceSubTitle);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemChargePriceDataTagAlert, itemViewModelPriceTagAlert);
                this.itemChargePriceDataTagAlert.setVisibility(itemViewModelPriceTagAlertVisibleViewVISIBLEViewGONE);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemChargePriceDataTagInfo, itemViewModelPriceTagInfo);
                this.itemChargePriceDataTagInfo.setVisibility(itemViewModelPriceTagInfoVisibleViewVISIBLEViewGONE);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemChargePriceDataTagLock, itemViewModelPriceTagLock);
                this.itemChargePriceDataTagLock.setVisibility(itemViewModelPriceTagLockVisibleViewVISIBLEViewGONE);
                this.itemChargePriceDataTagOpenProvider.setVisibility(itemViewModelPriceTagOpenProviderUrlVisibleViewVISIBLEViewGONE);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemChargePriceDataTagStar, itemViewModelPriceTagStar);
                this.itemChargePriceDataTagStar.setVisibility(itemViewModelPriceTagStarVisibleViewVISIBLEViewGONE);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemChargePriceDataTariffDetails, itemViewModelPriceTariffDetails);
                this.itemChargePriceDataTariffDetails.setVisibility(itemViewModelPriceDetailsVisibleViewVISIBLEViewGONE);
                // The title has no visibility binding, so it stays shown even when the model is
                // null, with null text.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemChargePriceDataTitle, itemViewModelPriceTitle);
        }
        // Bit 0x2 is set only by invalidateAll, so the listeners are attached on the first pass
        // after construction and after each full refresh, never on a pass caused only by
        // setItemViewModel.
        if ((dirtyFlags & 0x2L) != 0) {

            this.itemChargePriceDataSubtitleContainer.setOnClickListener(mCallback2);
            // The root card's long-click handling is delegated to setOnLongClickListener in
            // BindableActionKt, which is given the Function0 wrapper mCallback1.
            fr.zalsarel.app.ui.utils.BindableActionKt.setOnLongClickListener(this.mboundView0, mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is ignored because mCallback2 is the only click wrapper built with this
        // binding. A click that arrives while no model is set does nothing.
        fr.zalsarel.app.ui.map.bottom.items.BottomSheetPricesViewModel itemViewModel = mItemViewModel;
        // itemViewModel != null
        boolean itemViewModelJavaLangObjectNull = false;



        itemViewModelJavaLangObjectNull = (itemViewModel) != (null);
        if (itemViewModelJavaLangObjectNull) {


            itemViewModel.onClickProvider();
        }
    }
    /**
     * sourceId is ignored because mCallback1 is the only Function0 wrapper here. The method calls
     * onLongClick when a model is set and returns null as the kotlin.Unit result in both cases.
     */
    @Override
    public final kotlin.Unit _internalCallbackInvoke(int sourceId) {
        fr.zalsarel.app.ui.map.bottom.items.BottomSheetPricesViewModel itemViewModel = mItemViewModel;
        // itemViewModel != null
        boolean itemViewModelJavaLangObjectNull = false;



        itemViewModelJavaLangObjectNull = (itemViewModel) != (null);
        if (itemViewModelJavaLangObjectNull) {


            itemViewModel.onLongClick();
        }
        return null;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
