/*
 * Creates either the phone or the bill service view model from one shared set of four use cases,
 * choosing by the requested class and throwing IllegalArgumentException for anything else.
 */
package ru.telvolin.paysdk.presentation.service

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import ru.telvolin.paysdk.domain.usecase.AnalyticsUseCase
import ru.telvolin.paysdk.domain.usecase.MetricPushEvent
import ru.telvolin.paysdk.domain.usecase.ServicesDescriptionInfoUseCase
import ru.telvolin.paysdk.domain.usecase.SimpleServicesUseCase
import ru.telvolin.paysdkuikit.base.PaySdkBaseViewModel

internal class ServiceViewModelFactory(
    private val simpleServicesUseCase: SimpleServicesUseCase,
    private val analyticsUseCase: AnalyticsUseCase,
    private val servicesDescriptionInfoUseCase: ServicesDescriptionInfoUseCase,
    private val metricPushEvent: MetricPushEvent
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Typed as PaySdkBaseViewModel so that either branch can assign it; both implementations
        // must extend that class for this to compile.
        val result: PaySdkBaseViewModel
        when {
            // The checks run in order, so a requested supertype common to both implementations,
            // such as PaySdkBaseViewModel, matches here first and yields the phone view model.
            modelClass.isAssignableFrom(
                ServicePhoneFragmentViewModelImpl::class.java
            ) -> {
                result = ServicePhoneFragmentViewModelImpl(
                    simpleServicesUseCase,
                    analyticsUseCase,
                    servicesDescriptionInfoUseCase,
                    metricPushEvent
                )
            }
            modelClass.isAssignableFrom(
                ServiceBillFragmentViewModelImpl::class.java
            ) -> {
                result = ServiceBillFragmentViewModelImpl(
                    simpleServicesUseCase,
                    analyticsUseCase,
                    servicesDescriptionInfoUseCase,
                    metricPushEvent
                )
            }
            else -> {
                throw IllegalArgumentException("Unknown ViewModel Class")
            }
        }

        // The matching check above has already shown that T is a supertype of the class that was
        // built.
        @Suppress("UNCHECKED_CAST")
        return result as T
    }
}
