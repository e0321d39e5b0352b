/*
 * Serializable feed screen arguments, where isFirstEnter defaults to false when omitted.
 */
package ru.telvolin.books.feed.entity

import java.io.Serializable

class FeedScreenParams(
    val isFirstEnter: Boolean = false
) : Serializable
