/*
 * Rebuilds a ParcelableImageViewState from a parcel through its Parcel constructor.
 */
package ru.telvolin.support_chat

import android.os.Parcel
import android.os.Parcelable

/** Reads a [ParcelableImageViewState] back from a parcel. */
internal class ParcelableImageViewStateCreator : Parcelable.Creator<ParcelableImageViewState> {
    override fun createFromParcel(parcel: Parcel): ParcelableImageViewState = ParcelableImageViewState(parcel)

    /**
     * Only allocates the array, with every slot null.
     */
    override fun newArray(size: Int): Array<ParcelableImageViewState?> = arrayOfNulls(size)
}
