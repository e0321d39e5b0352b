/*
 * Keeps a banner view's titles, texts, collapsed span, button labels and display settings through
 * view state saving and restoring. writeToParcel writes the parent state, then each field in a
 * fixed sequence. The Parcel constructor reads them back in exactly that sequence, so a field
 * added to one must be added to the other at the same position, or every later value is read
 * misaligned. CREATOR builds instances from a parcel and passes the class loader on when one is
 * supplied, or null otherwise.
 */
package ru.telvolin.design

import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import android.text.SpannableString
import android.text.TextUtils
import android.view.View
import androidx.annotation.RequiresApi
import kotlin.jvm.JvmField

class BannerSavedState : View.BaseSavedState, Parcelable {

    /**
     * Заголовок [Banner].
     */
    var title = ""

    /**
     * Текст [Banner].
     */
    var text = ""

    /**
     * Свернутый [Banner].
     *
     * [SpannableString] для расширения.
     */
    var spannableString: SpannableString? = null

    /**
     * Текст сворачивания [Banner].
     */
    var ellipsizeText = ""

    /**
     * Текст положительной кнопки.
     */
    var positiveButtonText = ""

    /**
     * Текст отрицательной кнопки.
     */
    var negativeButtonText = ""

    var type = 0
    var buttons = 0
    var isCompactView = false
    var infoIcon = 0

    constructor(superState: Parcelable?) : super(superState)

    @RequiresApi(api = Build.VERSION_CODES.N)
    constructor(source: Parcel, loader: ClassLoader?) : super(source, loader) {
        // readString can return null, so orEmpty keeps these fields non-null, matching their
        // empty-string defaults.
        title = source.readString().orEmpty()
        text = source.readString().orEmpty()
        // Reads the char sequence written by TextUtils.writeToParcel below; the cast to a nullable
        // type lets a null entry come back as null.
        spannableString = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(source) as SpannableString?
        ellipsizeText = source.readString().orEmpty()
        positiveButtonText = source.readString().orEmpty()
        negativeButtonText = source.readString().orEmpty()
        type = source.readInt()
        buttons = source.readInt()
        // The flag travels as one byte: true is written as 1, and any nonzero byte is read back as
        // true.
        isCompactView = source.readByte() != 0.toByte()
        infoIcon = source.readInt()
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The parent state goes first because the parent constructor reads it before these fields.
        super.writeToParcel(out, flags)
        out.writeString(title)
        out.writeString(text)
        TextUtils.writeToParcel(spannableString, out, flags)
        out.writeString(ellipsizeText)
        out.writeString(positiveButtonText)
        out.writeString(negativeButtonText)
        out.writeInt(type)
        out.writeInt(buttons)
        out.writeByte(if (isCompactView) 1.toByte() else 0.toByte())
        out.writeInt(infoIcon)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.ClassLoaderCreator<BannerSavedState> =
                object : Parcelable.ClassLoaderCreator<BannerSavedState> {
                    override fun createFromParcel(source: Parcel, loader: ClassLoader): BannerSavedState {
                        return BannerSavedState(source, loader)
                    }

                    @RequiresApi(api = Build.VERSION_CODES.N)
                    override fun createFromParcel(source: Parcel): BannerSavedState {
                        return BannerSavedState(source, null)
                    }

                    override fun newArray(size: Int): Array<BannerSavedState?> {
                        return arrayOfNulls(size)
                    }
                }
    }
}
