/*
 * Declares the view references and the view-model slot for the fragment_missing_station layout,
 * along with the static entry points that produce a binding for it. A subclass constructor
 * supplies each view already cast, and this constructor stores them in final fields, so callers
 * reach views directly instead of looking them up by id. inflate builds a new view tree from the
 * layout resource, while bind wraps a view tree that already exists. Both paths go through
 * ViewDataBinding, and the overloads without a component fill in
 * DataBindingUtil.getDefaultComponent(). The view-model is written through the abstract
 * setViewmodel and read back through getViewmodel.
 */
package fr.zalsarel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import fr.zalsarel.app.R;
import fr.zalsarel.app.ui.report.missingstation.FragmentMissingStationViewModel;

/**
 * Abstract because the work done when a variable is set or the views are rebound is left to a
 * subclass. Callers obtain instances through the static inflate and bind methods.
 */
public abstract class FragmentMissingStationBinding extends ViewDataBinding {
  /**
   * Every view field is public, final and marked non-null. Each is assigned once in the
   * constructor and never replaced, so a reference held by a caller stays the same for the
   * binding's whole life.
   */
  @NonNull
  public final MaterialButton chargeStationMissingButton;

  @NonNull
  public final ConstraintLayout missingStation;

  @NonNull
  public final CardView missingStationAddressCard;

  @NonNull
  public final LinearLayout missingStationAddressContainer;

  @NonNull
  public final TextInputEditText missingStationAddressInput;

  @NonNull
  public final TextInputLayout missingStationAddressInputLayout;

  @NonNull
  public final MaterialTextView missingStationAddressSubtitle;

  @NonNull
  public final MaterialTextView missingStationAddressTitle;

  @NonNull
  public final MaterialTextView missingStationConnector;

  @NonNull
  public final CardView missingStationConnectorCard;

  @NonNull
  public final LinearLayout missingStationConnectorContainer;

  /**
   * Only the ChipGroup containers are held as fields, not the chips inside them, so individual
   * chips have to be reached through their group.
   */
  @NonNull
  public final ChipGroup missingStationConnectorNumberGroup;

  @NonNull
  public final ChipGroup missingStationConnectorPowerGroup;

  @NonNull
  public final ChipGroup missingStationConnectorResultGroup;

  @NonNull
  public final MaterialTextView missingStationConnectorResultTitle;

  @NonNull
  public final ChipGroup missingStationConnectorTypeGroup;

  /**
   * Declared as a plain Button, unlike chargeStationMissingButton, so MaterialButton-specific
   * methods need a cast here.
   */
  @NonNull
  public final Button missingStationConnectorValidateConnector;

  @NonNull
  public final MaterialTextView missingStationEmail;

  @NonNull
  public final CardView missingStationEmailCard;

  @NonNull
  public final LinearLayout missingStationEmailContainer;

  @NonNull
  public final TextInputEditText missingStationEmailInput;

  @NonNull
  public final TextInputLayout missingStationEmailInputLayout;

  @NonNull
  public final MaterialTextView missingStationFree;

  @NonNull
  public final CardView missingStationFreeCard;

  @NonNull
  public final LinearLayout missingStationFreeContainer;

  @NonNull
  public final SwitchMaterial missingStationFreeSwitch;

  /**
   * Holds only the container view. The fragment placed inside it is not referenced by this binding
   * and has to be obtained through a FragmentManager.
   */
  @NonNull
  public final FragmentContainerView missingStationMap;

  @NonNull
  public final CardView missingStationMapCard;

  @NonNull
  public final LinearLayout missingStationMapContainer;

  @NonNull
  public final MaterialTextView missingStationMapSubtitle;

  @NonNull
  public final MaterialTextView missingStationMapTitle;

  @NonNull
  public final MaterialTextView missingStationMore;

  @NonNull
  public final CardView missingStationMoreCard;

  @NonNull
  public final LinearLayout missingStationMoreContainer;

