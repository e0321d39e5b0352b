/*
 * Recreates SupportPhone objects from a Parcel. The read order is string, string, int, and it must
 * match the order the object was written.
 */
package ru.telvolin.support_chat

import android.os.Parcel
import android.os.Parcelable

class ParcelableCreator : Parcelable.Creator<SupportPhone> {
    override fun createFromParcel(parcel: Parcel): SupportPhone {
        val requireNotNull = parcel.readString()
        val value1 = parcel.readString()
        val value = parcel.readInt()
        // The int is read last but passed first to the constructor. The two strings may be null
        // and are passed through unchanged.
        return SupportPhone(value, requireNotNull, value1)
    }

    override fun newArray(i: Int): Array<SupportPhone?> {
        return arrayOfNulls(i)
    }
}
