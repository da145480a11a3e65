/*
 * Exposes the views of the fragment_profile_login_signup layout as public final fields, with one
 * bindable property named viewmodel whose declared type is FragmentSignIn. The fields cover a back
 * ImageButton, four cards, a consent TextView and SwitchMaterial, a sign-up MaterialButton, a
 * title, and email, password and username groups. Each group has a container, a label, a
 * TextInputLayout and a TextInputEditText. inflate and bind resolve through ViewDataBinding to a
 * concrete subclass, which supplies the views to the protected constructor and implements
 * setViewmodel.
 */
package fr.zalsarel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import fr.zalsarel.app.R;
import fr.zalsarel.app.ui.login.signin.FragmentSignIn;

public abstract class FragmentProfileLoginSignupBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton profileLoginSignupBackButton;

  @NonNull
  public final CardView profileLoginSignupCguCard;

  @NonNull
  public final TextView profileLoginSignupConsent;

  /**
   * SwitchMaterial is a CompoundButton, so the consent choice is read from this field with
   * isChecked(), not from the TextView above it.
   */
  @NonNull
  public final SwitchMaterial profileLoginSignupConsentSwitch;

  @NonNull
  public final MaterialTextView profileLoginSignupEmail;

  @NonNull
  public final CardView profileLoginSignupEmailCard;

  @NonNull
  public final LinearLayout profileLoginSignupEmailContainer;

  @NonNull
  public final TextInputEditText profileLoginSignupEmailInput;

  @NonNull
  public final TextInputLayout profileLoginSignupEmailInputLayout;

  @NonNull
  public final MaterialTextView profileLoginSignupPassword;

  @NonNull
  public final CardView profileLoginSignupPasswordCard;

  @NonNull
  public final LinearLayout profileLoginSignupPasswordContainer;

  @NonNull
  public final TextInputEditText profileLoginSignupPasswordInput;

  @NonNull
  public final TextInputLayout profileLoginSignupPasswordInputLayout;

  @NonNull
  public final MaterialButton profileLoginSignupSignupButton;

  @NonNull
  public final MaterialTextView profileLoginSignupTitle;

  @NonNull
  public final CardView profileLoginSignupUsernameCard;

  @NonNull
  public final LinearLayout profileLoginSignupUsernameContainer;

  @NonNull
  public final TextInputEditText profileLoginSignupUsernameInput;

  @NonNull
  public final TextInputLayout profileLoginSignupUsernameInputLayout;

  @NonNull
  public final MaterialTextView profileLoginSignupUsernamePassword;

  /**
   * Holds a FragmentSignIn under the property name viewmodel. The accessors therefore read
   * setViewmodel and getViewmodel, unlike the sign-in binding's setViewModel.
   */
  @Bindable
  protected FragmentSignIn mViewmodel;

  /**
   * Takes 21 views in a fixed order. Types repeat (four MaterialTextView, four CardView, three
   * LinearLayout, three TextInputEditText, three TextInputLayout), so a swapped argument of the
   * same type compiles but wires the wrong view into a field.
   */
  protected FragmentProfileLoginSignupBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton profileLoginSignupBackButton,
      CardView profileLoginSignupCguCard, TextView profileLoginSignupConsent,
      SwitchMaterial profileLoginSignupConsentSwitch, MaterialTextView profileLoginSignupEmail,
      CardView profileLoginSignupEmailCard, LinearLayout profileLoginSignupEmailContainer,
      TextInputEditText profileLoginSignupEmailInput,
      TextInputLayout profileLoginSignupEmailInputLayout,
      MaterialTextView profileLoginSignupPassword, CardView profileLoginSignupPasswordCard,
      LinearLayout profileLoginSignupPasswordContainer,
      TextInputEditText profileLoginSignupPasswordInput,
      TextInputLayout profileLoginSignupPasswordInputLayout,
      MaterialButton profileLoginSignupSignupButton, MaterialTextView profileLoginSignupTitle,
      CardView profileLoginSignupUsernameCard, LinearLayout profileLoginSignupUsernameContainer,
      TextInputEditText profileLoginSignupUsernameInput,
      TextInputLayout profileLoginSignupUsernameInputLayout,
      MaterialTextView profileLoginSignupUsernamePassword) {
    // The subclass supplies the local field count, which tells ViewDataBinding how many observable
    // fields to track for this layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.profileLoginSignupBackButton = profileLoginSignupBackButton;
    this.profileLoginSignupCguCard = profileLoginSignupCguCard;
    this.profileLoginSignupConsent = profileLoginSignupConsent;
    this.profileLoginSignupConsentSwitch = profileLoginSignupConsentSwitch;
    this.profileLoginSignupEmail = profileLoginSignupEmail;
    this.profileLoginSignupEmailCard = profileLoginSignupEmailCard;
    this.profileLoginSignupEmailContainer = profileLoginSignupEmailContainer;
    this.profileLoginSignupEmailInput = profileLoginSignupEmailInput;
    this.profileLoginSignupEmailInputLayout = profileLoginSignupEmailInputLayout;
    this.profileLoginSignupPassword = profileLoginSignupPassword;
    this.profileLoginSignupPasswordCard = profileLoginSignupPasswordCard;
    this.profileLoginSignupPasswordContainer = profileLoginSignupPasswordContainer;
    this.profileLoginSignupPasswordInput = profileLoginSignupPasswordInput;
    this.profileLoginSignupPasswordInputLayout = profileLoginSignupPasswordInputLayout;
    this.profileLoginSignupSignupButton = profileLoginSignupSignupButton;
    this.profileLoginSignupTitle = profileLoginSignupTitle;
    this.profileLoginSignupUsernameCard = profileLoginSignupUsernameCard;
    this.profileLoginSignupUsernameContainer = profileLoginSignupUsernameContainer;
    this.profileLoginSignupUsernameInput = profileLoginSignupUsernameInput;
    this.profileLoginSignupUsernameInputLayout = profileLoginSignupUsernameInputLayout;
    this.profileLoginSignupUsernamePassword = profileLoginSignupUsernamePassword;
  }

  /**
   * The subclass implements this; the annotation lets callers pass null.
   */
  public abstract void setViewmodel(@Nullable FragmentSignIn viewmodel);

  @Nullable
  public FragmentSignIn getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static FragmentProfileLoginSignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent. With attachToRoot false, root only lends layout
    // parameters and the caller must add the returned root itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProfileLoginSignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects both the layout to inflate and the binding class ViewDataBinding
    // creates for it.
    return ViewDataBinding.<FragmentProfileLoginSignupBinding>inflateInternal(inflater, R.layout.fragment_profile_login_signup, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProfileLoginSignupBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the root comes back detached and must be added to a
    // hierarchy by the caller.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProfileLoginSignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false means the inflater neither attaches the view nor gives it a parent's
    // layout parameters.
    return ViewDataBinding.<FragmentProfileLoginSignupBinding>inflateInternal(inflater, R.layout.fragment_profile_login_signup, null, false, component);
  }

  public static FragmentProfileLoginSignupBinding bind(@NonNull View view) {
    // bind inflates nothing; view must already be the root of an inflated
    // fragment_profile_login_signup layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProfileLoginSignupBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast expects the binding found for this view to belong to fragment_profile_login_signup,
    // which is why the layout id is passed along.
    return (FragmentProfileLoginSignupBinding)bind(component, view, R.layout.fragment_profile_login_signup);
  }
}
