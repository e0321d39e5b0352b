/*
 * Maps a payment tool's type string to an enum constant, comparing case-insensitively, and returns
 * UNKNOWN when nothing matches.
 */
package ru.telvolin.paysdkcore.domain.model

import java.util.Locale
import kotlin.jvm.JvmStatic

enum class PaymentToolComplexType(val type: String) {
    MTS_DENGI_BANK_CARD("mtsDengiBankCard"),
    MTS_BANK_CARD("mtsBankCard"),
    MTS_BANK_NEW_CARD("mtsBankNewCard"),
    BOUND_CARD("boundCard"),
    MTS_CHARGING("mtsCharging"),
    MTS_MOBILE_COMMERCE("mtsMobileCommerce"),
    E_MONEY_ACCOUNT("emoneyAccount"),
    EXT_MOBILE_COMMERCE("extMobileCommerce"),
    APPLE_PAY("applePay"),
    GOOGLE_PAY("googlePay"),
    SAMSUNG_PAY("samsungPay"),
    SBP("sbp"),
    NEW_CARD("newCard"),
    OTHER_BANK_NEW_CARD("otherBankNewCard"),
    E_WALLET_BINDING("eWalletBinding"),
    PROMISED_PAYMENT("promisedPayment"),
    CARD_TOKEN("cardToken"),
    UNKNOWN("");

    companion object {
        @JvmStatic
        fun getComplexType(type: String?): PaymentToolComplexType {
            PaymentToolComplexType.values().forEach { complexType ->
                if (type?.lowercase(Locale.ROOT) == complexType.type.lowercase(Locale.ROOT)) {
                    return complexType
                }
            }
            // Reached for null input or for any string that matches no constant.
            return UNKNOWN
        }
    }
}
