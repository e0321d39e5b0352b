/*
 * SBP method settings parsed by Gson. They repeat the card method's availability flags, order and
 * mandatory info, but without the save-card checkbox fields. Unlike the card model, this class is
 * Serializable.
 */
package ru.telvolin.paysdkcore.data.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

internal class SBPMethodDataModel : Serializable {
	@SerializedName("order")
	var order: String? = null
		private set
	@SerializedName("isAutoPaymentAvailable")
	var isAutoPaymentAvailable: String = ""
		private set
	@SerializedName("isLoyaltyAvailable")
	var isLoyaltyAvailable: String = ""
		private set
	@SerializedName("isFiscalDeliveryAvailable")
	var isFiscalDeliveryAvailable: String = ""
		private set
	@SerializedName("paymentMandatoryInfo")
	var paymentMandatoryInfo: PaymentMandatoryInfoDataModel? = null
		private set
}
