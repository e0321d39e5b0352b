/*
 * Formats a card number for display, with a zero placeholder when the input is blank; spaces are
 * stripped before regrouping, so already-spaced input is grouped again.
 */
package ru.telvolin.nfccardreader.utils

import ru.telvolin.nfccardreader.nfccardreaderlib.enums.EmvCardScheme

class NfcCardReaderCardUtils {
    companion object {

        fun formatCardNumber(cardNumber: String, type: EmvCardScheme?) =
            if (cardNumber.isNotBlank()) {
                val nfcNumberCard = cardNumber.replace(" ", "")
                if (type == EmvCardScheme.AMERICAN_EXPRESS) {
                    // American Express gets 4-6-5 grouping. For example, 378282246310005 becomes
                    // "3782 822463 10005". The six-digit match skips the first group because its
                    // space breaks the run of digits.
                    nfcNumberCard.replaceFirst("\\d{4}".toRegex(), "$0 ")
                        .replaceFirst("\\d{6}".toRegex(), "$0 ")
                        .replaceFirst("\\d{5}".toRegex(), "$0").trim()
                } else {
                    nfcNumberCard.replace("\\d{4}".toRegex(), "$0 ").trim()
                }
            } else {
                "0000 0000 0000 0000"
            }
    }
}
