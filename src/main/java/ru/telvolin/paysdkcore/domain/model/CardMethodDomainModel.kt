package ru.telvolin.paysdkcore.domain.model

import java.io.Serializable

/**
 * Overall data model for card payment method information
 * @property isNeedSaveCardCheckboxIsShowed Flag for displaying a checkbox to save a card
 * @property isNeedSaveCardCheckboxIsSelected Flag for whether the save card checkbox is enabled
 * @property isLoyaltyAvailable Availability indicator loyalty mechanism
 * @property isAutoPaymentAvailable Subscription indicator
 * @property isFiscalDeliveryAvailable The flag of receipt fiscalization
 * @property order Sequence number of the payment method
 * @property paymentMandatoryInfo Mandatory payment information
 */
class CardMethodDomainModel(
    val isNeedSaveCardCheckboxIsShowed: Boolean,
    val isNeedSaveCardCheckboxIsSelected: Boolean,
    val isLoyaltyAvailable: Boolean,
    val isAutoPaymentAvailable: Boolean,
    val isFiscalDeliveryAvailable: Boolean,
    val order: Int,
    val paymentMandatoryInfo: PaymentMandatoryInfo?,
) : Serializable
