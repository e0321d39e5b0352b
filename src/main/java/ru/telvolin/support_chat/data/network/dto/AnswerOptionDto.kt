/*
 * Answer option from JSON, with the "answer" key read into answerNumber as text.
 */
package ru.telvolin.support_chat.data.network.dto

import com.google.gson.annotations.SerializedName

class AnswerOptionDto(
    @SerializedName("answer") val answerNumber: String,
    @SerializedName("description") val description: String,
)
