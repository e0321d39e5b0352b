/*
 * Loads card-issue promo data from the core repository for the current session id, taken from the
 * shared data repository. It also recognises promo structures whose action rule is exactly
 * ISSUE_LEWIS.
 */
package ru.telvolin.paysdk.domain.usecase

import io.reactivex.Single
import ru.telvolin.paysdk.domain.repository.ShareDataRepository
import ru.telvolin.paysdkcore.domain.model.promo.CardIssue
import ru.telvolin.paysdkcore.domain.model.promo.CardPromoStructure
import ru.telvolin.paysdkcore.domain.repository.PaySdkCoreRepository

internal class CardIssueUseCaseImpl(
    private val paySdkCoreRepository: PaySdkCoreRepository,
    private val sharedDataRepository: ShareDataRepository
) : CardIssueUseCase {

    override fun getCardIssue(): Single<CardIssue> {
        // The session id is read when this method is called, so the request uses the session that
        // is current at that moment.
        return paySdkCoreRepository.getPromoCardIssue(sharedDataRepository.getSessionId())
    }

    override fun isLewisPromoAction(cardPromoStructure: CardPromoStructure): Boolean =
        cardPromoStructure.action.rule == "ISSUE_LEWIS"

    private companion object
}
