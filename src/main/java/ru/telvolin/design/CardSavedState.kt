/*
 * Carries a card's background state, as an enum ordinal, through view state saving on top of the
 * superclass state. The int is written after the parent's data and read back in that same order by
 * the parcel constructor.
 */
package ru.telvolin.design

import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import androidx.annotation.RequiresApi

class CardSavedState : View.BaseSavedState {
    /**
     * Stays 0, the ordinal of WHITE, when the state is built from a superstate and never set.
     */
    var backgroundState: Int = 0

    @RequiresApi(Build.VERSION_CODES.N)
    constructor(source: Parcel, loader: ClassLoader?) : super(source, loader) {
        backgroundState = source.readInt()
    }

    constructor(superState: Parcelable?) : super(superState)

    override fun writeToParcel(out: Parcel, flags: Int) {
        super.writeToParcel(out, flags)
        out.writeInt(backgroundState)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.ClassLoaderCreator<CardSavedState> {
            override fun createFromParcel(source: Parcel, loader: ClassLoader): CardSavedState {
                return CardSavedState(source, loader)
            }

            @RequiresApi(Build.VERSION_CODES.N)
            override fun createFromParcel(source: Parcel): CardSavedState {
                return CardSavedState(source, null)
            }

            override fun newArray(size: Int): Array<CardSavedState?> {
                return arrayOfNulls(size)
            }
        }
    }

}
