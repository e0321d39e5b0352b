/*
 * Wraps a Survey, with toString overridden to print the label "Survey" in place of the class name.
 */
package ru.telvolin.support_chat

data class SurveyState(val message: Survey) : EmptyCallback {
    override fun toString(): String = "Survey(message=$message)"
}
