/*
 * Holds typed references to the push notification dialog's views, set once by the constructor a
 * concrete subclass calls. Static inflate overloads build the dialog_push_notification view tree,
 * optionally under a parent. The bind overloads wrap a view tree that already exists. Each pair
 * has a short form that supplies DataBindingUtil's default component and a deprecated form that
 * takes the component as Object and does the work through ViewDataBinding.
 */
package fr.zalsarel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fr.zalsarel.app.R;

public abstract class DialogPushNotificationBinding extends ViewDataBinding {
  @NonNull
  public final Button pushNotifButton1;

  @NonNull
  public final Button pushNotifButton2;

  @NonNull
  public final Button pushNotifButton3;

  @NonNull
  public final LinearLayout pushNotifButtonGroup;

  @NonNull
  public final Button pushNotifClose;

  @NonNull
  public final ImageView pushNotifImage;

  @NonNull
  public final TextView pushNotifMessage;

  @NonNull
  public final ScrollView pushNotifScrollView;

  @NonNull
  public final TextView pushNotifTitle;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields the subclass tracks. The
   * views are stored as given, without null checks, so the subclass must pass the views it located
   * in the layout.
   */
  protected DialogPushNotificationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button pushNotifButton1, Button pushNotifButton2, Button pushNotifButton3,
      LinearLayout pushNotifButtonGroup, Button pushNotifClose, ImageView pushNotifImage,
      TextView pushNotifMessage, ScrollView pushNotifScrollView, TextView pushNotifTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pushNotifButton1 = pushNotifButton1;
    this.pushNotifButton2 = pushNotifButton2;
    this.pushNotifButton3 = pushNotifButton3;
    this.pushNotifButtonGroup = pushNotifButtonGroup;
    this.pushNotifClose = pushNotifClose;
    this.pushNotifImage = pushNotifImage;
    this.pushNotifMessage = pushNotifMessage;
    this.pushNotifScrollView = pushNotifScrollView;
    this.pushNotifTitle = pushNotifTitle;
  }

  @NonNull
  public static DialogPushNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the two-argument form, using DataBindingUtil's default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DialogPushNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and attachToRoot false. The root view's layout parameters are not
    // resolved against any parent, and the caller must attach the view, for example as dialog
    // content.
    return ViewDataBinding.<DialogPushNotificationBinding>inflateInternal(inflater, R.layout.dialog_push_notification, null, false, bindingComponent);
  }

  @NonNull
  public static DialogPushNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, keeping the given parent and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DialogPushNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With a parent, layout parameters are resolved against root; attachToRoot decides whether the
    // new view is also added to it.
    return ViewDataBinding.<DialogPushNotificationBinding>inflateInternal(inflater, R.layout.dialog_push_notification, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static DialogPushNotificationBinding bind(@NonNull View view) {
    // Wraps an existing view tree using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DialogPushNotificationBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The view must be the root of a dialog_push_notification layout, because the result of
    // ViewDataBinding.bind is cast to this type.
    return (DialogPushNotificationBinding)bind(bindingComponent, view, R.layout.dialog_push_notification);
  }
}
