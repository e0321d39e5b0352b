/*
 * Survey question details: the answer options, the question type and the question's position
 * within the survey.
 */
package ru.telvolin.support_chat.data.network.dto

import com.google.gson.annotations.SerializedName

class SurveyInfoDto(
    @SerializedName("answers") val answers: List<AnswerOptionDto>?,
    @SerializedName("questionType") val questionType: QuestionTypeDto,
    @SerializedName("questionNumber") val questionNumber: Int?,
    @SerializedName("questionQuantity") val questionQuantity: Int?,
) {
    /**
     * This is set in the class body, so an instance built in code holds this literal. Gson writes
     * the JSON value into the field by reflection.
     */
    @SerializedName("question")
    val question: String = "Test"

    @SerializedName("dateEnd")
    val dateEnd: String = "2030-10-10T13:37:15.088Z"
}
