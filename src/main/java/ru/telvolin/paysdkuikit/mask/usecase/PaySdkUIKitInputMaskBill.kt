/*
 * Supplies the same "### ### ### ### #" mask for every input, whatever the raw text is.
 */
package ru.telvolin.paysdkuikit.mask.usecase

import ru.telvolin.paysdkuikit.mask.interfaces.PaySdkUIKitInputMaskI

internal class PaySdkUIKitInputMaskBill : PaySdkUIKitInputMaskI {

    private var mask = "### ### ### ### #"
    override fun getMask(rawText: String?): String {
        return mask
    }
}
