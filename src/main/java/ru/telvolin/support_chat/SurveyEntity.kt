package ru.telvolin.support_chat

/**
 * A row of the `survey` table: a survey question sent to the client; its options are rows of
 * `answer_option` ([SurveyAnswer]).
 */
internal data class SurveyEntity(
    @JvmField val userKey: String,
    @JvmField val id: String,
    @JvmField val questionType: SurveyType,
    @JvmField val question: String,
    @JvmField val dateEnd: String,
    @JvmField val questionNumber: Int?,
    @JvmField val questionQuantity: Int?,
    @JvmField val sendAt: Long,
    @JvmField val isNew: Boolean,
)
