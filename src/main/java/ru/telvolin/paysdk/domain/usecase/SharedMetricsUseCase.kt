package ru.telvolin.paysdk.domain.usecase

/**
 * Metrics that several screens send with the data of the current payment.
 */
internal interface SharedMetricsUseCase {

    fun pushInitSdk(host: String)
}
