/*
 * Holds the four required string arguments of the missing-price report screen and converts them to
 * and from a Bundle or a SavedStateHandle, using each property name as its key in both directions.
 * The writers store all four values unconditionally. The readers check the keys in a fixed order
 * (vehicle, stationName, poiLink, cpo) and throw IllegalArgumentException on the first one that is
 * absent or null. So writing with toBundle and reading with fromBundle, or the SavedStateHandle
 * pair, gives back an equal instance.
 */
package fr.zalsarel.app.ui.report.missingprice

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class MissingPriceFragmentArgs(
  val vehicle: String,
  val stationName: String,
  val poiLink: String,
  val cpo: String
) : NavArgs {
  /**
   * Keys must stay identical to those read in fromBundle; renaming one side alone makes the read
   * throw for a missing argument.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("vehicle", this.vehicle)
    result.putString("stationName", this.stationName)
    result.putString("poiLink", this.poiLink)
    result.putString("cpo", this.cpo)
    return result
  }

  /**
   * Uses the same keys as toBundle, so fromSavedStateHandle can read the result back.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result["vehicle"] = this.vehicle
    result["stationName"] = this.stationName
    result["poiLink"] = this.poiLink
    result["cpo"] = this.cpo
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): MissingPriceFragmentArgs {
      // The bundle's class loader is set to the one that loaded this class before any value is
      // read.
      bundle.setClassLoader(MissingPriceFragmentArgs::class.java.getClassLoader())
      // Each argument tells two failures apart: the key present but holding null, and the key
      // absent. Because keys are checked in order, a bundle lacking both vehicle and cpo reports
      // only vehicle.
      val __vehicle : String?
      if (bundle.containsKey("vehicle")) {
        __vehicle = bundle.getString("vehicle")
        if (__vehicle == null) {
          throw IllegalArgumentException("Argument \"vehicle\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"vehicle\" is missing and does not have an android:defaultValue")
      }
      val __stationName : String?
      if (bundle.containsKey("stationName")) {
        __stationName = bundle.getString("stationName")
        if (__stationName == null) {
          throw IllegalArgumentException("Argument \"stationName\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"stationName\" is missing and does not have an android:defaultValue")
      }
      val __poiLink : String?
      if (bundle.containsKey("poiLink")) {
        __poiLink = bundle.getString("poiLink")
        if (__poiLink == null) {
          throw IllegalArgumentException("Argument \"poiLink\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"poiLink\" is missing and does not have an android:defaultValue")
      }
      val __cpo : String?
      if (bundle.containsKey("cpo")) {
        __cpo = bundle.getString("cpo")
        if (__cpo == null) {
          throw IllegalArgumentException("Argument \"cpo\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"cpo\" is missing and does not have an android:defaultValue")
      }
      // Every branch that leaves a value null has thrown by now, so all four values are smart-cast
      // to non-null String here.
      return MissingPriceFragmentArgs(__vehicle, __stationName, __poiLink, __cpo)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): MissingPriceFragmentArgs {
      val __vehicle : String?
      if (savedStateHandle.contains("vehicle")) {
        __vehicle = savedStateHandle["vehicle"]
        if (__vehicle == null) {
          throw IllegalArgumentException("Argument \"vehicle\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"vehicle\" is missing and does not have an android:defaultValue")
      }
      val __stationName : String?
      if (savedStateHandle.contains("stationName")) {
        __stationName = savedStateHandle["stationName"]
        if (__stationName == null) {
          throw IllegalArgumentException("Argument \"stationName\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"stationName\" is missing and does not have an android:defaultValue")
      }
      val __poiLink : String?
      if (savedStateHandle.contains("poiLink")) {
        __poiLink = savedStateHandle["poiLink"]
        if (__poiLink == null) {
          throw IllegalArgumentException("Argument \"poiLink\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"poiLink\" is missing and does not have an android:defaultValue")
      }
      val __cpo : String?
      if (savedStateHandle.contains("cpo")) {
        __cpo = savedStateHandle["cpo"]
        if (__cpo == null) {
          throw IllegalArgumentException("Argument \"cpo\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"cpo\" is missing and does not have an android:defaultValue")
      }
      return MissingPriceFragmentArgs(__vehicle, __stationName, __poiLink, __cpo)
    }
  }
}
