/*
 * Holds a text input view's labels, text, hint, type, size, cursor, action, background and state
 * values across view state saving. It writes them to a Parcel after the superclass state and reads
 * them back the same way.
 */
package ru.telvolin.design

import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import androidx.annotation.RequiresApi

class InputSavedState : View.BaseSavedState {

    /**
     * Writes the fields in a fixed order. The Parcel constructor reads them back in that same
     * order, so adding or moving a field here needs the matching change there.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        super.writeToParcel(out, flags)
        out.writeString(bottomLabel)
        out.writeString(text)
        out.writeString(hint)
        out.writeString(topLabel)
        out.writeInt(inputType)
        out.writeInt(inputSize)
        out.writeInt(cursorPosition)
        out.writeInt(actionType)
        out.writeInt(backgroundType)
        out.writeInt(state)
        out.writeString(optionalLabel)
    }

    constructor(superState: Parcelable?) : super(superState)

    @RequiresApi(Build.VERSION_CODES.N)
    constructor(source: Parcel, loader: ClassLoader?) : super(source, loader) {
        // A null string read from the parcel becomes an empty string, so the String fields stay
        // non-null.
        bottomLabel = source.readString() ?: ""
        text = source.readString() ?: ""
        hint = source.readString() ?: ""
        topLabel = source.readString() ?: ""
        inputType = source.readInt()
        inputSize = source.readInt()
        cursorPosition = source.readInt()
        actionType = source.readInt()
        backgroundType = source.readInt()
        state = source.readInt()
        optionalLabel = source.readString() ?: ""
    }

    var bottomLabel: String = ""
    var text: String = ""
    var hint: String = ""
    var topLabel : String = ""
    var inputType: Int = 0
    var inputSize: Int = 0
    var cursorPosition: Int = 0
    var actionType: Int = 0
    var backgroundType: Int = 0
    var state: Int = 0
    var optionalLabel : String = ""

    companion object {
        /**
         * JvmField exposes CREATOR as a static Java field, which the Parcelable mechanism looks up
         * by that name.
         */
        @JvmField
        val CREATOR = object : Parcelable.ClassLoaderCreator<InputSavedState> {
            override fun createFromParcel(source: Parcel, loader: ClassLoader): InputSavedState {
                return InputSavedState(source, loader)
            }

            @RequiresApi(Build.VERSION_CODES.N)
            override fun createFromParcel(source: Parcel): InputSavedState {
                // Passes a null class loader to the superclass constructor.
                return InputSavedState(source, null)
            }

            override fun newArray(size: Int): Array<InputSavedState?> {
                return arrayOfNulls(size)
            }
        }
    }
}
