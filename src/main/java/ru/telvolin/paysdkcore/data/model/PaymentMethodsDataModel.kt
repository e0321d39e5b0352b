/*
 * Groups the two per-method settings objects. Each one is null when its JSON key is absent, so
 * callers must check both.
 */
package ru.telvolin.paysdkcore.data.model

import com.google.gson.annotations.SerializedName

/**
 * model containing information on payment method
 */
internal class PaymentMethodsDataModel {
	@SerializedName("sbp")
	var sbp: SBPMethodDataModel? = null
		private set

	@SerializedName("card")
	var card: CardMethodDataModel? = null
		private set

}
