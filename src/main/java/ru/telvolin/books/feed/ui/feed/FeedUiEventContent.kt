package ru.telvolin.books.feed.ui.feed

internal enum class FeedUiEventContent { ADD_TO_FAVORITES, WHISH }
