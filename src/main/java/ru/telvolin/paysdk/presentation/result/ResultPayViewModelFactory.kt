/*
 * Builds ResultPayFragmentViewModelImpl for a ViewModelProvider by passing on the seven use cases
 * it receives. Any other requested class is rejected.
 */
package ru.telvolin.paysdk.presentation.result

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ru.telvolin.paysdk.domain.usecase.AnalyticsUseCase
import ru.telvolin.paysdk.domain.usecase.BannerUseCase
import ru.telvolin.paysdk.domain.usecase.MetricPushEvent
import ru.telvolin.paysdk.domain.usecase.ResultMessageUseCase
import ru.telvolin.paysdk.domain.usecase.SessionScenarioUseCase
import ru.telvolin.paysdk.presentation.result.usecase.ResultScreenConfigUseCase
import ru.telvolin.paysdk.presentation.result.usecase.TopUpRefillOptionsUseCase

internal class ResultPayViewModelFactory(
    private val resultPaymentUseCase: ResultScreenConfigUseCase,
    private val resultMessageUseCase: ResultMessageUseCase,
    private val analyticsUseCase: AnalyticsUseCase,
    private val metricPushEvent: MetricPushEvent,
    private val bannerUseCase: BannerUseCase,
    private val sessionScenarioUseCase: SessionScenarioUseCase,
    private val topUpRefillOptionsUseCase: TopUpRefillOptionsUseCase
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts any superclass or interface of the implementation, so a
        // request for such a type gets this implementation.
        if (modelClass.isAssignableFrom(ResultPayFragmentViewModelImpl::class.java)) {
            // The unchecked cast is why the warning is suppressed at the function level.
            return ResultPayFragmentViewModelImpl(
                resultPaymentUseCase = resultPaymentUseCase,
                resultMessageUseCase = resultMessageUseCase,
                metricPushEvent = metricPushEvent,
                analyticsUseCase = analyticsUseCase,
                bannerUseCase = bannerUseCase,
                sessionScenarioUseCase = sessionScenarioUseCase,
                topUpRefillOptionsUseCase = topUpRefillOptionsUseCase
            ) as T
        } else {
            // Thrown for any requested class that the implementation cannot be assigned to.
            throw IllegalArgumentException("Unknown ViewModel Class")
        }
    }
}
