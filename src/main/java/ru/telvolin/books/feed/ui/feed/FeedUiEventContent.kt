/*
 * Declares two constant values with no fields or behaviour.
 */
package ru.telvolin.books.feed.ui.feed

enum class FeedUiEventContent { ADD_TO_FAVORITES, WHISH }
