/*
 * Converts a single boolean navigation argument, shouldReplaceSelectedVehicle, between a typed
 * value object and the two containers navigation uses, Bundle and SavedStateHandle. toBundle and
 * toSavedStateHandle write it under the key "shouldReplaceSelectedVehicle", and fromBundle and
 * fromSavedStateHandle read it back under that same key. The key string must stay identical in all
 * four methods for a round trip to return the original value.
 */
package fr.zalsarel.app.ui.profile.addvehicle

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

@Suppress("CanBeVal", "MemberVisibilityCanBePrivate", "UNCHECKED_CAST")
data class FragmentAddBrandArgs(
    val shouldReplaceSelectedVehicle: Boolean = false,
) : NavArgs {
    fun toBundle(): Bundle {
        val __outBundle = Bundle()
        __outBundle.putBoolean("shouldReplaceSelectedVehicle", this.shouldReplaceSelectedVehicle)
        return __outBundle
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val __outSavedStateHandle = SavedStateHandle()
        __outSavedStateHandle.set("shouldReplaceSelectedVehicle", this.shouldReplaceSelectedVehicle)
        return __outSavedStateHandle
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FragmentAddBrandArgs {
            bundle.classLoader = FragmentAddBrandArgs::class.java.classLoader
            val __shouldReplaceSelectedVehicle : Boolean
            // A missing key falls back to false, the constructor default, so an empty Bundle gives
            // FragmentAddBrandArgs(false).
            if (bundle.containsKey("shouldReplaceSelectedVehicle")) {
                __shouldReplaceSelectedVehicle = bundle.getBoolean("shouldReplaceSelectedVehicle")
            } else {
                __shouldReplaceSelectedVehicle = false
            }
            return FragmentAddBrandArgs(
                    shouldReplaceSelectedVehicle = __shouldReplaceSelectedVehicle
            )
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): FragmentAddBrandArgs {
            // Nullable because reading from SavedStateHandle returns a nullable value that is
            // checked below.
            val __shouldReplaceSelectedVehicle : Boolean?
            if (savedStateHandle.contains("shouldReplaceSelectedVehicle")) {
                __shouldReplaceSelectedVehicle = savedStateHandle["shouldReplaceSelectedVehicle"]
                // A key that is present but mapped to null throws, while an absent key yields
                // false.
                if (__shouldReplaceSelectedVehicle == null) {
                    throw IllegalArgumentException("Argument \"shouldReplaceSelectedVehicle\" of type boolean does not support null values")
                }
            } else {
                __shouldReplaceSelectedVehicle = false
            }
            return FragmentAddBrandArgs(
                    shouldReplaceSelectedVehicle = __shouldReplaceSelectedVehicle
            )
        }
    }
}
