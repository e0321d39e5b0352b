/*
 * Declares one call: for a paymentToolId, the TopUpLewis configuration arrives as one value
 * through an RxJava Single.
 */
package ru.telvolin.paysdk.domain.usecase

import io.reactivex.Single
import ru.telvolin.paysdk.domain.repository.ShareDataRepository
import ru.telvolin.paysdkcore.domain.model.simple.topup.TopUpLewis
import ru.telvolin.paysdkcore.domain.repository.PaySdkCoreRepository

internal interface TopUpLewisConfigUseCase {

    fun getTopUpLewisConfig(paymentToolId: String): Single<TopUpLewis>
}
