/*
 * Serializable loyalty block: a registration flag plus an optional title and optional
 * PaymentInfoLoyaltyInfo.
 */
package ru.telvolin.paysdkcore.domain.model.info

import java.io.Serializable

class PaymentInfoLoyalty(
    private val title: String?,
    val isUserRegistered: Boolean,
    val info: PaymentInfoLoyaltyInfo?
) : Serializable
