/*
 * Carries a toolbar's alpha, background, search, label and back-icon flags, texts, title layout,
 * menu and header settings through a Parcel during view state saving and restoring. Enum-like
 * settings are kept as plain ints. The toolbar enums' valueOf(Int) helpers map any unknown int to
 * their first constant. The constructor reads the fields in exactly the order writeToParcel writes
 * them. Adding or moving a field on only one side would shift every later value and corrupt the
 * restored state.
 */
package ru.telvolin.design

import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import androidx.annotation.RequiresApi

/**
 * Объект для сохранения свойств компонента.
 */
class ToolbarSavedState : View.BaseSavedState {

    var alpha = 0xFF
    var backgroundId = 0
    var searchViewState = 0

    var rightLabelEnabled = true
    var leftLabelEnabled = true
    var backIconEnabled = true

    var rightLabel = ""
    var leftLabel = ""
    var subtitle = ""
    var title = ""
    var profileName = ""
    var profilePhone = ""

    var titlePositionState = 0
    var menuId = 0
    var headerState = 0

    private var toolbarBigTitleState = 0

    @RequiresApi(Build.VERSION_CODES.N)
    constructor(source: Parcel, loader: ClassLoader?) : super(source, loader) {
        alpha = source.readInt()
        backgroundId = source.readInt()
        searchViewState = source.readInt()
        rightLabelEnabled = source.readByte() != 0.toByte()
        leftLabelEnabled = source.readByte() != 0.toByte()
        backIconEnabled = source.readByte() != 0.toByte()
        // readString may return null, and a null is stored as an empty string, so every text field
        // is non-null after restoring.
        rightLabel = source.readString() ?: ""
        leftLabel = source.readString() ?: ""
        subtitle = source.readString() ?: ""
        title = source.readString() ?: ""
        titlePositionState = source.readInt()
        menuId = source.readInt()
        headerState = source.readInt()
        // Both profile strings sit after headerState, not next to the other strings, here and in
        // writeToParcel; both sides must keep this position.
        profileName = source.readString() ?: ""
        profilePhone = source.readString() ?: ""
        toolbarBigTitleState = source.readInt()
    }

    /**
     * Used when saving: it wraps the parent state, and every field keeps its default until the
     * caller sets it.
     */
    constructor(superState: Parcelable?) : super(superState)

    override fun writeToParcel(out: Parcel, flags: Int) {
        super.writeToParcel(out, flags)
        out.writeInt(alpha)
        out.writeInt(backgroundId)
        out.writeInt(searchViewState)
        out.writeByte((if (rightLabelEnabled) 1 else 0).toByte())
        out.writeByte((if (leftLabelEnabled) 1 else 0).toByte())
        out.writeByte((if (backIconEnabled) 1 else 0).toByte())
        out.writeString(rightLabel)
        out.writeString(leftLabel)
        out.writeString(subtitle)
        out.writeString(title)
        out.writeInt(titlePositionState)
        out.writeInt(menuId)
        out.writeInt(headerState)
        out.writeString(profileName)
        out.writeString(profilePhone)
        out.writeInt(toolbarBigTitleState)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.ClassLoaderCreator<ToolbarSavedState> =
            object : Parcelable.ClassLoaderCreator<ToolbarSavedState> {
                override fun createFromParcel(
                    source: Parcel,
                    loader: ClassLoader
                ): ToolbarSavedState {
                    return ToolbarSavedState(source, loader)
                }

                @RequiresApi(Build.VERSION_CODES.N)
                override fun createFromParcel(source: Parcel): ToolbarSavedState {
                    // Without a class loader, the parent state is read with a null loader.
                    return ToolbarSavedState(source, null)
                }

                override fun newArray(size: Int): Array<ToolbarSavedState?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
