/*
 * Exposes the views of the station bottom-sheet layout and its one view-model variable as typed
 * fields, and offers static factories that either inflate that layout or attach to a view already
 * inflated from it. A subclass fills the fields from the view tree through the protected
 * constructor and implements setItemViewModel, which stores the model and schedules a rebind.
 * getItemViewModel just returns the last stored model. Each factory without a component argument
 * forwards to its component overload with the default component.
 */
package fr.zalsarel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textview.MaterialTextView;

import fr.zalsarel.app.R;
import fr.zalsarel.app.ui.map.bottom.items.BottomSheetStationViewModel;

public abstract class FragmentBottomSheetStationBinding extends ViewDataBinding {

    /**
     * The view fields are final and set once in the constructor, so they keep pointing at the
     * views of the tree this binding was built on.
     */
    @NonNull
    public final MaterialTextView chargeStationAddressTextView;

    @NonNull
    public final ConstraintLayout chargeStationDescription;

    @NonNull
    public final MaterialCardView chargeStationDescriptionContainer;

    @NonNull
    public final MaterialTextView chargeStationDescriptionTextView;

    @NonNull
    public final ChipGroup chargeStationInfosChipGroup;

    @NonNull
    public final HorizontalScrollView chargeStationInfosChipGroupScroll;

    @NonNull
    public final MaterialTextView chargeStationTitleTextView;

    /**
     * Last model passed to setItemViewModel; it is null until one is set and is read back by
     * getItemViewModel.
     */
    @Bindable
    protected BottomSheetStationViewModel mItemViewModel;

    /**
     * _localFieldCount goes straight to the superclass, and each view argument is stored unchanged
     * in the field of the same name.
     */
    protected FragmentBottomSheetStationBinding(Object _bindingComponent, View _root, int _localFieldCount,
        MaterialTextView chargeStationAddressTextView, ConstraintLayout chargeStationDescription,
        MaterialCardView chargeStationDescriptionContainer,
        MaterialTextView chargeStationDescriptionTextView, ChipGroup chargeStationInfosChipGroup,
        HorizontalScrollView chargeStationInfosChipGroupScroll,
        MaterialTextView chargeStationTitleTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chargeStationAddressTextView = chargeStationAddressTextView;
        this.chargeStationDescription = chargeStationDescription;
        this.chargeStationDescriptionContainer = chargeStationDescriptionContainer;
        this.chargeStationDescriptionTextView = chargeStationDescriptionTextView;
        this.chargeStationInfosChipGroup = chargeStationInfosChipGroup;
        this.chargeStationInfosChipGroupScroll = chargeStationInfosChipGroupScroll;
        this.chargeStationTitleTextView = chargeStationTitleTextView;
    }

    /**
     * The implementation stores the model and triggers a rebind; passing null clears the texts and
     * hides the bound chips on the next pass.
     */
    public abstract void setItemViewModel(@Nullable BottomSheetStationViewModel itemViewModel);

    @Nullable
    public BottomSheetStationViewModel getItemViewModel() {
        return mItemViewModel;
    }

    /**
     * With attachToRoot false, root only supplies layout parameters and the returned root view is
     * not added to it.
     */
    @NonNull
    public static FragmentBottomSheetStationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentBottomSheetStationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentBottomSheetStationBinding>inflateInternal(inflater, R.layout.fragment_bottom_sheet_station, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the root view gets no container layout parameters until it is
     * added somewhere.
     */
    @NonNull
    public static FragmentBottomSheetStationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentBottomSheetStationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<FragmentBottomSheetStationBinding>inflateInternal(inflater, R.layout.fragment_bottom_sheet_station, null, false, component);
    }

    /**
     * Binds to a view that was already inflated from fragment_bottom_sheet_station; the cast holds
     * only for a view of that layout.
     */
    public static FragmentBottomSheetStationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentBottomSheetStationBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentBottomSheetStationBinding)bind(component, view, R.layout.fragment_bottom_sheet_station);
    }
}
