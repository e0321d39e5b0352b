/*
 * Saves and restores a swipeable button's loading and checked flags, plus a text color, through a
 * Parcel after the parent View state. writeToParcel and the Parcel constructor must handle the
 * fields in the same order: two bytes, then one int. Both CREATOR entry points build the object
 * through that constructor.
 */
package ru.telvolin.design

import android.graphics.Color
import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import androidx.annotation.RequiresApi

/**
 * Состояние компонента.
 */
class SwipeableButtonSavedState : View.BaseSavedState {

    var isLoading = false
    var isChecked = false
    private var buttonTextColor = Color.WHITE

    @RequiresApi(Build.VERSION_CODES.N)
    constructor(source: Parcel, loader: ClassLoader?) : super(source, loader) {
        // Booleans travel as single bytes, and any nonzero byte reads back as true.
        isLoading = source.readByte() != 0.toByte()
        isChecked = source.readByte() != 0.toByte()
        buttonTextColor = source.readInt()
    }

    /**
     * Used when saving: it wraps the parent state, and every field keeps its default until the
     * caller sets it.
     */
    constructor(superState: Parcelable?) : super(superState)

    override fun writeToParcel(out: Parcel, flags: Int) {
        super.writeToParcel(out, flags)
        out.writeByte((if (isLoading) 1 else 0).toByte())
        out.writeByte((if (isChecked) 1 else 0).toByte())
        out.writeInt(buttonTextColor)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.ClassLoaderCreator<SwipeableButtonSavedState> =
            object : Parcelable.ClassLoaderCreator<SwipeableButtonSavedState> {
                override fun createFromParcel(
                    source: Parcel,
                    loader: ClassLoader
                ): SwipeableButtonSavedState {
                    return SwipeableButtonSavedState(source, loader)
                }

                @RequiresApi(Build.VERSION_CODES.N)
                override fun createFromParcel(source: Parcel): SwipeableButtonSavedState {
                    return SwipeableButtonSavedState(source, null)
                }

                override fun newArray(size: Int): Array<SwipeableButtonSavedState?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
