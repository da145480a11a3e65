/*
 * Carries the one required navigation argument, resultsId, for the results screen. It converts the
 * argument to and from a Bundle or a SavedStateHandle under the key "resultsId". Both readers
 * accept only a key that is present with a non-null string and throw IllegalArgumentException
 * otherwise. As a result, a navArgs lookup fails as soon as the id is missing.
 */
package fr.zalsarel.app.ui.mybestchargingcard.results

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class FragmentMyBestChargingCardResultsArgs(
  val resultsId: String
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("resultsId", this.resultsId)
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("resultsId", this.resultsId)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): FragmentMyBestChargingCardResultsArgs {
      // Values in the bundle are unpacked with this class's class loader.
      bundle.setClassLoader(FragmentMyBestChargingCardResultsArgs::class.java.classLoader)
      val __resultsId : String?
      if (bundle.containsKey("resultsId")) {
        __resultsId = bundle.getString("resultsId")
        if (__resultsId == null) {
          throw IllegalArgumentException("Argument \"resultsId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"resultsId\" is missing and does not have an android:defaultValue")
      }
      return FragmentMyBestChargingCardResultsArgs(__resultsId)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        FragmentMyBestChargingCardResultsArgs {
      val __resultsId : String?
      if (savedStateHandle.contains("resultsId")) {
        __resultsId = savedStateHandle["resultsId"]
        if (__resultsId == null) {
          throw IllegalArgumentException("Argument \"resultsId\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"resultsId\" is missing and does not have an android:defaultValue")
      }
      return FragmentMyBestChargingCardResultsArgs(__resultsId)
    }
  }
}
