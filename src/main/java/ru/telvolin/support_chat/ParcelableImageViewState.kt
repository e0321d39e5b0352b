/*
 * Makes the image view's scale, center and orientation parcelable, so this view state can be saved
 * and restored through a Parcel.
 */
package ru.telvolin.support_chat

import android.graphics.PointF
import android.os.Parcel
import android.os.Parcelable
import com.davemorrissey.labs.subscaleview.ImageViewState

internal class ParcelableImageViewState : ImageViewState, Parcelable {

    /**
     * Reads in the same order that writeToParcel writes: scale, center x, center y, orientation.
     * Changing only one side would break restoring.
     */
    constructor(parcel: Parcel) : super(
        parcel.readFloat(),
        PointF(parcel.readFloat(), parcel.readFloat()),
        parcel.readInt()
    )

    constructor(state: ImageViewState) : super(state.scale, state.center, state.orientation)

    /**
     * Zero, because no file descriptors are written.
     */
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        val center: PointF = center
        dest.writeFloat(scale)
        dest.writeFloat(center.x)
        dest.writeFloat(center.y)
        dest.writeInt(orientation)
    }

    companion object {
        @JvmField
        val CREATOR: ParcelableImageViewStateCreator = ParcelableImageViewStateCreator()
    }
}
