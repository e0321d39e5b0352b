/*
 * Rebuilds `SelectedItems` from a parcel. It reads a count, then that many `PhotoItem.Photo`
 * entries, each of which may be null, and then the text. The writer must use the same order.
 */
package ru.telvolin.support_chat

import android.os.Parcel
import android.os.Parcelable

object SelectedItemsCreator : Parcelable.Creator<SelectedItems> {
    @Suppress("DEPRECATION")
    override fun createFromParcel(parcel: Parcel): SelectedItems {
        val size = parcel.readInt()
        val items = ArrayList<PhotoItem.Photo?>(size)
        repeat(times = size) {
            items += parcel.readParcelable<PhotoItem.Photo>(SelectedItems::class.java.classLoader)
        }
        val text = parcel.readString()
        return SelectedItems(text = text, items = items)
    }

    override fun newArray(size: Int): Array<SelectedItems?> = arrayOfNulls(size)
}
