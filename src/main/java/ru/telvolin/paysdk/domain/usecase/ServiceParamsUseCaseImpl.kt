/*
 * Sends the service parameters of the current session to the core repository. Every argument is
 * gathered from shared data at call time: session id, service id, amount as text, and the map
 * built by the params builder.
 */
package ru.telvolin.paysdk.domain.usecase

import io.reactivex.Single
import ru.telvolin.paysdk.domain.repository.ShareDataRepository
import ru.telvolin.paysdkcore.domain.model.simple.params.Params
import ru.telvolin.paysdkcore.domain.repository.PaySdkCoreRepository

internal class ServiceParamsUseCaseImpl(
    private val paySdkCoreRepository: PaySdkCoreRepository,
    private val shareDataRepository: ShareDataRepository,
    private val serviceParamsBuilderUseCase: ServiceParamsBuilderUseCase
) : ServiceParamsUseCase {

    override fun sendServiceParams(): Single<Params> {
        return paySdkCoreRepository
            .sendSimpleParams(
                sessionIdHeader = shareDataRepository.getSessionId(),
                id = shareDataRepository.getSharedData().servicesParams?.id ?: "",
                amount = shareDataRepository.getSharedData().amount.toString(),
                params = serviceParamsBuilderUseCase
                    .buildParams(
                        shareDataRepository.getSharedData().refillServiceOptions
                    )
            )
            .map { it }
    }
}
