package ru.telvolin.paysdkcore.domain.model

import java.io.Serializable

/**
 * Common data model for the card method of paying for goods and services
 * @property cardDisplayName Card mask
 * @property number Card number without gap characters
 * @property expiryMonth Month number card validity period
 * @property expiryYear Card expiry year number
 * @property cvc Card security code
 * @property isNeedSaveCard Flag to indicate the need to use a card for subsequent transactions
 * @property ownerName The name of the owner of the card
 */
class CardDomainModel(
    val cardDisplayName: String,
    val number: String,
    val expiryMonth: String,
    val expiryYear: String,
    val cvc: String,
    val isNeedSaveCard: Boolean,
    val ownerName: String? = null,
) : Serializable
