/*
 * Declares the reset-password screen's back button, e-mail field and send button as final fields
 * set once by the constructor; callers reach the views only through these fields. All inflate
 * overloads end in inflateInternal with R.layout.fragment_profile_login_reset_password, and both
 * bind overloads end in the base bind with that layout. The overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package fr.zalsarel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import fr.zalsarel.app.R;

/**
 * Views of the reset password screen: back button, e-mail field and send button. No variables.
 */
public abstract class FragmentProfileLoginResetPasswordBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton profileLoginResetPasswordBackButton;

  @NonNull
  public final TextInputEditText profileLoginResetPasswordEmailInput;

  @NonNull
  public final MaterialButton profileLoginResetPasswordSendButton;

  /**
   * Parameters arrive in the order the concrete binding maps them, slots 1 to 3.
   */
  protected FragmentProfileLoginResetPasswordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton profileLoginResetPasswordBackButton,
      TextInputEditText profileLoginResetPasswordEmailInput,
      MaterialButton profileLoginResetPasswordSendButton) {
    // The base class sets up the root and tracking for _localFieldCount observable fields, 0 in
    // the concrete binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.profileLoginResetPasswordBackButton = profileLoginResetPasswordBackButton;
    this.profileLoginResetPasswordEmailInput = profileLoginResetPasswordEmailInput;
    this.profileLoginResetPasswordSendButton = profileLoginResetPasswordSendButton;
  }

  /**
   * Follows LayoutInflater.inflate: root gives layout params and becomes the parent only when
   * attachToRoot is true.
   */
  @NonNull
  public static FragmentProfileLoginResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProfileLoginResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentProfileLoginResetPasswordBinding>inflateInternal(inflater, R.layout.fragment_profile_login_reset_password, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the root's XML layout params are not applied here.
   */
  @NonNull
  public static FragmentProfileLoginResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProfileLoginResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentProfileLoginResetPasswordBinding>inflateInternal(inflater, R.layout.fragment_profile_login_reset_password, null, false, component);
  }

  /**
   * view must be the root view of this layout, since the lookup is keyed on its layout id.
   */
  public static FragmentProfileLoginResetPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProfileLoginResetPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects this binding type, so the cast holds for a matching view.
    return (FragmentProfileLoginResetPasswordBinding)bind(component, view, R.layout.fragment_profile_login_reset_password);
  }
}
