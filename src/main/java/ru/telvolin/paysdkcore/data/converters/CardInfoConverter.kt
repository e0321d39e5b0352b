/*
 * Builds the domain CardInfo from a card-info response in a single pass. It turns the commission
 * into a BigDecimal and resolves the complex type and the mandatory-info type through their lookup
 * functions. The optional mandatory-info reference is copied as it is.
 */
package ru.telvolin.paysdkcore.data.converters

import java.math.BigDecimal
import ru.telvolin.paysdkcore.data.model.card.info.CardInfoResponse
import ru.telvolin.paysdkcore.domain.model.PaymentMandatoryInfo
import ru.telvolin.paysdkcore.domain.model.PaymentMandatoryInfoType
import ru.telvolin.paysdkcore.domain.model.PaymentMandatoryReference
import ru.telvolin.paysdkcore.domain.model.PaymentToolComplexType
import ru.telvolin.paysdkcore.domain.model.card.info.CardInfo

internal class CardInfoConverter {
    fun convertToDomain(
        response: CardInfoResponse
    ): CardInfo {
        // The complex type is kept twice: once resolved through
        // PaymentToolComplexType.getComplexType and once as the raw response value in
        // complexTypeStr. A null commission, paymentMandatoryInfo or reference stays null.
        return CardInfo(
            commission = response.commission?.let { BigDecimal(it) },
            complexType = PaymentToolComplexType.getComplexType(response.complexType),
            complexTypeStr = response.complexType,
            subTitle = response.subTitle,
            imageUrl = response.imageUrl,
            paymentMandatoryInfo = response.paymentMandatoryInfo?.let {
                PaymentMandatoryInfo(
                    type = PaymentMandatoryInfoType.getType(it.type),
                    text = it.text,
                    reference = it.reference?.let { ref ->
                        PaymentMandatoryReference(
                            text = ref.text,
                            extUrl = ref.extUrl
                        )
                    }
                )
            }
        )
    }
}
