/*
 * Builds SimpleInitFragmentViewModelImpl for ViewModelProvider. The nine dependencies are held as
 * fields and passed through unchanged in the same order. A request for any class the
 * implementation cannot be assigned to ends in an exception.
 */
package ru.telvolin.paysdk.presentation.init

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ru.telvolin.paysdk.domain.repository.ShareDataRepository
import ru.telvolin.paysdk.domain.usecase.AnalyticsUseCase
import ru.telvolin.paysdk.domain.usecase.MetricPushEvent
import ru.telvolin.paysdk.domain.usecase.ServicesDescriptionInfoUseCase
import ru.telvolin.paysdk.domain.usecase.SessionInfoUseCase
import ru.telvolin.paysdk.domain.usecase.SharedMetricsUseCase
import ru.telvolin.paysdk.domain.usecase.SimpleInitRefillUseCase
import ru.telvolin.paysdk.domain.usecase.SimpleServicesUseCase
import ru.telvolin.paysdk.presentation.init.usecase.UserAuthInfoUseCase

/**
 * Each create call builds a new view model that uses the same dependency instances this factory
 * holds.
 */
internal class SimpleInitViewModelFactory(
    private val simpleInitRefillUseCase: SimpleInitRefillUseCase,
    private val simpleServicesUseCase: SimpleServicesUseCase,
    private val sessionInfoUseCase: SessionInfoUseCase,
    private val shareDataRepository: ShareDataRepository,
    private val analyticsUseCase: AnalyticsUseCase,
    private val servicesDescriptionInfoUseCase: ServicesDescriptionInfoUseCase,
    private val metricPushEvent: MetricPushEvent,
    private val sharedMetricsUseCase: SharedMetricsUseCase,
    private val userAuthInfoUseCase: UserAuthInfoUseCase
) : ViewModelProvider.Factory {

    /**
     * The cast to T is unchecked. It is sound because the class check above passes only when the
     * requested type is the implementation class or one of its supertypes.
     */
    @Suppress("unchecked_cast")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts supertypes, so a request for SimpleInitFragmentViewModel
        // or ViewModel is served here too.
        if (modelClass.isAssignableFrom(SimpleInitFragmentViewModelImpl::class.java)) {
            return SimpleInitFragmentViewModelImpl(
                simpleInitRefillUseCase,
                simpleServicesUseCase,
                sessionInfoUseCase,
                shareDataRepository,
                analyticsUseCase,
                servicesDescriptionInfoUseCase,
                metricPushEvent,
                sharedMetricsUseCase,
                userAuthInfoUseCase
            ) as T
        }

        // Any other requested class fails immediately instead of returning a wrong type.
        throw IllegalArgumentException("Unknown ViewModel Class")
    }

}
