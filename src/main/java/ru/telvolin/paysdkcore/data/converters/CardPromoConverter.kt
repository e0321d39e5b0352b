/*
 * Converts a card-issue promo response into the domain CardIssue. It maps the structure, each chip
 * with its style resolved by CardPromoChipsStyle.getStyle, and the action's rule and external URL.
 */
package ru.telvolin.paysdkcore.data.converters

import ru.telvolin.paysdkcore.data.model.promo.CardIssueResponse
import ru.telvolin.paysdkcore.domain.model.promo.CardIssue
import ru.telvolin.paysdkcore.domain.model.promo.CardPromoAction
import ru.telvolin.paysdkcore.domain.model.promo.CardPromoChips
import ru.telvolin.paysdkcore.domain.model.promo.CardPromoChipsStyle
import ru.telvolin.paysdkcore.domain.model.promo.CardPromoStructure

internal class CardPromoConverter {

    fun convertToDomain(cardIssueResponse: CardIssueResponse): CardIssue {
        // A null structure gives a CardIssue whose structure is null. When the structure is
        // present, the chips keep their response order, and action is read directly without a null
        // check.
        return CardIssue(
            structure = cardIssueResponse.structure?.let {
                CardPromoStructure(
                    alias = it.alias,
                    productName = it.productName,
                    title = it.title,
                    description = it.description,
                    imageUrl = it.imageUrl,
                    chips = it.chips.map { chipsResponse ->
                        CardPromoChips(
                            style = CardPromoChipsStyle.getStyle(chipsResponse.style),
                            text = chipsResponse.text
                        )
                    },
                    action = CardPromoAction(
                        rule = it.action.rule,
                        extSystemUrl = it.action.extSystemUrl
                    )
                )
            }
        )
    }
}
