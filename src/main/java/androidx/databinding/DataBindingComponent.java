/*
 * Supplies instances of the binding adapter classes so that generated binding code can call their
 * instance (non-static) adapter methods through one shared component object.
 */
package androidx.databinding;

import fr.zalsarel.app.binding.AppCompatImageViewBindings;
import fr.zalsarel.app.binding.ImageViewBindings;
import fr.zalsarel.app.binding.InverseSpinnerBindings;
import fr.zalsarel.app.binding.SliderBindings;
import fr.zalsarel.app.binding.SpinnerBindings;

/**
 * Provides the binding adapter instances used by the generated bindings.
 */
public interface DataBindingComponent {
  /**
   * Each getter returns the adapter object that the generated bindings use for one widget type.
   */
  SpinnerBindings getSpinnerBindings();
  InverseSpinnerBindings getInverseSpinnerBindings();
  ImageViewBindings getImageViewBindings();
  AppCompatImageViewBindings getAppCompatImageViewBindings();
  SliderBindings getSliderBindings();
}
