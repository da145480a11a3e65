/*
 * Declares the resend-mail screen's back button, e-mail field and send button, held in final
 * fields set once by the constructor. Callers work with the views through these fields. Every
 * inflate overload reaches inflateInternal with R.layout.fragment_profile_login_resend_mail, and
 * every bind overload reaches the base bind with the same layout; the shorter forms supply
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
 * Views of the resend confirmation mail screen: back button, e-mail field and send button, like the
 * reset password screen. No variables.
 */
public abstract class FragmentProfileLoginResendMailBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton profileLoginResendMailBackButton;

  @NonNull
  public final TextInputEditText profileLoginResendMailEmailInput;

  @NonNull
  public final MaterialButton profileLoginResendMailSendButton;

  /**
   * The concrete binding passes the views in this parameter order, from its mapped slots 1 to 3.
   */
  protected FragmentProfileLoginResendMailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton profileLoginResendMailBackButton,
      TextInputEditText profileLoginResendMailEmailInput,
      MaterialButton profileLoginResendMailSendButton) {
    // The base class sets up the root for _localFieldCount observable fields, which the concrete
    // binding gives as 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.profileLoginResendMailBackButton = profileLoginResendMailBackButton;
    this.profileLoginResendMailEmailInput = profileLoginResendMailEmailInput;
    this.profileLoginResendMailSendButton = profileLoginResendMailSendButton;
  }

  /**
   * root and attachToRoot act as in LayoutInflater.inflate: root supplies layout params and, if
   * attachToRoot is true, becomes the parent.
   */
  @NonNull
  public static FragmentProfileLoginResendMailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProfileLoginResendMailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentProfileLoginResendMailBinding>inflateInternal(inflater, R.layout.fragment_profile_login_resend_mail, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so layout params come from wherever the caller later adds the root.
   */
  @NonNull
  public static FragmentProfileLoginResendMailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProfileLoginResendMailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentProfileLoginResendMailBinding>inflateInternal(inflater, R.layout.fragment_profile_login_resend_mail, null, false, component);
  }

  /**
   * view must be the root of this layout, since the lookup is keyed on its layout id.
   */
  public static FragmentProfileLoginResendMailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProfileLoginResendMailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the layout id selects this binding type.
    return (FragmentProfileLoginResendMailBinding)bind(component, view, R.layout.fragment_profile_login_resend_mail);
  }
}
