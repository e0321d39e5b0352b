/*
 * Declares one call that sends the service parameters and yields the resulting Params through an
 * RxJava Single.
 */
package ru.telvolin.paysdk.domain.usecase

import io.reactivex.Single
import ru.telvolin.paysdk.domain.repository.ShareDataRepository
import ru.telvolin.paysdkcore.domain.model.simple.params.Params
import ru.telvolin.paysdkcore.domain.repository.PaySdkCoreRepository

internal interface ServiceParamsUseCase {

    fun sendServiceParams(): Single<Params>
}
