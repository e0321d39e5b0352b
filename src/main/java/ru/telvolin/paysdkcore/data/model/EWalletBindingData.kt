/*
 * Serializable holder for one binding type string. It stays empty when the key is absent.
 */
package ru.telvolin.paysdkcore.data.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

internal class EWalletBindingData : Serializable {
	@SerializedName("bindingType")
	var bindingType = ""
		private set
}
