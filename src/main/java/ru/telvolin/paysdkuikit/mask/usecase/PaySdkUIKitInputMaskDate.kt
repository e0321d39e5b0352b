/*
 * Chooses a date mask through DateMaskTypeHelper on each non-null input and keeps it; a null call
 * returns the last mask, starting from END.
 */
package ru.telvolin.paysdkuikit.mask.usecase

import ru.telvolin.paysdkuikit.mask.DateMaskTypeHelper
import ru.telvolin.paysdkuikit.mask.interfaces.PaySdkUIKitInputMaskI

internal class PaySdkUIKitInputMaskDate : PaySdkUIKitInputMaskI {
    private var currentMask = DateMaskTypeHelper.END
    override fun getMask(rawText: String?): String {
        if (rawText != null) {
            currentMask = DateMaskTypeHelper.getDateMaskType(rawText)
        }

        return currentMask.mask
    }
}
