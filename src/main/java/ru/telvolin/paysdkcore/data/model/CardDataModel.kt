/*
 * Card fields prepared for Gson, each constructor property bound to the JSON key named in the
 * companion constants, so changing a constant changes the wire name. Every value is a String,
 * including the save-card flag, and only ownerName may be null.
 */
package ru.telvolin.paysdkcore.data.model

import com.google.gson.annotations.SerializedName

internal class CardDataModel(
	@SerializedName(CARD_NUMBER)
	private val number: String,
	@SerializedName(EXPIRY_MONTH)
	private val expiryMonth: String,
	@SerializedName(EXPIRY_YEAR)
	private val expiryYear: String,
	@SerializedName(CARD_CVC)
	private val cvc: String,
	@SerializedName(OWNER_NAME)
	private val ownerName: String?,
	@SerializedName(NEED_SAVE_CARD)
	private val isNeedSaveCard: String
) {
	companion object {
		private const val CARD_NUMBER = "number"
		private const val EXPIRY_MONTH = "expiryMonth"
		private const val EXPIRY_YEAR = "expiryYear"
		private const val CARD_CVC = "cvc"
		private const val OWNER_NAME = "ownerName"
		private const val NEED_SAVE_CARD = "needSaveCard"
	}
}
