package ru.telvolin.paysdk.domain.usecase

import ru.telvolin.paysdk.presentation.model.MTSPayRefillServiceOptions

/**
 * Result holds at most one param, or null when no option applies.
 */
internal interface ServiceParamsBuilderUseCase {

    /** Определение paysdk параметров в зависимости от способа пополнения на основании входящих параметров для конкретного флоу */
    fun buildParams(services: MTSPayRefillServiceOptions?): Map<String, String>?
}
