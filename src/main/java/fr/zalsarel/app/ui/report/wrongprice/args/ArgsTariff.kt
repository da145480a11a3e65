/*
 * A tariff (name, plan, price strings) passed between screens as a Parcelable. The parcel code
 * writes and reads the three fields in the same order. Equality and hashing look at name and the
 * contents of prices; plan is not compared.
 */
package fr.zalsarel.app.ui.report.wrongprice.args

import android.os.Parcel
import android.os.Parcelable

data class ArgsTariff(
    var name: String,
    val plan: String,
    val prices: Array<String>,
) : Parcelable {
    override fun toString(): String = "$name - $plan"

    /**
     * Equality is written by hand because the generated version would compare the arrays by
     * reference.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ArgsTariff

        if (name != other.name) return false
        if (!prices.contentEquals(other.prices)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        // Uses the same fields as equals, so equal objects have equal hashes.
        result = 31 * result + prices.contentHashCode()
        return result
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) =
        with(parcel) {
            writeString(name)
            writeString(plan)
            writeStringArray(prices)
        }

    companion object {
        @JvmField
        val CREATOR =
            object : Parcelable.Creator<ArgsTariff> {
                // Fields are read in write order: name, plan, prices. A null in the parcel makes
                // !! throw.
                override fun createFromParcel(parcel: Parcel) =
                    ArgsTariff(
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.createStringArray()!!
                    )

                override fun newArray(size: Int) = arrayOfNulls<ArgsTariff>(size)
            }
    }
}
