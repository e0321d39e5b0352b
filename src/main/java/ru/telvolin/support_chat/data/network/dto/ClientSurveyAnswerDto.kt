/*
 * Client answer to a survey question, serialized by Gson from private fields; answer may be null
 * while both type fields are required.
 */
package ru.telvolin.support_chat.data.network.dto

import com.google.gson.annotations.SerializedName

class ClientSurveyAnswerDto(
    @SerializedName("id")
    private val id: String,
    @SerializedName("answer")
    private val answer: String?,
    @SerializedName("questionType")
    private val questionType: QuestionTypeDto,
    @SerializedName("surveyOperationType")
    private val surveyOperationType: SurveyOperationTypeDto,
)
