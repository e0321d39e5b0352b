/*
 * Converts a feedback form into its network request. Text and contact fields are copied, each
 * metadata item goes through MetadataItemKmm.toNet, and the question type is converted.
 */
package ru.telvolin.books.octopus.mappers.request.feedback

import ru.telvolin.books.octopus.entity.request.feedback.FeedbackKmm
import ru.telvolin.books.octopus.entity.request.feedback.MetadataItemKmm
import ru.telvolin.books.octopus.mappers.request.enum_.toNet
import ru.telvolin.books.octopus.network.entity.request.feedback.FeedbackNet
import ru.telvolin.books.octopus.network.entity.request.feedback.MetadataItemNet

fun FeedbackKmm.toNet(): FeedbackNet {
    return FeedbackNet(
        comment = this.comment,
        metadata = this.metadata.map { it.toNet() },
        email = this.email,
        phone = this.phone,
        name = this.name,
        questionTypeId = this.questionTypeId.toNet()
    )
}

/**
 * Copies one name-value pair unchanged, and the feedback converter applies it to every item in
 * list order.
 */
fun MetadataItemKmm.toNet(): MetadataItemNet {
    return MetadataItemNet(
        name = this.name,
        value = this.value
    )
}
