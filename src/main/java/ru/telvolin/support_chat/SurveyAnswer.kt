/*
 * Plain holder for one survey answer; parentId is optional and defaults to null.
 */
package ru.telvolin.support_chat

class SurveyAnswer(
    val parentId: Long? = null,
    val surveyId: String,
    val userKey: String,
    val answerNumber: String,
    val description: String
) {
}
