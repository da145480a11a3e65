/*
 * Gives typed access to the four views of the image_checkable layout and to two bindable inputs: a
 * MapType and a nullable Boolean enable flag. The static inflate and bind factories create or
 * attach the binding through ViewDataBinding. The setters are left abstract for a subclass, so the
 * getters only return what those setters stored, which is null before any call.
 */
package fr.zalsarel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

import fr.zalsarel.app.R;
import fr.zalsarel.core.publics.model.map.MapType;

public abstract class ImageCheckableBinding extends ViewDataBinding {
  @NonNull
  public final Button imageCheckableButton;

  @NonNull
  public final ConstraintLayout imageCheckableContainer;

  @NonNull
  public final ShapeableImageView imageCheckableImage;

  @NonNull
  public final TextView imageCheckableTitle;

  @Bindable
  protected MapType mType;

  /**
   * A boxed Boolean, so it can hold null as well as true and false. It is null until setIsEnable
   * runs.
   */
  @Bindable
  protected Boolean mIsEnable;

  /**
   * Only stores the view references the subclass resolved from the inflated layout.
   */
  protected ImageCheckableBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button imageCheckableButton, ConstraintLayout imageCheckableContainer,
      ShapeableImageView imageCheckableImage, TextView imageCheckableTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageCheckableButton = imageCheckableButton;
    this.imageCheckableContainer = imageCheckableContainer;
    this.imageCheckableImage = imageCheckableImage;
    this.imageCheckableTitle = imageCheckableTitle;
  }

  public abstract void setType(@Nullable MapType type);

  @Nullable
  public MapType getType() {
    return mType;
  }

  public abstract void setIsEnable(@Nullable Boolean isEnable);

  @Nullable
  public Boolean getIsEnable() {
    return mIsEnable;
  }

  @NonNull
  public static ImageCheckableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ImageCheckableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.image_checkable under root, attaching it only if attachToRoot is true.
    return ViewDataBinding.<ImageCheckableBinding>inflateInternal(inflater, R.layout.image_checkable, root, attachToRoot, component);
  }

  @NonNull
  public static ImageCheckableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ImageCheckableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment.
    return ViewDataBinding.<ImageCheckableBinding>inflateInternal(inflater, R.layout.image_checkable, null, false, component);
  }

  /**
   * The view must already be inflated from image_checkable for the binding to match it.
   */
  @NonNull
  public static ImageCheckableBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ImageCheckableBinding bind(@NonNull View view, @Nullable Object component) {
    return (ImageCheckableBinding)bind(component, view, R.layout.image_checkable);
  }
}
