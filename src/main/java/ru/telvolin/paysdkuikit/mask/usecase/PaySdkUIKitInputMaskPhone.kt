/*
 * Chooses a phone mask through PhoneMaskTypeHelper on each non-null input and keeps it, so a null
 * call returns the last one, starting from END.
 */
package ru.telvolin.paysdkuikit.mask.usecase

import ru.telvolin.paysdkuikit.mask.PhoneMaskTypeHelper
import ru.telvolin.paysdkuikit.mask.interfaces.PaySdkUIKitInputMaskI

internal class PaySdkUIKitInputMaskPhone : PaySdkUIKitInputMaskI {
    private var currentMask = PhoneMaskTypeHelper.END

    override fun getMask(rawText: String?): String {
        if (rawText != null) {
            currentMask = PhoneMaskTypeHelper.getPhoneMaskType(rawText)
        }
        return currentMask.getMask()
    }
}
