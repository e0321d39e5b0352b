/*
 * Lists the fixed subject categories a feedback message can be filed under.
 */
package ru.telvolin.books.entity.pojo.feedback

/**
 * Тип обращения.
 */
enum class FeedbackSubject {
    SUBSCRIPTION,
    SCHOOL,
    FUNCTIONALITY,
    CONTENT,
    ANOTHER
}
