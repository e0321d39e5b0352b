/*
 * Result of a successful payment. Every field starts null and stays null when its key is missing.
 * operationDate is kept as a raw string, and banner nests the separately parsed BannerResponse.
 */
package ru.telvolin.paysdkcore.data.model

import com.google.gson.annotations.SerializedName

import ru.telvolin.paysdkcore.data.model.banner.BannerResponse

internal class PaymentSuccessResultResponse {
	@SerializedName("status")
	var status: String? = null
		private set

	@SerializedName("paymentId")
	var paymentId: String? = null
		private set

	@SerializedName("operationDate")
	var operationDate: String? = null
		private set

	@SerializedName("processingId")
	var processingId: String? = null
		private set

	@SerializedName("banner")
	var banner: BannerResponse? = null
		private set
}
