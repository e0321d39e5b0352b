/*
 * Serializer object for FeedbackQuestionTypeNet, built by passing every constant to
 * EnumByIntValueAdapter.
 */
package ru.telvolin.books.octopus.network.entity.request.enum_

import ru.telvolin.books.octopus.network.tools.EnumByIntValueAdapter

object FeedbackQuestionTypeNetSerializer : EnumByIntValueAdapter<FeedbackQuestionTypeNet>(
        FeedbackQuestionTypeNet.values()
)
