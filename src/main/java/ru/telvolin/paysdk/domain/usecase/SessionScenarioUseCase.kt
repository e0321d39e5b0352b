/*
 * Declares synchronous reads of the session id, its StatusSessionType and the isOutsideTopUpLewis
 * flag.
 */
package ru.telvolin.paysdk.domain.usecase

import ru.telvolin.paysdk.domain.repository.ShareDataRepository

internal interface SessionScenarioUseCase {

    fun getSessionId(): String

    fun getStatusScenarioType(): StatusSessionType

    fun isOutsideTopUpLewis(): Boolean
}
