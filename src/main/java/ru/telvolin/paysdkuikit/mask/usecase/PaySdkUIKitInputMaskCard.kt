/*
 * Picks the card mask from the typed text through CardTypeHelper and keeps the result, so null or
 * empty input returns the last mask, starting from UNKNOWN.
 */
package ru.telvolin.paysdkuikit.mask.usecase

import ru.telvolin.paysdkuikit.mask.CardTypeHelper
import ru.telvolin.paysdkuikit.mask.interfaces.PaySdkUIKitInputMaskI

internal class PaySdkUIKitInputMaskCard : PaySdkUIKitInputMaskI {

    private var currentMask = CardTypeHelper.UNKNOWN

    override fun getMask(rawText: String?): String {
        if (rawText.isNullOrEmpty().not()) {
            currentMask = CardTypeHelper.getCardType(rawText.toString())
        }

        return currentMask.mask
    }
}
