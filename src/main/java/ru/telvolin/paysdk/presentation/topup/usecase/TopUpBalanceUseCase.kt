/*
 * Declares the source of the MTS Dengi card balance.
 */
package ru.telvolin.paysdk.presentation.topup.usecase

import io.reactivex.Observable
import java.util.concurrent.TimeUnit
import ru.telvolin.paysdk.domain.repository.ShareDataRepository
import ru.telvolin.paysdkcore.domain.exception.PaySdkException
import ru.telvolin.paysdkcore.domain.model.ErrorType
import ru.telvolin.paysdkcore.domain.model.PaymentToolBalance
import ru.telvolin.paysdkcore.domain.repository.PaySdkCoreRepository
import ru.telvolin.paysdkcore.utils.ext.paySdkDoOnErrorObsEx

internal interface TopUpBalanceUseCase {

    /**
     * As an Observable, it can emit more than one balance before it completes or fails, so
     * subscribers must handle every emission.
     */
    fun getMtsDengiCardBalance(): Observable<PaymentToolBalance>
}
