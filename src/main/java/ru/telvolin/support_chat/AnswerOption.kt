/*
 * Holds one answer choice: its number, kept as a string, and its description.
 */
package ru.telvolin.support_chat

data class AnswerOption(
    val answerNumber: String,
    val description: String
)
