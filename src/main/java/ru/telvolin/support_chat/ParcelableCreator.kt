package ru.telvolin.support_chat

import android.os.Parcel
import android.os.Parcelable

class ParcelableCreator : Parcelable.Creator<Cell2> {
    override fun createFromParcel(parcel: Parcel): Cell2 {
        // Reads must follow the write order: two strings, then an int.
        val requireNotNull = parcel.readString()
        val value1 = parcel.readString()
        val value = parcel.readInt()
        return Cell2(value, requireNotNull, value1)
    }

    override fun newArray(i: Int): Array<Cell2?> {
        return arrayOfNulls(i)
    }
}
