/*
 * Represents a survey question as a chat message whose key is the survey id and whose timestamp is
 * sendAt. answers, questionNumber and questionQuantity may be null.
 */
package ru.telvolin.support_chat

public data class Survey(
    public val id: String,
    public override val sendAt: Long,
    public val isNew: Boolean,
    public val questionType: SurveyType,
    public val question: String,
    public val answers: List<AnswerOption>?,
    public val dateEnd: String,
    public val questionNumber: Int?,
    public val questionQuantity: Int?,
) : ChatMessage() {
    public override val key: String
        get() = id
    public override val timestamp: Long
        get() = sendAt
}
