package ru.telvolin.support_chat

internal data class SurveyState(val message: Survey) : EmptyCallback {
    /**
     * Overridden so the printed form reads Survey rather than SurveyState.
     */
    override fun toString(): String = "Survey(message=$message)"
}
