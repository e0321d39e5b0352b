/*
 * Feedback question categories; unlike several sibling enums, entries carry no numeric id.
 */
package ru.telvolin.books.octopus.entity.request.enum_

enum class FeedbackQuestionTypeKmm {
    SUBSCRIPTION,
    SCHOOL,
    FUNCTIONALITY,
    CONTENT,
    ANOTHER,
}
