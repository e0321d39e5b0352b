package ru.telvolin.paysdk.domain.usecase

import io.reactivex.Single
import ru.telvolin.paysdkcore.domain.model.simple.refill.SimpleRefillInit

/**
 * Opens a refill session by the service token.
 */
internal interface SimpleInitRefillUseCase {

    fun initRefill(serviceToken: String, ssoTokenId: String?): Single<SimpleRefillInit>
}
