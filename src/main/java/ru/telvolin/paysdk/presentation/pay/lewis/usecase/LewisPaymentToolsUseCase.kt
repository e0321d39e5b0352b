package ru.telvolin.paysdk.presentation.pay.lewis.usecase

import io.reactivex.Observable

import ru.telvolin.paysdkcore.domain.model.simple.methods.SimplePaymentMethods

/**
 * UseCase для списка Способов оплаты
 */
internal interface LewisPaymentToolsUseCase {
    /**
     * Получить список из Способов оплаты
     */
    fun getPaymentTools(): Observable<SimplePaymentMethods>
}
