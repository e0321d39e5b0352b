/*
 * Creates the status-screen ViewModel through the Android ViewModelProvider, passing the seven
 * stored use cases into its constructor in the same order. Each create call returns a new
 * instance.
 */
package ru.telvolin.paysdk.presentation.sbp.status

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import ru.telvolin.paysdk.domain.usecase.AnalyticsUseCase
import ru.telvolin.paysdk.domain.usecase.MetricPushEvent
import ru.telvolin.paysdk.domain.usecase.ResultMessageUseCase
import ru.telvolin.paysdk.domain.usecase.SessionScenarioUseCase
import ru.telvolin.paysdk.domain.usecase.SuccessResultScreenVisible
import ru.telvolin.paysdk.presentation.sbp.status.usecase.SBPPayConfigScreenUseCase
import ru.telvolin.paysdk.presentation.sbp.status.usecase.SBPPayStatusUseCase

internal class SBPStatusPayViewModelFactory(
    private val sbpPayStatusUseCase: SBPPayStatusUseCase,
    private val sbpPayConfigScreenUseCase: SBPPayConfigScreenUseCase,
    private val successResultScreenVisible: SuccessResultScreenVisible,
    private val sessionScenarioUseCase: SessionScenarioUseCase,
    private val resultMessageUseCase: ResultMessageUseCase,
    private val analyticsUseCase: AnalyticsUseCase,
    private val metricPushEvent: MetricPushEvent
) : ViewModelProvider.Factory {
    /**
     * The unchecked cast is sound because the check below proves that T is the impl class or one
     * of its supertypes.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom accepts the impl class and its supertypes. For example,
        // ViewModel::class.java passes, while an unrelated ViewModel subclass throws.
        if (!modelClass.isAssignableFrom(SBPStatusPayFragmentViewModelImpl::class.java)) {
            throw IllegalArgumentException("Unknown ViewModel Class")
        }
        return SBPStatusPayFragmentViewModelImpl(
            sbpPayStatusUseCase, sbpPayConfigScreenUseCase,
            successResultScreenVisible, sessionScenarioUseCase, resultMessageUseCase, analyticsUseCase,
            metricPushEvent
        ) as T
    }
}
