/*
 * Turns the shared payment state into the result message returned when the flow ends.
 * getResultMessage picks one of three builders based on what the shared data holds. The builders
 * differ only in which fields they fill: success adds the payment and session ids, error adds the
 * session id and the error model, and cancel adds neither.
 */
package ru.telvolin.paysdk.domain.usecase

import ru.telvolin.paysdk.domain.repository.ShareDataRepository
import ru.telvolin.paysdk.presentation.model.MTSPayActionMessage
import ru.telvolin.paysdk.presentation.model.MTSPayActionType
import ru.telvolin.paysdk.presentation.model.MTSPayResultMessage
import ru.telvolin.paysdk.presentation.model.MTSPayResultType
import ru.telvolin.paysdkcore.domain.model.ErrorDomainModel

internal class ResultMessageUseCaseImpl(
    private val shareDataRepository: ShareDataRepository
) : ResultMessageUseCase {

    override fun getResultMessage(
        actionMessage: MTSPayActionMessage?,
        mtsPayActionType: MTSPayActionType?,
        errorDomainModel: ErrorDomainModel?
        ): MTSPayResultMessage {
        // The order of the checks decides the outcome: a stored success result wins even when an
        // error is also stored. Only when there is neither a success nor an error is the outcome
        // treated as a user cancel.
        return when {
            shareDataRepository.getSharedData().paymentSuccessResult != null -> {
                configSuccessResultMessage(actionMessage, mtsPayActionType)
            }
            shareDataRepository.getError() != null -> {
                // The error model put in the message is the one the caller passes, not the stored
                // error; the stored error only selects this branch, so the message's error can be
                // null.
                configErrorResultMessage(actionMessage, mtsPayActionType, errorDomainModel)
            }
            else -> {
                configCancelResultMessage(actionMessage, mtsPayActionType)
            }
        }
    }

    private fun configSuccessResultMessage(
        actionMessage: MTSPayActionMessage?,
        mtsPayActionType: MTSPayActionType?
    ): MTSPayResultMessage {
        val shareData = shareDataRepository.getSharedData()
        // Every builder falls back to MTSPayActionType.NOTHING when the caller passes no action
        // type.
        return MTSPayResultMessage(
            resultType = MTSPayResultType.PAY_SUCCESS,
            paymentId = shareData.paymentSuccessResult?.paymentId,
            sessionId = shareDataRepository.getSessionId(),
            actionMessage = actionMessage,
            action = mtsPayActionType ?: MTSPayActionType.NOTHING
        )
    }

    private fun configCancelResultMessage(
        actionMessage: MTSPayActionMessage?,
        mtsPayActionType: MTSPayActionType?
    ): MTSPayResultMessage {
        // The cancel message carries no payment id and no session id.
        return MTSPayResultMessage(
            resultType = MTSPayResultType.PAY_USER_CANCEL,
            actionMessage = actionMessage,
            action = mtsPayActionType ?: MTSPayActionType.NOTHING
        )
    }

    private fun configErrorResultMessage(
        actionMessage: MTSPayActionMessage?,
        mtsPayActionType: MTSPayActionType?,
        errorDomainModel: ErrorDomainModel?
    ): MTSPayResultMessage {
        return MTSPayResultMessage(
            resultType = MTSPayResultType.PAY_ERROR,
            sessionId = shareDataRepository.getSessionId(),
            actionMessage = actionMessage,
            action = mtsPayActionType ?: MTSPayActionType.NOTHING,
            error = errorDomainModel
        )
    }
}
