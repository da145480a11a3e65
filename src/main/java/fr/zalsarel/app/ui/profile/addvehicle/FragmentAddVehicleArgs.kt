/*
 * Holds the brand picked for the add-vehicle screen and a flag saying whether the selected vehicle
 * should be replaced. It writes them to and reads them back from a Bundle or a SavedStateHandle
 * under the keys "brand" and "shouldReplaceSelectedVehicle". When writing, the storage form is
 * chosen from ArgsBrand's class: Parcelable first, then Serializable, and otherwise an exception
 * is thrown. When reading, a missing or null brand throws, while a missing flag becomes false.
 */
package fr.zalsarel.app.ui.profile.addvehicle

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import fr.zalsarel.app.ui.profile.addvehicle.items.ArgsBrand
import java.io.Serializable

data class FragmentAddVehicleArgs(
    val brand: ArgsBrand,
    val shouldReplaceSelectedVehicle: Boolean = false,
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // The check looks at the declared ArgsBrand class, not the instance, so a type that
        // implements both interfaces is always stored as Parcelable.
        if (Parcelable::class.java.isAssignableFrom(ArgsBrand::class.java)) {
            result.putParcelable("brand", this.brand as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ArgsBrand::class.java)) {
            result.putSerializable("brand", this.brand as Serializable)
        } else {
            throw UnsupportedOperationException(ArgsBrand::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putBoolean("shouldReplaceSelectedVehicle", this.shouldReplaceSelectedVehicle)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(ArgsBrand::class.java)) {
            result.set("brand", this.brand as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ArgsBrand::class.java)) {
            result.set("brand", this.brand as Serializable)
        } else {
            throw UnsupportedOperationException(ArgsBrand::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.set("shouldReplaceSelectedVehicle", this.shouldReplaceSelectedVehicle)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FragmentAddVehicleArgs {
            // Setting the app's class loader lets the bundle unmarshal a Parcelable ArgsBrand from
            // the app's own classes.
            bundle.setClassLoader(FragmentAddVehicleArgs::class.java.classLoader)
            val __brand : ArgsBrand?
            if (bundle.containsKey("brand")) {
                if (Parcelable::class.java.isAssignableFrom(ArgsBrand::class.java) ||
                        Serializable::class.java.isAssignableFrom(ArgsBrand::class.java)) {
                    // If the stored value is of another type, the cast throws ClassCastException
                    // rather than giving null.
                    __brand = bundle.get("brand") as ArgsBrand?
                } else {
                    throw UnsupportedOperationException(ArgsBrand::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__brand == null) {
                    throw IllegalArgumentException("""Argument "brand" is marked as non-null but was passed a null value.""")
                }
            } else {
                throw IllegalArgumentException("Required argument \"brand\" is missing and does not have an android:defaultValue")
            }
            val __shouldReplaceSelectedVehicle : Boolean
            // Bundle.getBoolean returns false for a null or non-boolean value, so reading from a
            // Bundle never fails on this key.
            __shouldReplaceSelectedVehicle = if (bundle.containsKey("shouldReplaceSelectedVehicle")) {
                bundle.getBoolean("shouldReplaceSelectedVehicle")
            } else {
                false
            }
            return FragmentAddVehicleArgs(__brand, __shouldReplaceSelectedVehicle)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): FragmentAddVehicleArgs {
            val __brand : ArgsBrand?
            if (savedStateHandle.contains("brand")) {
                if (Parcelable::class.java.isAssignableFrom(ArgsBrand::class.java) ||
                        Serializable::class.java.isAssignableFrom(ArgsBrand::class.java)) {
                    // Unlike fromBundle, no class loader is set here; the handle returns the
                    // object as it was stored.
                    __brand = savedStateHandle.get<ArgsBrand?>("brand")
                } else {
                    throw UnsupportedOperationException(ArgsBrand::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__brand == null) {
                    throw IllegalArgumentException("""Argument "brand" is marked as non-null but was passed a null value""")
                }
            } else {
                throw IllegalArgumentException("Required argument \"brand\" is missing and does not have an android:defaultValue")
            }
            val __shouldReplaceSelectedVehicle : Boolean?
            __shouldReplaceSelectedVehicle = if (savedStateHandle.contains("shouldReplaceSelectedVehicle")) {
                // A key that is present but holds null throws here, whereas fromBundle quietly
                // gives false in the same case.
                savedStateHandle.get<Boolean?>("shouldReplaceSelectedVehicle")
                        ?: throw IllegalArgumentException("Argument \"shouldReplaceSelectedVehicle\" of type boolean does not support null values")
            } else {
                // Matches the constructor default, so an absent flag means the selected vehicle is
                // kept.
                false
            }
            return FragmentAddVehicleArgs(__brand, __shouldReplaceSelectedVehicle)
        }
    }
}
