/*
 * Carries a button's enabled flag and text color through the view state save and restore cycle, on
 * top of the superclass state. writeToParcel appends the flag as one byte and then the color as an
 * int after the parent's data. The parcel constructor reads them back in that same order, so both
 * sides must change together.
 */
package ru.telvolin.design

import android.graphics.Color
import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import androidx.annotation.RequiresApi

open class ButtonSavedState : View.BaseSavedState {
    var enabled: Boolean = true
    var textColor: Int = Color.WHITE

    @RequiresApi(Build.VERSION_CODES.N)
    constructor(source: Parcel, loader: ClassLoader?) : super(source, loader) {
        // Any nonzero byte reads as enabled, which matches the 1 or 0 written in writeToParcel.
        enabled = source.readByte().compareTo(0) != 0
        textColor = source.readInt()
    }

    constructor(superState: Parcelable?) : super(superState)

    override fun writeToParcel(out: Parcel, flags: Int) {
        super.writeToParcel(out, flags)
        out.writeByte((if (enabled) 1 else 0).toByte())
        out.writeInt(textColor)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.ClassLoaderCreator<ButtonSavedState> {
            override fun createFromParcel(source: Parcel, loader: ClassLoader): ButtonSavedState {
                return ButtonSavedState(source, loader)
            }

            @RequiresApi(Build.VERSION_CODES.N)
            override fun createFromParcel(source: Parcel): ButtonSavedState {
                return ButtonSavedState(source, null)
            }

            override fun newArray(size: Int): Array<ButtonSavedState?> {
                return arrayOfNulls(size)
            }
        }
    }
}
