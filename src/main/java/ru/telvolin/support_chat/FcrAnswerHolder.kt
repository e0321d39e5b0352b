/*
 * Feature-toggle wrapper that holds one answer option, with a short debug string.
 */
package ru.telvolin.support_chat

internal data class FcrAnswerHolder(
    val answer: AnswerOption
) : ChatFeatureToggle {
    override fun toString(): String = "FcrAnswer(answer=$answer)"
}
