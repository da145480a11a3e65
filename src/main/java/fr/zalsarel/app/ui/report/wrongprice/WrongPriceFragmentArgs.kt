/*
 * Packs seven navigation arguments into a Bundle or a SavedStateHandle and rebuilds them from
 * either, using one string key per field. The four strings and priceList are required, so reading
 * throws IllegalArgumentException when a key is missing or holds null. selectedTariff and
 * selectedPrice are optional and become null when absent. Writers and readers must use the same
 * key names, so renaming a key on one side alone breaks the round trip.
 */
package fr.zalsarel.app.ui.report.wrongprice

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import fr.zalsarel.app.ui.report.wrongprice.args.ArgsTariff
import java.io.Serializable

/**
 * As a data class with an Array field, equals and hashCode compare priceList by array reference,
 * not by content.
 */
data class WrongPriceFragmentArgs(
    public val vehicle: String,
    public val station: String,
    public val poiLink: String,
    public val cpo: String,
    public val priceList: Array<ArgsTariff>,
    public val selectedTariff: ArgsTariff? = null,
    public val selectedPrice: String? = null
) : NavArgs {
    /**
     * Writes every field under its key, null optionals included, so the readers find those keys
     * and return null for them.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    public fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("vehicle", this.vehicle)
        result.putString("station", this.station)
        result.putString("poiLink", this.poiLink)
        result.putString("cpo", this.cpo)
        // Stores the array as it is; fromBundle casts each element back to ArgsTariff.
        result.putParcelableArray("priceList", this.priceList)
        // The reflection check picks the Bundle method that matches what ArgsTariff implements; if
        // it implements neither interface, selectedTariff is not written and fromBundle returns
        // null for it.
        if (Parcelable::class.java.isAssignableFrom(ArgsTariff::class.java)) {
            result.putParcelable("selectedTariff", this.selectedTariff as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(ArgsTariff::class.java)) {
            result.putSerializable("selectedTariff", this.selectedTariff as Serializable?)
        }
        result.putString("selectedPrice", this.selectedPrice)
        return result
    }

    /**
     * Mirrors toBundle key for key, so fromSavedStateHandle reads back what is written here.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    public fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("vehicle", this.vehicle)
        result.set("station", this.station)
        result.set("poiLink", this.poiLink)
        result.set("cpo", this.cpo)
        // Stored as Array<ArgsTariff>; fromSavedStateHandle reads it as Array<Parcelable> and
        // casts each element.
        result.set("priceList", this.priceList)
        if (Parcelable::class.java.isAssignableFrom(ArgsTariff::class.java)) {
            result.set("selectedTariff", this.selectedTariff as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(ArgsTariff::class.java)) {
            result.set("selectedTariff", this.selectedTariff as Serializable?)
        }
        result.set("selectedPrice", this.selectedPrice)
        return result
    }

    public companion object {
        /**
         * The deprecation suppression covers the untyped bundle.get call used for selectedTariff.
         */
        @JvmStatic
        @Suppress("DEPRECATION")
        public fun fromBundle(bundle: Bundle): WrongPriceFragmentArgs {
            // The class loader is set before any read so that ArgsTariff objects inside the Bundle
            // can be resolved when it is unparcelled.
            bundle.classLoader = WrongPriceFragmentArgs::class.java.classLoader
            // Each required string follows one pattern: a missing key and a key holding null throw
            // IllegalArgumentException with different messages.
            val __vehicle : String?
            if (bundle.containsKey("vehicle")) {
                __vehicle = bundle.getString("vehicle")
                if (__vehicle == null) {
                    throw IllegalArgumentException("Argument \"vehicle\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"vehicle\" is missing and does not have an android:defaultValue")
            }
            val __station : String?
            if (bundle.containsKey("station")) {
                __station = bundle.getString("station")
                if (__station == null) {
                    throw IllegalArgumentException("Argument \"station\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"station\" is missing and does not have an android:defaultValue")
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
            val __priceList : Array<ArgsTariff>?
            if (bundle.containsKey("priceList")) {
                // getParcelableArray returns Array<Parcelable>, so each element is cast to
                // ArgsTariff, and an element of another type throws ClassCastException; an empty
                // array passes the null check and gives an empty priceList.
                __priceList = bundle.getParcelableArray("priceList")?.let {
                    it.map {
                        it as ArgsTariff
                    }.toTypedArray()
                }
                if (__priceList == null) {
                    throw IllegalArgumentException("Argument \"priceList\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"priceList\" is missing and does not have an android:defaultValue")
            }
            val __selectedTariff : ArgsTariff?
            if (bundle.containsKey("selectedTariff")) {
                // Only the type check can fail here: a key present with a null value gives a null
                // selectedTariff rather than an error, unlike the required fields.
                if (Parcelable::class.java.isAssignableFrom(ArgsTariff::class.java) ||
                        Serializable::class.java.isAssignableFrom(ArgsTariff::class.java)) {
                    // The untyped get plus cast reads the value whichever way toBundle stored it,
                    // Parcelable or Serializable.
                    __selectedTariff = bundle.get("selectedTariff") as ArgsTariff?
                } else {
                    throw UnsupportedOperationException(ArgsTariff::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __selectedTariff = null
            }
            val __selectedPrice : String?
            if (bundle.containsKey("selectedPrice")) {
                __selectedPrice = bundle.getString("selectedPrice")
            } else {
                __selectedPrice = null
            }
            // Example: toBundle on args with both optionals null stores those keys as null, and
            // this call returns the same four strings, null optionals and a newly built priceList
            // array.
            return WrongPriceFragmentArgs(__vehicle, __station, __poiLink, __cpo, __priceList, __selectedTariff,
                    __selectedPrice)
        }

        @JvmStatic
        @Suppress("DEPRECATION")
        public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): WrongPriceFragmentArgs {
            val __vehicle : String?
            if (savedStateHandle.contains("vehicle")) {
                __vehicle = savedStateHandle["vehicle"]
                if (__vehicle == null) {
                    throw IllegalArgumentException("Argument \"vehicle\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"vehicle\" is missing and does not have an android:defaultValue")
            }
            val __station : String?
            if (savedStateHandle.contains("station")) {
                __station = savedStateHandle["station"]
                if (__station == null) {
                    throw IllegalArgumentException("Argument \"station\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"station\" is missing and does not have an android:defaultValue")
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
            val __priceList : Array<ArgsTariff>?
            if (savedStateHandle.contains("priceList")) {
                // The stored Array<ArgsTariff> is fetched as Array<Parcelable> and rebuilt element
                // by element as a new Array<ArgsTariff>.
                __priceList = savedStateHandle.get<Array<Parcelable>>("priceList")?.let {
                    it.map {
                        it as ArgsTariff
                    }.toTypedArray()
                }
                if (__priceList == null) {
                    throw IllegalArgumentException("Argument \"priceList\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"priceList\" is missing and does not have an android:defaultValue")
            }
            val __selectedTariff : ArgsTariff?
            if (savedStateHandle.contains("selectedTariff")) {
                if (Parcelable::class.java.isAssignableFrom(ArgsTariff::class.java) ||
                        Serializable::class.java.isAssignableFrom(ArgsTariff::class.java)) {
                    // Untyped lookup assigned to ArgsTariff?, so a stored null gives null and only
                    // an absent key takes the else branch.
                    __selectedTariff = savedStateHandle["selectedTariff"]
                } else {
                    throw UnsupportedOperationException(ArgsTariff::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __selectedTariff = null
            }
            val __selectedPrice : String?
            if (savedStateHandle.contains("selectedPrice")) {
                __selectedPrice = savedStateHandle["selectedPrice"]
            } else {
                __selectedPrice = null
            }
            return WrongPriceFragmentArgs(__vehicle, __station, __poiLink, __cpo, __priceList, __selectedTariff,
                    __selectedPrice)
        }
    }
}
