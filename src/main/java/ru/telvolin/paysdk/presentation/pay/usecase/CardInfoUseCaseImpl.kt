/*
 * Fetches card info for a BIN using the current session id and, on success, also stores the result
 * in the shared payment-tools data before emitting it.
 */
package ru.telvolin.paysdk.presentation.pay.usecase

import io.reactivex.Single
import ru.telvolin.paysdk.domain.repository.ShareDataRepository
import ru.telvolin.paysdkcore.domain.model.card.info.CardInfo
import ru.telvolin.paysdkcore.domain.repository.PaySdkCoreRepository

internal class CardInfoUseCaseImpl(
    private val paySdkCoreRepository: PaySdkCoreRepository,
    private val shareDataRepository: ShareDataRepository
) : CardInfoUseCase {

    override fun getCardInfo(bin: String): Single<CardInfo> {
        return paySdkCoreRepository.getCardInfo(shareDataRepository.getSessionId(), bin)
            .map {
                // This write runs only when the Single emits a value, so an error leaves the
                // previously stored cardInfo unchanged.
                shareDataRepository.getSharedData().paymentTools.cardInfo = it
                it
            }
    }
}
