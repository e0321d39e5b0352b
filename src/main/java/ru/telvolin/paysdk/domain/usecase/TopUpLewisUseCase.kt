/*
 * Declares the start of a TopUpLewis session: a TopUpLewisInfo goes in and a TopUpLewisInfo comes
 * back through an RxJava Single, so the result has the same type as the request.
 */
package ru.telvolin.paysdk.domain.usecase

import io.reactivex.Single
import ru.telvolin.paysdk.domain.repository.ShareDataRepository
import ru.telvolin.paysdk.presentation.model.internal.TopUpLewisInfo
import ru.telvolin.paysdkcore.domain.exception.PaySdkException
import ru.telvolin.paysdkcore.domain.model.ErrorDomainModel
import ru.telvolin.paysdkcore.domain.model.PaymentMethodTool
import ru.telvolin.paysdkcore.domain.model.PaymentMethodType
import ru.telvolin.paysdkcore.domain.model.PaymentToolComplexType
import ru.telvolin.paysdkcore.domain.repository.PaySdkCoreRepository

internal interface TopUpLewisUseCase {

    fun startTopUpLewisSession(lewisInfo: TopUpLewisInfo): Single<TopUpLewisInfo>
}
