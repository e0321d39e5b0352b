/*
 * Holds a feedback message with contact details, a question type and name-value metadata.
 */
package ru.telvolin.books.octopus.entity.request.feedback

import ru.telvolin.books.octopus.entity.request.enum_.FeedbackQuestionTypeKmm

/**
 * As a data class, it compares by value and supports copy.
 */
data class FeedbackKmm(
    val comment: String,
    val metadata: List<MetadataItemKmm>,
    val email: String,
    val phone: String,
    val name: String,
    val questionTypeId: FeedbackQuestionTypeKmm,
)
