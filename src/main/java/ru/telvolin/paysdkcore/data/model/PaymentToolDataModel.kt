package ru.telvolin.paysdkcore.data.model

import com.google.gson.annotations.SerializedName

/**
 * The wrapper containing all card information before the payment
 */
internal class PaymentToolDataModel {
	/**
	 * type of payment method
	 */
	@SerializedName("type")
	var paymentType: String = ""
		private set

	/**
	 * name of the payment method
	 */
	@SerializedName("title")
	var title: String = ""
		private set

	/**
	 * The order is a nullable string, left unparsed here.
	 */
	@SerializedName("order")
	var order: String? = null
		private set

	/**
	 * id for the payment method
	 */
	@SerializedName("id")
	var id: String = ""
		private set

	/**
	 * a subheader for displaying in the list of payment methods
	 */
	@SerializedName("subTitle")
	var subTitle: String? = null
		private set

	/**
	 * the picture that needs to be displayed in the list of payment methods
	 */
	@SerializedName("imageUrl")
	var imageUrl: String? = null
		private set

	/**
	 * whether the payment method is supported for autopayment
	 */
	@SerializedName("isAutoPaymentAvailable")
	var isAutoPaymentAvailable: String = ""
		private set

	/**
	 * information about payment method balance
	 */
	@SerializedName("balance")
	var balance: PaymentToolBalanceResponse? = null
		private set

	/**
	 * payment type card
	 */
	@SerializedName("cardType")
	var cardType: String = ""
		private set

	/**
	 * whether the payment method is currently selected
	 */
	@SerializedName("isSelected")
	var isSelected: String = ""
		private set

	/**
	 * e-wallet binding of the payment method
	 */
	@SerializedName("eWalletBinding")
	var eWalletBinding: EWalletBindingData? = null
		private set

	@SerializedName("complexType")
	var complexType: String = ""
		private set

	/**
	 * The tooltip text stays null when absent.
	 */
	@SerializedName("toolTipText")
	var toolTipText: String? = null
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
