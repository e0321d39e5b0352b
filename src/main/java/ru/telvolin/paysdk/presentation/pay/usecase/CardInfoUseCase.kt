/*
 * Looks up card details by the leading digits of a card number.
 */
package ru.telvolin.paysdk.presentation.pay.usecase

import io.reactivex.Single
import ru.telvolin.paysdk.domain.repository.ShareDataRepository
import ru.telvolin.paysdkcore.domain.model.card.info.CardInfo
import ru.telvolin.paysdkcore.domain.repository.PaySdkCoreRepository

internal interface CardInfoUseCase {

    /**
     * The Single emits one CardInfo or fails.
     */
    fun getCardInfo(bin: String): Single<CardInfo>
}
