package fr.zalsarel.app.ui.profile.addvehicle.items

import android.os.Parcel
import android.os.Parcelable

/**
 * The brand chosen in the brand list, handed to the vehicle list as a navigation argument.
 */
data class ArgsBrand(
    val id: String,
    val name: String,
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) =
        with(parcel) {
            writeString(id)
            writeString(name)
        }

    companion object {
        @JvmField
        val CREATOR =
            object : Parcelable.Creator<ArgsBrand> {
                override fun createFromParcel(parcel: Parcel) =
                    ArgsBrand(parcel.readString()!!, parcel.readString()!!)

                override fun newArray(size: Int) = arrayOfNulls<ArgsBrand>(size)
            }
    }
}