  @NonNull
  public final TextInputEditText missingStationMoreInput;

  @NonNull
  public final TextInputLayout missingStationMoreInputLayout;

  @NonNull
  public final MaterialTextView missingStationOperator;

  @NonNull
  public final CardView missingStationOperatorCard;

  @NonNull
  public final LinearLayout missingStationOperatorContainer;

  @NonNull
  public final TextInputEditText missingStationOperatorInput;

  @NonNull
  public final TextInputLayout missingStationOperatorInputLayout;

  @NonNull
  public final NestedScrollView missingStationScroll;

  @NonNull
  public final MaterialTextView missingStationTitle;

  /**
   * Protected so the subclass's setViewmodel can store into it. It stays null until a view-model
   * is set, and getViewmodel returns exactly this field.
   */
  @Bindable
  protected FragmentMissingStationViewModel mViewmodel;

  /**
   * Many parameters share a type (CardView, LinearLayout, MaterialTextView, TextInputEditText), so
   * passing two of them in swapped order still compiles and silently stores the wrong view in a
   * field. Callers must keep this exact order.
   */
  protected FragmentMissingStationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton chargeStationMissingButton, ConstraintLayout missingStation,
      CardView missingStationAddressCard, LinearLayout missingStationAddressContainer,
      TextInputEditText missingStationAddressInput,
      TextInputLayout missingStationAddressInputLayout,
      MaterialTextView missingStationAddressSubtitle,
      MaterialTextView missingStationAddressTitle,
      MaterialTextView missingStationConnector, CardView missingStationConnectorCard,
      LinearLayout missingStationConnectorContainer,
      ChipGroup missingStationConnectorNumberGroup,
      ChipGroup missingStationConnectorPowerGroup,
      ChipGroup missingStationConnectorResultGroup,
      MaterialTextView missingStationConnectorResultTitle,
      ChipGroup missingStationConnectorTypeGroup,
      Button missingStationConnectorValidateConnector, MaterialTextView missingStationEmail,
      CardView missingStationEmailCard, LinearLayout missingStationEmailContainer,
      TextInputEditText missingStationEmailInput,
      TextInputLayout missingStationEmailInputLayout, MaterialTextView missingStationFree,
      CardView missingStationFreeCard, LinearLayout missingStationFreeContainer,
      SwitchMaterial missingStationFreeSwitch, FragmentContainerView missingStationMap,
      CardView missingStationMapCard, LinearLayout missingStationMapContainer,
      MaterialTextView missingStationMapSubtitle, MaterialTextView missingStationMapTitle,
      MaterialTextView missingStationMore, CardView missingStationMoreCard,
      LinearLayout missingStationMoreContainer, TextInputEditText missingStationMoreInput,
      TextInputLayout missingStationMoreInputLayout, MaterialTextView missingStationOperator,
      CardView missingStationOperatorCard, LinearLayout missingStationOperatorContainer,
      TextInputEditText missingStationOperatorInput,
      TextInputLayout missingStationOperatorInputLayout, NestedScrollView missingStationScroll,
      MaterialTextView missingStationTitle) {
    // The local field count is passed on to ViewDataBinding, which uses it to size the tracking of
    // observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.chargeStationMissingButton = chargeStationMissingButton;
    this.missingStation = missingStation;
    this.missingStationAddressCard = missingStationAddressCard;
    this.missingStationAddressContainer = missingStationAddressContainer;
    this.missingStationAddressInput = missingStationAddressInput;
    this.missingStationAddressInputLayout = missingStationAddressInputLayout;
    this.missingStationAddressSubtitle = missingStationAddressSubtitle;
    this.missingStationAddressTitle = missingStationAddressTitle;
    this.missingStationConnector = missingStationConnector;
    this.missingStationConnectorCard = missingStationConnectorCard;
    this.missingStationConnectorContainer = missingStationConnectorContainer;
    this.missingStationConnectorNumberGroup = missingStationConnectorNumberGroup;
    this.missingStationConnectorPowerGroup = missingStationConnectorPowerGroup;
    this.missingStationConnectorResultGroup = missingStationConnectorResultGroup;
    this.missingStationConnectorResultTitle = missingStationConnectorResultTitle;
    this.missingStationConnectorTypeGroup = missingStationConnectorTypeGroup;
    this.missingStationConnectorValidateConnector = missingStationConnectorValidateConnector;
    this.missingStationEmail = missingStationEmail;
    this.missingStationEmailCard = missingStationEmailCard;
    this.missingStationEmailContainer = missingStationEmailContainer;
    this.missingStationEmailInput = missingStationEmailInput;
    this.missingStationEmailInputLayout = missingStationEmailInputLayout;
    this.missingStationFree = missingStationFree;
    this.missingStationFreeCard = missingStationFreeCard;
    this.missingStationFreeContainer = missingStationFreeContainer;
    this.missingStationFreeSwitch = missingStationFreeSwitch;
    this.missingStationMap = missingStationMap;
    this.missingStationMapCard = missingStationMapCard;
    this.missingStationMapContainer = missingStationMapContainer;
    this.missingStationMapSubtitle = missingStationMapSubtitle;
    this.missingStationMapTitle = missingStationMapTitle;
    this.missingStationMore = missingStationMore;
    this.missingStationMoreCard = missingStationMoreCard;
    this.missingStationMoreContainer = missingStationMoreContainer;
    this.missingStationMoreInput = missingStationMoreInput;
    this.missingStationMoreInputLayout = missingStationMoreInputLayout;
    this.missingStationOperator = missingStationOperator;
    this.missingStationOperatorCard = missingStationOperatorCard;
    this.missingStationOperatorContainer = missingStationOperatorContainer;
    this.missingStationOperatorInput = missingStationOperatorInput;
    this.missingStationOperatorInputLayout = missingStationOperatorInputLayout;
    this.missingStationScroll = missingStationScroll;
    this.missingStationTitle = missingStationTitle;
  }

  /**
   * Implementations decide whether setting a view-model marks anything dirty or triggers a rebind.
   * This declaration only fixes the signature.
   */
  public abstract void setViewmodel(@Nullable FragmentMissingStationViewModel viewmodel);

  /**
   * Returns the last value stored in mViewmodel, which is null before any view-model has been set.
   */
  @Nullable
  public FragmentMissingStationViewModel getViewmodel() {
    return mViewmodel;
  }

  /**
   * Following LayoutInflater's rules, the new tree is added to root only when attachToRoot is
   * true. A non-null root still supplies layout parameters even when the tree is not attached.
   */
  @NonNull
  public static FragmentMissingStationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the component-taking overload with the default component set through
    // DataBindingUtil, which may be null if none was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMissingStationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_missing_station and returns the binding created for its root. The
    // explicit type argument makes the result this class without a cast.
    return ViewDataBinding.<FragmentMissingStationBinding>inflateInternal(inflater, R.layout.fragment_missing_station, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMissingStationBinding inflate(@NonNull LayoutInflater inflater) {
    // Having no parent here leads to root null and attachToRoot false in the delegated call, so
    // the layout's root parameters are not resolved against any parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMissingStationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated tree is returned detached and the caller
    // decides where to add binding.getRoot().
    return ViewDataBinding.<FragmentMissingStationBinding>inflateInternal(inflater, R.layout.fragment_missing_station, null, false, component);
  }

  /**
   * Wraps a view tree that was already inflated from this layout instead of inflating a new one,
   * using the default component.
   */
  public static FragmentMissingStationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMissingStationBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding's static bind returns the general binding type, hence the cast. The layout
    // id tells it which binding to build for the given view.
    return (FragmentMissingStationBinding)bind(component, view, R.layout.fragment_missing_station);
  }
}
