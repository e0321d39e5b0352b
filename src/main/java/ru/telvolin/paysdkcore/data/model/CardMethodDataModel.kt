/*
 * Card-method settings that Gson fills from JSON under the companion-constant keys. Setters are
 * private, so values change only inside the class or through Gson's reflective field writes. The
 * availability and checkbox flags are Strings that start empty, so a missing key leaves "" rather
 * than null, while order and paymentMandatoryInfo stay null when absent.
 */
package ru.telvolin.paysdkcore.data.model

import com.google.gson.annotations.SerializedName

internal class CardMethodDataModel {
	@SerializedName(IS_AUTOPAYMENT_AVAILABLE)
	var isAutoPaymentAvailable: String = ""
		private set
	@SerializedName(IS_FISCAL_DELIVERY_AVAILABLE)
	var isFiscalDeliveryAvailable: String = ""
		private set
	@SerializedName(IS_LOYALTY_AVAILABLE)
	var isLoyaltyAvailable: String = ""
		private set
	@SerializedName(NEED_SAVE_CARD_CHECKBOX_IS_SELECTED)
	var needSaveCardCheckboxIsSelected: String = ""
		private set
	@SerializedName(NEED_SAVE_CARD_CHECKBOX_IS_SHOWED)
	var needSaveCardCheckboxIsShowed: String = ""
		private set
	@SerializedName(ORDER)
	var order: String? = null
		private set
	/**
	 * Nested notice parsed into the same model that SBPMethodDataModel and PaymentToolDataModel
	 * use for this key.
	 */
	@SerializedName(PAYMENT_MANDATORY_INFO)
	var paymentMandatoryInfo: PaymentMandatoryInfoDataModel? = null
		private set

	companion object {
		private const val IS_AUTOPAYMENT_AVAILABLE = "isAutoPaymentAvailable"
		private const val IS_FISCAL_DELIVERY_AVAILABLE = "isFiscalDeliveryAvailable"
		private const val IS_LOYALTY_AVAILABLE = "isLoyaltyAvailable"
		private const val NEED_SAVE_CARD_CHECKBOX_IS_SELECTED = "needSaveCardCheckboxIsSelected"
		private const val NEED_SAVE_CARD_CHECKBOX_IS_SHOWED = "needSaveCardCheckboxIsShowed"
		private const val ORDER = "order"
		private const val PAYMENT_MANDATORY_INFO = "paymentMandatoryInfo"
	}
}
