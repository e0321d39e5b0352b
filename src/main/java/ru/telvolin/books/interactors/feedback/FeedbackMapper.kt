/*
 * Converts app feedback models into the Kmm request types the feedback gateway sends. The feedback
 * conversion delegates to the metadata item and subject conversions for its nested fields.
 */
package ru.telvolin.books.interactors.feedback

import ru.telvolin.books.entity.pojo.feedback.Feedback
import ru.telvolin.books.entity.pojo.feedback.FeedbackSubject
import ru.telvolin.books.octopus.entity.request.enum_.FeedbackQuestionTypeKmm
import ru.telvolin.books.octopus.entity.request.feedback.FeedbackKmm
import ru.telvolin.books.octopus.entity.request.feedback.MetadataItemKmm

fun Feedback.toKmm(): FeedbackKmm {
    // Each metadata item is converted in turn with its own toKmm, keeping the list order.
    return FeedbackKmm(
        comment = comment,
        metadata = metadata.map { it.toKmm() },
        email = email,
        phone = phone,
        name = "",
        questionTypeId = questionTypeId.toKmm(),
    )
}

fun Feedback.MetadataItem.toKmm(): MetadataItemKmm {
    return MetadataItemKmm(
        name = name,
        value = value,
    )
}

fun FeedbackSubject.toKmm(): FeedbackQuestionTypeKmm {
    // The when has no else branch, so adding a FeedbackSubject constant stops compilation until it
    // gets a mapping here.
    return when (this) {
        FeedbackSubject.ANOTHER -> FeedbackQuestionTypeKmm.ANOTHER
        FeedbackSubject.SUBSCRIPTION -> FeedbackQuestionTypeKmm.SUBSCRIPTION
        FeedbackSubject.SCHOOL -> FeedbackQuestionTypeKmm.SCHOOL
        FeedbackSubject.FUNCTIONALITY -> FeedbackQuestionTypeKmm.FUNCTIONALITY
        FeedbackSubject.CONTENT -> FeedbackQuestionTypeKmm.CONTENT
    }
}
