/*
 * Exposes the views of the fragment_profile_login_signin layout as public final fields, plus one
 * bindable FragmentSignInViewModel reference. The fields cover a progress bar, a title, email and
 * password groups (each a container, a label, a card, a TextInputLayout and a TextInputEditText),
 * and three MaterialButtons. Instances come from the inflate or bind factories, which resolve
 * through ViewDataBinding to the concrete subclass. That subclass supplies every view to the
 * protected constructor and implements setViewModel, while getViewModel here only reads the stored
 * field.
 */
package fr.zalsarel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import fr.zalsarel.app.R;
import fr.zalsarel.app.ui.login.signin.FragmentSignInViewModel;

public abstract class FragmentProfileLoginSigninBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar profileLoginProgress;

  @NonNull
  public final MaterialTextView profileLoginSigninEmail;

  @NonNull
  public final CardView profileLoginSigninEmailCard;

  @NonNull
  public final LinearLayout profileLoginSigninEmailContainer;

  @NonNull
  public final TextInputEditText profileLoginSigninEmailInput;

  @NonNull
  public final TextInputLayout profileLoginSigninEmailInputLayout;

  @NonNull
  public final LinearLayout profileLoginSigninInner;

  @NonNull
  public final MaterialTextView profileLoginSigninPassword;

  @NonNull
  public final MaterialButton profileLoginSigninPasswordButton;

  @NonNull
  public final CardView profileLoginSigninPasswordCard;

  @NonNull
  public final LinearLayout profileLoginSigninPasswordContainer;

  @NonNull
  public final TextInputEditText profileLoginSigninPasswordInput;

  @NonNull
  public final TextInputLayout profileLoginSigninPasswordInputLayout;

  @NonNull
  public final MaterialButton profileLoginSigninSigninButton;

  @NonNull
  public final MaterialButton profileLoginSigninSignupButton;

  @NonNull
  public final MaterialTextView profileLoginSigninTitle;

  @Bindable
  protected FragmentSignInViewModel mViewModel;

  /**
   * Views must arrive in exactly this parameter order. Several types repeat: three
   * MaterialTextView, two CardView, three LinearLayout, two TextInputEditText, two TextInputLayout
   * and three MaterialButton. A swapped argument of the same type therefore still compiles but
   * wires the wrong view into a field.
   */
  protected FragmentProfileLoginSigninBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ProgressBar profileLoginProgress,
      MaterialTextView profileLoginSigninEmail, CardView profileLoginSigninEmailCard,
      LinearLayout profileLoginSigninEmailContainer, TextInputEditText profileLoginSigninEmailInput,
      TextInputLayout profileLoginSigninEmailInputLayout, LinearLayout profileLoginSigninInner,
      MaterialTextView profileLoginSigninPassword, MaterialButton profileLoginSigninPasswordButton,
      CardView profileLoginSigninPasswordCard, LinearLayout profileLoginSigninPasswordContainer,
      TextInputEditText profileLoginSigninPasswordInput,
      TextInputLayout profileLoginSigninPasswordInputLayout,
      MaterialButton profileLoginSigninSigninButton, MaterialButton profileLoginSigninSignupButton,
      MaterialTextView profileLoginSigninTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.profileLoginProgress = profileLoginProgress;
    this.profileLoginSigninEmail = profileLoginSigninEmail;
    this.profileLoginSigninEmailCard = profileLoginSigninEmailCard;
    this.profileLoginSigninEmailContainer = profileLoginSigninEmailContainer;
    this.profileLoginSigninEmailInput = profileLoginSigninEmailInput;
    this.profileLoginSigninEmailInputLayout = profileLoginSigninEmailInputLayout;
    this.profileLoginSigninInner = profileLoginSigninInner;
    this.profileLoginSigninPassword = profileLoginSigninPassword;
    this.profileLoginSigninPasswordButton = profileLoginSigninPasswordButton;
    this.profileLoginSigninPasswordCard = profileLoginSigninPasswordCard;
    this.profileLoginSigninPasswordContainer = profileLoginSigninPasswordContainer;
    this.profileLoginSigninPasswordInput = profileLoginSigninPasswordInput;
    this.profileLoginSigninPasswordInputLayout = profileLoginSigninPasswordInputLayout;
    this.profileLoginSigninSigninButton = profileLoginSigninSigninButton;
    this.profileLoginSigninSignupButton = profileLoginSigninSignupButton;
    this.profileLoginSigninTitle = profileLoginSigninTitle;
  }

  /**
   * The subclass implements this and decides whether assigning a model triggers a rebind; the
   * annotation lets callers pass null.
   */
  public abstract void setViewModel(@Nullable FragmentSignInViewModel viewModel);

  @Nullable
  public FragmentSignInViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentProfileLoginSigninBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent. With attachToRoot false, root only lends layout
    // parameters and the caller must add the returned root itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProfileLoginSigninBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // R.layout.fragment_profile_login_signin selects both the layout to inflate and the binding
    // class ViewDataBinding creates for it.
    return ViewDataBinding.<FragmentProfileLoginSigninBinding>inflateInternal(inflater, R.layout.fragment_profile_login_signin, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProfileLoginSigninBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the root comes back detached and must be added to a
    // hierarchy by the caller.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProfileLoginSigninBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false means the inflater neither attaches the view nor gives it a parent's
    // layout parameters.
    return ViewDataBinding.<FragmentProfileLoginSigninBinding>inflateInternal(inflater, R.layout.fragment_profile_login_signin, null, false, component);
  }

  public static FragmentProfileLoginSigninBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProfileLoginSigninBinding bind(@NonNull View view,
      @Nullable Object component) {
    // bind inflates nothing; view must already be the root of an inflated
    // fragment_profile_login_signin layout.
    return (FragmentProfileLoginSigninBinding)bind(component, view, R.layout.fragment_profile_login_signin);
  }
}
