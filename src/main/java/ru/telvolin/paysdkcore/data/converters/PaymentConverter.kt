/*
 * Turns the payment-method parts of server responses into domain models: one method converts a
 * single saved payment tool, the other the card and SBP method blocks. Both apply the same rules.
 * Flag fields pass through toBoolean, order text becomes an Int with 0 as fallback, and code
 * fields go through each domain type's lookup function. Optional nested blocks (balance, e-wallet
 * binding, mandatory info and its reference) become null when absent. The mandatory-info mapping
 * is written out three times, so any change to it must be repeated in each place.
 */
package ru.telvolin.paysdkcore.data.converters

import java.math.BigDecimal
import kotlin.text.toIntOrNull
import ru.telvolin.paysdkcore.data.model.PaymentMethodsDataModel
import ru.telvolin.paysdkcore.data.model.PaymentToolDataModel
import ru.telvolin.paysdkcore.domain.model.CardMethodDomainModel
import ru.telvolin.paysdkcore.domain.model.EWalletBinding
import ru.telvolin.paysdkcore.domain.model.EWalletBindingType
import ru.telvolin.paysdkcore.domain.model.PaymentMandatoryInfo
import ru.telvolin.paysdkcore.domain.model.PaymentMandatoryInfoType
import ru.telvolin.paysdkcore.domain.model.PaymentMandatoryReference
import ru.telvolin.paysdkcore.domain.model.PaymentMethodTool
import ru.telvolin.paysdkcore.domain.model.PaymentMethodType
import ru.telvolin.paysdkcore.domain.model.PaymentMethodsDomainModel
import ru.telvolin.paysdkcore.domain.model.PaymentToolBalance
import ru.telvolin.paysdkcore.domain.model.PaymentToolComplexType
import ru.telvolin.paysdkcore.domain.model.SBPPayMethodDomainModel

/**
 * Base converter for payment
 */
internal class PaymentConverter {

    /**
     * Converts response of payment methods to domain format.
     *
     * @param tool - payment tools data response that must be converted to domain format.
     * @return converted payment tools in domain format.
     */
    fun convertPaymentToolsToDomain(tool: PaymentToolDataModel): PaymentMethodTool {
        // Each field is copied or converted independently. order is parsed with toIntOrNull and
        // falls back to 0, so "3" gives 3 while null or "abc" both give 0; an unparsable order
        // therefore looks the same as an explicit zero. complexType is stored twice: mapped
        // through getComplexType and as the raw text in complexTypeStr.
        return PaymentMethodTool(
            cardType = PaymentMethodType.getMethodType(tool.cardType),
            id = tool.id,
            title = tool.title,
            subTitle = tool.subTitle,
            isSelected = tool.isSelected.toBoolean(),
            imageUrl = tool.imageUrl,
            balance = tool.balance?.let {
                // A balance is created only when the tool has one, with the amount turned into a
                // BigDecimal and the currency copied unchanged.
                PaymentToolBalance(
                    amount = BigDecimal(it.amount),
                    currency = it.currency,
                )
            },
            eWalletBinding = tool.eWalletBinding?.let {
                // The binding type code is mapped through EWalletBindingType.getType; a tool
                // without a binding gets eWalletBinding = null.
                EWalletBinding(
                    bindingType = EWalletBindingType.getType(it.bindingType),
                )
            },
            isLoyaltyAvailable = tool.isLoyaltyAvailable.toBoolean(),
            isAutoPaymentAvailable = tool.isAutoPaymentAvailable.toBoolean(),
            order = tool.order?.toIntOrNull() ?: 0,
            complexType = PaymentToolComplexType.getComplexType(tool.complexType),
            complexTypeStr = tool.complexType,
            paymentMandatoryInfo = tool.paymentMandatoryInfo?.let {
                // Mandatory info keeps its text as is and maps its type code. It gets a reference
                // only when the response has one, built from the reference's text and external
                // URL.
                PaymentMandatoryInfo(
                    type = PaymentMandatoryInfoType.getType(it.type),
                    text = it.text,
                    reference = it.reference?.let { reference ->
                        PaymentMandatoryReference(
                            text = reference.text,
                            extUrl = reference.extUrl,
                        )
                    },
                )
            },
            isFiscalDeliveryAvailable = tool.isFiscalDeliveryAvailable.toBoolean(),
            toolTipText = tool.toolTipText,
        )
    }

    /**
     * Converts response of payment method to domain format.
     *
     * @param response - PaymentMethodsDataModel data that must be converted to domain format.
     * @return converted payment methods in domain format.
     */
    fun convertPaymentMethodToDomain(response: PaymentMethodsDataModel): PaymentMethodsDomainModel = PaymentMethodsDomainModel(
        card = response.card?.let {
            // The card block follows the same rules as a tool: flags go through toBoolean and
            // order falls back to 0. The two save-card checkbox flags are copied under is-prefixed
            // names.
            CardMethodDomainModel(
                isNeedSaveCardCheckboxIsSelected = it.needSaveCardCheckboxIsSelected.toBoolean(),
                isNeedSaveCardCheckboxIsShowed = it.needSaveCardCheckboxIsShowed.toBoolean(),
                isLoyaltyAvailable = it.isLoyaltyAvailable.toBoolean(),
                isAutoPaymentAvailable = it.isAutoPaymentAvailable.toBoolean(),
                isFiscalDeliveryAvailable = it.isFiscalDeliveryAvailable.toBoolean(),
                order = it.order?.toIntOrNull() ?: 0,
                paymentMandatoryInfo = it.paymentMandatoryInfo?.let {
                    // Inside this lambda the inner it shadows the card's it and refers to the
                    // mandatory info; otherwise the mapping matches the one for payment tools.
                    PaymentMandatoryInfo(
                        type = PaymentMandatoryInfoType.getType(it.type),
                        text = it.text,
                        reference = it.reference?.let { reference ->
                            PaymentMandatoryReference(
                                text = reference.text,
                                extUrl = reference.extUrl,
                            )
                        },
                    )
                },
            )
        },
        sbp = response.sbp?.let {
            // SBP has no save-card flags, only the loyalty, autopayment and fiscal-delivery flags,
            // order and mandatory info. A response without an SBP block gives sbp = null, and the
            // same holds for card.
            SBPPayMethodDomainModel(
                isLoyaltyAvailable = it.isLoyaltyAvailable.toBoolean(),
                isAutoPaymentAvailable = it.isAutoPaymentAvailable.toBoolean(),
                isFiscalDeliveryAvailable = it.isFiscalDeliveryAvailable.toBoolean(),
                order = it.order?.toIntOrNull() ?: 0,
                paymentMandatoryInfo = it.paymentMandatoryInfo?.let { mandatoryInfo ->
                    PaymentMandatoryInfo(
                        type = PaymentMandatoryInfoType.getType(mandatoryInfo.type),
                        text = mandatoryInfo.text,
                        reference = mandatoryInfo.reference?.let { reference ->
                            PaymentMandatoryReference(
                                text = reference.text,
                                extUrl = reference.extUrl,
                            )
                        },
                    )
                },
            )
        },
    )
}
