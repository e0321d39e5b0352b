/*
 * Implements ForeignOfferInforming as a value type, so equality and hash use both the icon id and
 * the text.
 */
package ru.telvolin.books.offer.ui

import androidx.annotation.IdRes
import ru.telvolin.books.ui.compose.utils.UiText

class ForeignInformingUi(
    @IdRes override val iconId: Int,
    override val text: UiText,
) : ForeignOfferInforming {
    /**
     * Equal only to another ForeignInformingUi with the same icon id and equal text, as a data
     * class would be.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ForeignInformingUi) return false

        if (iconId != other.iconId) return false
        if (text != other.text) return false

        return true
    }

    /**
     * Mixes the icon id and the text hash with multiplier 31, so it stays consistent with equals.
     */
    override fun hashCode(): Int {
        var result = iconId
        result = 31 * result + text.hashCode()
        return result
    }

    override fun toString(): String {
        return "ForeignInformingUi(iconId=$iconId, text=$text)"
    }
}
