/*
 * Mandatory payment notice with a text, a type and an optional nested reference. Because the class
 * is Serializable, a present reference must be Serializable too.
 */
package ru.telvolin.paysdkcore.data.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

internal class PaymentMandatoryInfoDataModel : Serializable {
	@SerializedName("reference")
	var reference: PaymentMandatoryReferenceDataModel? = null
		private set
	@SerializedName("text")
	var text = ""
		private set
	@SerializedName("type")
	var type = ""
		private set
}
