/*
 * Wraps the share text for a book, a content quote or a user quote into an Intent through core
 * share; the caller decides how to launch it.
 */
package ru.telvolin.books.droid.utils

import android.content.Context
import android.content.Intent
import ru.telvolin.books.core.utils.prepareBookMessage
import ru.telvolin.books.core.utils.share
import ru.telvolin.books.entity.pojo.common.MediaContentWithAuthors

internal fun Context.shareBook(
    content: MediaContentWithAuthors,
    shortLink: String,
): Intent {

    // The book text comes from core prepareBookMessage with the short link, while quotes use this
    // package's ShareMessageHelper builders.
    val messageText = prepareBookMessage(content, shortLink)
    return share(messageText)
}

internal fun Context.shareQuote(
    quote: String,
    content: MediaContentWithAuthors,
    url: String,
): Intent = share(prepareQuoteShareMessage(quote, content, url))

internal fun Context.shareUserQuote(quote: String, title: String, author: String): Intent =
    share(prepareUserQuoteShareMessage(quote, title, author))
