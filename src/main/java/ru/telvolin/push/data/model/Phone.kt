/*
 * Turns a raw phone string into a "+"-prefixed number and derives a masked form that hides five
 * middle digits. Instances come from a raw number, or from a placeholder whose first two and last
 * two characters are dropped.
 */
package ru.telvolin.push.data.model

import androidx.annotation.Keep

@Keep
class Phone private constructor(raw: String) {

    private val decoratable = raw.length >= 10

    val number: String =
        when {
            raw.length >= 10 && raw.startsWith("+") -> raw
            raw.length >= 10                        -> "+7" + raw.takeLast(10)
            else                                    -> raw
        }

    /**
     * For example, "9161234567" gives the number "+79161234567" and the mask "+7916xxxxx67"; raw
     * strings shorter than ten characters stay unmasked.
     */
    val masked: String by lazy {
        if (decoratable) {
            val digits = number.take(number.length - 10)
            val wrappedDigits = number.takeLast(10)

            "$digits${wrappedDigits.take(3)}$XXXXX${wrappedDigits.takeLast(2)}"
        } else {
            number
        }
    }

    companion object {

        private const val XXXXX = "xxxxx"

        fun fromNumber(number: String): Phone = Phone(number)

        fun fromPlaceholder(placeholder: String): Phone =
            Phone(placeholder.substring(2, placeholder.lastIndex - 1))
    }

}
