/*
 * Converts a FeedbackKmm to its network form with toNet, sends it through FeedbackClient and wraps
 * the reply as BaseResponseKmm<Unit>.
 */
package ru.telvolin.books.octopus.gateway

import ru.telvolin.books.octopus.entity.request.feedback.FeedbackKmm
import ru.telvolin.books.octopus.entity.response.base.BaseResponseKmm
import ru.telvolin.books.octopus.mappers.request.feedback.toNet
import ru.telvolin.books.octopus.mappers.response.base.toKmm
import ru.telvolin.books.octopus.network.remote.FeedbackClient

class FeedbackGateway(private val feedbackClient: FeedbackClient) {

    suspend fun sendFeedback(feedbackModel: FeedbackKmm): BaseResponseKmm<Unit> =
        feedbackClient.sendFeedback(feedbackModel.toNet()).toKmm { }
}
