package ru.telvolin.paysdk.domain.usecase

import io.reactivex.Single
import ru.telvolin.paysdk.domain.repository.ShareDataRepository
import ru.telvolin.paysdkcore.domain.model.simple.refill.SimpleRefillInit
import ru.telvolin.paysdkcore.domain.repository.PaySdkCoreRepository

/**
 * The opened session is kept in the shared data, where the later steps read its id.
 */
internal class SimpleInitRefillUseCaseImpl(
    private val paySdkCoreRepository: PaySdkCoreRepository,
    private val shareDataRepository: ShareDataRepository
) : SimpleInitRefillUseCase {

    override fun initRefill(serviceToken: String, ssoTokenId: String?): Single<SimpleRefillInit> =
        paySdkCoreRepository.simpleInitRefill(serviceToken, ssoTokenId)
            .doOnSuccess { shareDataRepository.getSharedData().simpleRefillInit = it }
}
