/*
 * Shared message body for socket events and history entries. It is one flat shape whose fields are
 * filled according to the message type.
 */
package ru.telvolin.support_chat.data.network.dto

import com.google.gson.annotations.SerializedName

/**
 * The class has no no-argument constructor, so Gson builds it without running the constructor.
 * Because of that, a missing key leaves its field null instead of taking the Kotlin default.
 */
data class PayloadDto(
    @SerializedName("id") val id: String,
    @SerializedName("from") val from: Sender?,
    @SerializedName("agent") val agent: AgentDto? = null,
    @SerializedName("text") val text: String? = null,
    @SerializedName("type") val type: MessageTypeDto?,
    @SerializedName("suggestions") val suggestions: List<SuggestionDto>? = null,
    @SerializedName("commandType") val commandType: CommandType? = null,
    @SerializedName("status") val status: MessageStatusDto?,
    @SerializedName("fileInfo") val fileInfo: FileInfoDto? = null,
    @SerializedName("surveyInfo") val surveyInfo: SurveyInfoDto? = null,
    @SerializedName("sendAt") val sendAt: String?,
)
