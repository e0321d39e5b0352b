package ru.telvolin.support_chat

/**
 * Screen of the survey view: the score row, the answer list, then the thanks.
 */
enum class SurveyStep {
    TEN_SCORES,
    ANSWER_LIST,
    GRATITUDE,
}
