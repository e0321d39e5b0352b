/*
 * Wraps a parsed EmvCard for callers and exposes the formatted card number and the expiry. Each
 * accessor returns null when the wrapped card is null.
 */
package ru.telvolin.nfccardreader

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import ru.telvolin.nfccardreader.nfccardreaderlib.model.EmvCard
import ru.telvolin.nfccardreader.utils.NfcCardReaderCardUtils

class NfcEmvCard(
    private val emvCard: EmvCard?
) {

    fun pan(): String? =
        emvCard?.let { emvCard ->
            NfcCardReaderCardUtils.formatCardNumber(emvCard.cardNumber, emvCard.type)
        }

    fun expireDate(): Date? = emvCard?.expireDate

    /**
     * The date is formatted in the device default locale. The default pattern gives a two-digit
     * month and year joined by a slash.
     */
    fun expire(format: String = "MM/yy"): String? =
        expireDate()?.let { SimpleDateFormat(format, Locale.getDefault()).format(it) }
}
