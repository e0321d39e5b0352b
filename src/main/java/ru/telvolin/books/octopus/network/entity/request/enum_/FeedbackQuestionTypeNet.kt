/*
 * Feedback question types for requests, each tied to an integer id from 1 to 5, serialized by
 * FeedbackQuestionTypeNetSerializer.
 */
package ru.telvolin.books.octopus.network.entity.request.enum_

import kotlinx.serialization.Serializable
import ru.telvolin.books.octopus.network.tools.EnumIntValue

@Serializable(FeedbackQuestionTypeNetSerializer::class)
enum class FeedbackQuestionTypeNet(override val id: Int) : EnumIntValue {
    SUBSCRIPTION(1),
    SCHOOL(2),
    FUNCTIONALITY(3),
    CONTENT(4),
    ANOTHER(5);
}
