/*
 * Converts user feedback to its Kmm request form and sends it through the Octopus feedback
 * gateway.
 */
package ru.telvolin.books.interactors.feedback

import ru.telvolin.books.entity.pojo.feedback.Feedback
import ru.telvolin.books.interactors.exceptions.octopusErrorToThrowable
import ru.telvolin.books.logger.RemoteLogger
import ru.telvolin.books.octopus.Octopus

class FeedbackInteractor(
    private val octopus: Octopus,
    private val logger: RemoteLogger,
) {

    /**
     * The block yields true when the gateway response has no error; octopusErrorToThrowable, given
     * the logger, decides what the call returns.
     */
    suspend fun sendFeedback(feedback: Feedback) = octopusErrorToThrowable(logger) {
        octopus.feedbackGateway.sendFeedback(feedback.toKmm()).error == null
    }
}
