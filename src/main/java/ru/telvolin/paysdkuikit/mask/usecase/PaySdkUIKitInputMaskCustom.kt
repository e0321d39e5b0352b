/*
 * Returns the mask string given at construction for any raw text, including null.
 */
package ru.telvolin.paysdkuikit.mask.usecase

import ru.telvolin.paysdkuikit.mask.interfaces.PaySdkUIKitInputMaskI

internal class PaySdkUIKitInputMaskCustom(private var mask: String) : PaySdkUIKitInputMaskI {
    override fun getMask(rawText: String?): String {
        return mask
    }
}
