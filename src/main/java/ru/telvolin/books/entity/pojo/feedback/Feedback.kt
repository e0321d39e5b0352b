/*
 * Carries one feedback message with contact fields, a subject category and name/value metadata.
 */
package ru.telvolin.books.entity.pojo.feedback

/**
 * Модель обратной связи
 */
data class Feedback(
    val comment: String,
    val metadata: List<MetadataItem>,
    val email: String,
    val phone: String,
    val questionTypeId: FeedbackSubject,
) {
    data class MetadataItem(
        val name: String,
        val value: String
    )
}
