/*
 * Turns the refill options into the single-entry parameter map sent with the service request, or
 * null when there are no options or neither value is set.
 */
package ru.telvolin.paysdk.domain.usecase

import ru.telvolin.paysdk.presentation.model.MTSPayRefillServiceOptions

internal class ServiceParamsBuilderUseCaseImpl : ServiceParamsBuilderUseCase {

    override fun buildParams(services: MTSPayRefillServiceOptions?): Map<String, String>? {

        var params: Map<String, String>? = null
        services?.let { options ->
            options.bill?.let {
                params = mapOf("bill" to it)
            }
            // телефон имеет приоритет над лицевым счетом
            options.phone?.let {
                params = mapOf("phone" to it)
            }
        }
        return params
    }
}
