/*
 * Chip styles keyed by string, with a lookup that never returns null.
 */
package ru.telvolin.paysdkcore.domain.model.promo

import java.io.Serializable

enum class CardPromoChipsStyle(val key: String) : Serializable {

    PLAIN("plain"),
    PREMIUM("premium"),
    UNKNOWN("");

    companion object {
        /**
         * Scans entries in order; "premium" gives PREMIUM, and any unmatched key gives UNKNOWN.
         */
        @JvmStatic
        fun getStyle(key: String) = entries.find { it.key == key } ?: UNKNOWN
    }
}
