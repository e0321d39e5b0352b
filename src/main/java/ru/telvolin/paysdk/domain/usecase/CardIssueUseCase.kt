/*
 * Contract for loading card-issue promo data and telling whether a promo action is the Lewis issue
 * rule.
 */
package ru.telvolin.paysdk.domain.usecase

import io.reactivex.Single
import ru.telvolin.paysdkcore.domain.model.promo.CardIssue
import ru.telvolin.paysdkcore.domain.model.promo.CardPromoStructure

interface CardIssueUseCase {
    fun getCardIssue(): Single<CardIssue>
    fun isLewisPromoAction(cardPromoStructure: CardPromoStructure): Boolean
}
