/*
 * Wraps a single AnswerOption so it can be passed around as one holder object.
 */
package ru.telvolin.support_chat

class AnswerHolder(val answer: AnswerOption)
