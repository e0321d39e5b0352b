/*
 * A failure result config that holds only optional buttons and an optional error, both null by
 * default.
 */
package ru.telvolin.paysdk.presentation.result.model

import ru.telvolin.paysdkcore.domain.model.ErrorDomainModel

internal class CriticalError(
    buttons: List<ButtonType>? = null,
    val error: ErrorDomainModel? = null,
) : ResultScreenConfig(
    buttons = buttons,
)
