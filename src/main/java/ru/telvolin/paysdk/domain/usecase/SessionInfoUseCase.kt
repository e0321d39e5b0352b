/*
 * Declares loading the payment info of a session, given its header value and an optional
 * ssoTokenId.
 */
package ru.telvolin.paysdk.domain.usecase

import io.reactivex.Single
import ru.telvolin.paysdkcore.domain.model.info.PaymentInfo

internal interface SessionInfoUseCase {

    fun getSessionInfo(
        sessionIdHeader: String,
        ssoTokenId: String?
    ): Single<PaymentInfo>
}
