package ru.telvolin.paysdk.domain.usecase

import ru.telvolin.paysdk.domain.repository.ShareDataRepository

/**
 * Reads the session of the current payment from the shared data for the metric.
 */
internal class SharedMetricsUseCaseImpl(
    private val metricPushEvent: MetricPushEvent,
    private val shareDataRepository: ShareDataRepository
) : SharedMetricsUseCase {

    override fun pushInitSdk(host: String) {
        metricPushEvent.pushInitSdkEvent(shareDataRepository.getSessionId(), host)
    }
}
