/*
 * Serializable feedback request that bundles a comment, contact details, metadata items and an
 * optional question type for sending over the network.
 */
package ru.telvolin.books.octopus.network.entity.request.feedback

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.telvolin.books.octopus.network.entity.request.enum_.FeedbackQuestionTypeNet
import ru.telvolin.books.octopus.network.entity.request.enum_.FeedbackQuestionTypeNetSerializer

/**
 * The phone value is written under the key "msisdn"; questionTypeId defaults to null and, when
 * set, is encoded by FeedbackQuestionTypeNetSerializer.
 */
@Serializable
class FeedbackNet(
    val comment: String,
    val metadata: List<MetadataItemNet>,
    val email: String,
    @SerialName("msisdn") val phone: String,
    val name: String,
    @Serializable(with = FeedbackQuestionTypeNetSerializer::class) val questionTypeId: FeedbackQuestionTypeNet? = null
)
