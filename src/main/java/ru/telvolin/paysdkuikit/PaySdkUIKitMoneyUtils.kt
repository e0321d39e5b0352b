/*
 * Formats BigDecimal amounts as Russian-style money strings with a comma decimal separator and
 * non-breaking-space thousands grouping, optionally followed by the ruble sign. getMoneyFormat
 * decides how many fraction digits to allow, and getDecimalFormat turns that into a pattern.
 */
package ru.telvolin.paysdkuikit

import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

object PaySdkUIKitMoneyUtils {
    private val localeSymbols = DecimalFormatSymbols(Locale.forLanguageTag("ru-RU")).apply {
        decimalSeparator = ','
        groupingSeparator = '\u00a0'
    }

    fun getMoneyFormat(value: BigDecimal, hasRemainder: Boolean): String {
        val defaultFractionDigits = 2
        val minFractions = if (hasRemainder) {
            defaultFractionDigits
        } else {
            // The remainder after dividing by one is compared with zero, so 150.00 counts as whole
            // and prints as "150", while 150.5 keeps fraction digits.
            val isInteger = (value % BigDecimal.ONE).compareTo(BigDecimal.ZERO) == 0

            if (isInteger) 0 else defaultFractionDigits
        }

        return getDecimalFormat(minFractions).apply {
            // The pattern uses only '#' after the point, so at least two fraction digits would not
            // be guaranteed; this forces them, e.g. 150 becomes "150,00" and 150.5 becomes
            // "150,50".
            if (hasRemainder) minimumFractionDigits = defaultFractionDigits
        }.format(value)
    }

    private fun getDecimalFormat(fractionSize: Int): DecimalFormat {
        return DecimalFormat(
            buildString {
                append(',')
                append(repeatDigit(2))
                append('0')
                if (fractionSize > 0) {
                    append('.')
                    append(repeatDigit(fractionSize))
                }
            },
            localeSymbols
        )
    }

    fun getMoneyWithCurrencySymbol(value: BigDecimal, hasRemainder: Boolean): String {
        return "${getMoneyFormat(value, hasRemainder)}\u00a0₽"
    }

    private fun repeatDigit(repeat: Int): String {
        if (repeat <= 0) return ""

        return String(CharArray(repeat) { '#' })
    }
}
