package ru.telvolin.paysdk.domain.usecase

import io.reactivex.Single
import ru.telvolin.paysdkcore.domain.model.process.PaymentProcessInfo

/**
 * Interface UseCase to start the payment process.
 */
interface PaymentProcessUseCase {

    /**
     * Method to start the payment process.
     *
     * @return object [PaymentProcessInfo]
     */
    fun startPaymentProcess(): Single<PaymentProcessInfo>
}
