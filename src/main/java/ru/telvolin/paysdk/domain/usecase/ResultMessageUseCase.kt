/*
 * Declares how the flow's final result message is built from an optional action message, action
 * type and error model, each of which defaults to null.
 */
package ru.telvolin.paysdk.domain.usecase

import ru.telvolin.paysdk.presentation.model.MTSPayActionMessage
import ru.telvolin.paysdk.presentation.model.MTSPayActionType
import ru.telvolin.paysdk.presentation.model.MTSPayResultMessage
import ru.telvolin.paysdkcore.domain.model.ErrorDomainModel

interface ResultMessageUseCase {

    fun getResultMessage(
        actionMessage: MTSPayActionMessage? = null,
        mtsPayActionType: MTSPayActionType? = null,
        errorDomainModel: ErrorDomainModel? = null
        ): MTSPayResultMessage
}
