/*
 * Returns the fixed "##/##" mask regardless of the raw text passed in.
 */
package ru.telvolin.paysdkuikit.mask.usecase

import ru.telvolin.paysdkuikit.mask.interfaces.PaySdkUIKitInputMaskI

internal class PaySdkUIKitInputMaskCardDate : PaySdkUIKitInputMaskI {

    private var mask = "##/##"
    override fun getMask(rawText: String?): String {
        return mask
    }
}
