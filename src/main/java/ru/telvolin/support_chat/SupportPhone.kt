/*
 * Holds a support phone number with its icon and description, and can be written to a Parcel and
 * read back through the companion's creator.
 */
package ru.telvolin.support_chat

import android.os.Parcel
import android.os.Parcelable

/**
 * Класс, отвечающий за хранение телефона и его описания
 */
data class SupportPhone(
    /**
     * Иконка
     */
    val icon: Int,
    /**
     * Телефон
     */
    val phone: String,
    /**
     * Описание телефона
     */
    val description: String
) : Parcelable {

    override fun describeContents() = 0

    /**
     * Fields are written in the order phone, description, icon, and the creator must read them in
     * that same order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(phone)
        out.writeString(description)
        out.writeInt(icon)
    }

    override fun hashCode(): Int {
        var result = phone.hashCode()
        result = 31 * result + description.hashCode()
        return 31 * result + icon
    }

    override fun toString() = "Cell(phone=$phone, description=$description, icon=$icon)"

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SupportPhone> = ParcelableCreator()
    }
}
