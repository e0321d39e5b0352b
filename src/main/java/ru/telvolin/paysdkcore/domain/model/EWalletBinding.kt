package ru.telvolin.paysdkcore.domain.model

import java.io.Serializable

/**
 * How a card is bound to the e-wallet.
 */
class EWalletBinding(
    val bindingType: EWalletBindingType,
) : Serializable
