/*
 * Builds the Lewis refill screen's view model for ViewModelProvider from eight dependencies that
 * are fixed when the factory is constructed. When a provider calls create, the requested class is
 * checked against LewisRefillFragmentViewModelImpl. If it matches, a new instance is returned with
 * all held dependencies passed through unchanged. Any other class ends in an exception, so this
 * factory can only ever supply that one view model type.
 */
package ru.telvolin.paysdk.presentation.pay.lewis

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import ru.telvolin.paysdk.domain.repository.ShareDataRepository
import ru.telvolin.paysdk.domain.usecase.AnalyticsUseCase
import ru.telvolin.paysdk.domain.usecase.MetricPushEvent
import ru.telvolin.paysdk.domain.usecase.PaymentScenarioUseCase
import ru.telvolin.paysdk.domain.usecase.ResultMessageUseCase
import ru.telvolin.paysdk.presentation.pay.lewis.usecase.LewisPaymentToolUseCase
import ru.telvolin.paysdk.presentation.pay.lewis.usecase.LewisPaymentToolsUseCase
import ru.telvolin.paysdk.presentation.pay.lewis.usecase.LewisServiceParamsUseCase

/**
 * Фабрика создания [LewisRefillFragmentViewModelImpl]
 * @property paymenttoolsUseCase - UseCase для Способов оплаты
 * @property serviceParamsUseCase - UseCase для Запроса параметров сервиса
 * @property shareDataRepository - репозиторий для получения инициализационных данных
 * @property paymentToolUseCase - [LewisPaymentToolUseCase]
 * @property resultMessageUseCase - [ResultMessageUseCase]
 * @property paymentScenarioUseCase - [PaymentScenarioUseCase]
 * @property analyticsUseCase - [AnalyticsUseCase]
 * @property metricPushEvent - [MetricPushEvent]
 * @constructor
 */
internal class LewisRefillViewModelFactory(
    private val paymenttoolsUseCase: LewisPaymentToolsUseCase,
    private val serviceParamsUseCase: LewisServiceParamsUseCase,
    private val shareDataRepository: ShareDataRepository,
    private val paymentToolUseCase: LewisPaymentToolUseCase,
    private val resultMessageUseCase: ResultMessageUseCase,
    private val paymentScenarioUseCase: PaymentScenarioUseCase,
    private val analyticsUseCase: AnalyticsUseCase,
    private val metricPushEvent: MetricPushEvent
) : ViewModelProvider.Factory {
    /**
     * The unchecked cast to T is sound because the check below guarantees that T is
     * LewisRefillFragmentViewModelImpl or one of its supertypes.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts supertypes, so a request for ViewModel itself, or for any
        // interface the implementation has, still gets a LewisRefillFragmentViewModelImpl.
        if (modelClass.isAssignableFrom(LewisRefillFragmentViewModelImpl::class.java)) {
            // The arguments are positional and must stay in the view model constructor's order,
            // since several neighbours could be confused if two parameters ever share a type.
            return LewisRefillFragmentViewModelImpl(
                paymenttoolsUseCase,
                serviceParamsUseCase,
                shareDataRepository,
                paymentToolUseCase,
                resultMessageUseCase,
                paymentScenarioUseCase,
                analyticsUseCase,
                metricPushEvent
            )
                    as T
        } else {
            // A provider that uses this factory for any other view model class fails at runtime at
            // this point, not at compile time.
            throw IllegalArgumentException("Unknown ViewModel Class")
        }
    }
}
