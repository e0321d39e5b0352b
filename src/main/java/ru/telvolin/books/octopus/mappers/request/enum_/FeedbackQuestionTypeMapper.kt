/*
 * Converts the app-side feedback question category into the network enum sent with a feedback
 * request, one constant per same-named constant.
 */
package ru.telvolin.books.octopus.mappers.request.enum_

import ru.telvolin.books.octopus.entity.request.enum_.FeedbackQuestionTypeKmm
import ru.telvolin.books.octopus.network.entity.request.enum_.FeedbackQuestionTypeNet

internal fun FeedbackQuestionTypeKmm.toNet(): FeedbackQuestionTypeNet {
    // The mapping is exhaustive with no else branch: for example, SCHOOL always becomes
    // FeedbackQuestionTypeNet.SCHOOL, and any new Kmm constant forces a compile error here.
    return when (this) {
        FeedbackQuestionTypeKmm.ANOTHER -> FeedbackQuestionTypeNet.ANOTHER
        FeedbackQuestionTypeKmm.CONTENT -> FeedbackQuestionTypeNet.CONTENT
        FeedbackQuestionTypeKmm.FUNCTIONALITY -> FeedbackQuestionTypeNet.FUNCTIONALITY
        FeedbackQuestionTypeKmm.SCHOOL -> FeedbackQuestionTypeNet.SCHOOL
        FeedbackQuestionTypeKmm.SUBSCRIPTION -> FeedbackQuestionTypeNet.SUBSCRIPTION
    }
}
