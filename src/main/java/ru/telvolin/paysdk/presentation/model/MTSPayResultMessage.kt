package ru.telvolin.paysdk.presentation.model

import java.io.Serializable
import ru.telvolin.paysdkcore.domain.model.ErrorDomainModel

/**
 * More detailed result from payment:
 *  - if we have error it will be described there
 *  - if user wanted to do an action
 */
class MTSPayResultMessage(
    /** Type of result describes result type */
    val resultType: MTSPayResultType,
    /** Payment (transaction) identifier */
    val paymentId: String? = null,
    /** Payment session identifier */
    val sessionId: String? = null,
    /** Detailed message */
    val actionMessage: MTSPayActionMessage? = null,
    /** Action identifier */
    val action: MTSPayActionType = MTSPayActionType.NOTHING,
    /** Error information */
    val error: ErrorDomainModel? = null
) : Serializable
