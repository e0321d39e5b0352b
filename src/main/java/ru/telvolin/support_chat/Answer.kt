/*
 * Holds a single answer text, exposed read-only as `answer`.
 */
package ru.telvolin.support_chat

class Answer (val answer: String)
