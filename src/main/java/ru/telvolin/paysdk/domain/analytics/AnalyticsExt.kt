package ru.telvolin.paysdk.domain.analytics

import ru.telvolin.paysdkcore.domain.model.PaymentMethodTool
import ru.telvolin.paysdkcore.domain.model.PaymentMethodType
import ru.telvolin.paysdkcore.domain.model.PaymentToolComplexType

/**
 * Получение названия платежного инструмента для аналитики: тип карты, complexType.type,
 * complexTypeStr или "неизвестный тип инструмента"
 */
fun getPaymentToolName(currentPaymentTool: PaymentMethodTool?): String{
    // A null tool gives the fallback label, so the result is never null.
    return currentPaymentTool?.let { tool ->
        when(tool.cardType){
            // The card type is checked before complexType. A tool with one of these four card
            // types is named by its card type, whatever its complexType holds.
            PaymentMethodType.NEW_CARD -> "newCard"
            PaymentMethodType.GOOGLE_PAY -> "googlePay"
            PaymentMethodType.SAMSUNG_PAY -> "samsungPay"
            PaymentMethodType.SBP -> "sbp"
            else -> when(tool.complexType){
                PaymentToolComplexType.MTS_DENGI_BANK_CARD -> "mts_dengi"
                PaymentToolComplexType.UNKNOWN -> {
                    // An UNKNOWN complexType reports the raw complexTypeStr instead of an enum
                    // value, so unrecognised tools still show under their own name.
                    tool.complexTypeStr
                }
                else -> {
                    tool.complexType.type
                }
            }
        }
    } ?: "неизвестный тип инструмента"
}

/** Обрезка stacktrace до 2500 символов */
fun String.trimStackTrace(): String = take(2500)

/** Получение имени банка
 *
 * @param bankName - полученное имя снаружи
 **/
fun getBankName(bankName: String?) = bankName ?: "неизвестный банк"
