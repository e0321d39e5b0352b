package ru.telvolin.support_chat

/**
 * A stored survey question ([entity]) with its answer options.
 */
internal data class MessageRecord(
    val entity: SurveyEntity,
    val answers: List<SurveyAnswer>?,
)
