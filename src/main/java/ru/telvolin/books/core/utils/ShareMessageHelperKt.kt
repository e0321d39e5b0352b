/*
 * Builds share texts and the chooser intent that sends them. The book and podcast helpers format
 * the title and, except for press content, the author names. They then wrap that text in a
 * localized template and append a link query filled with the short link, the content id and the
 * content type id.
 */
package ru.telvolin.books.core.utils

import android.content.Context
import android.content.Intent
import ru.telvolin.books.entity.pojo.book.ContentType
import ru.telvolin.books.entity.pojo.common.MediaContentWithAuthors
import ru.telvolin.books.ui.R

fun share(text: String): Intent {
    return Intent().apply {
        action = Intent.ACTION_SEND
        putExtra(Intent.EXTRA_TEXT, text)
        type = "text/plain"
    }.let { Intent.createChooser(it, null) }
}

fun prepareShareMessage(text: String, link: String): String = "$text\n$link"

fun prepareUserShareMessage(text: String): String = "$text\n"

fun Context.prepareBookMessage(content: MediaContentWithAuthors, shortLink: String): String {
    val message = buildString {
        // For example, title X with authors A and B gives «X», A, B.
        append("«${content.title}»")
        if (content.contentType != ContentType.PRESS) {
            append(", ")
            append(content.authors.joinToString { it.name })
        }
        append(".")
    }
    // Audio content uses the audio template, and all other types use the general book template.
    return getString(
        if (content.contentType == ContentType.AUDIO) R.string.ui_share_audio_book_text else R.string.ui_share_book_text,
        message
    ).let {
        val query = getString(
            R.string.ui_share_book_link_query,
            shortLink,
            content.id,
            content.contentType.id
        )
        prepareShareMessage(it, query)
    }
}

fun Context.preparePodcastMessage(content: MediaContentWithAuthors, shortLink: String): String {
    val message = buildString {
        append("«${content.title}»")
        if (content.contentType != ContentType.PRESS) {
            append(", ")
            append(content.authors.joinToString { it.name })
        }
        append(".")
    }
        // The audio template is used whatever the content type.
        return getString(
            R.string.ui_share_audio_book_text,
            message
        ).let {
            val query = getString(
                R.string.ui_share_book_link_query,
                shortLink,
                content.id,
                content.contentType.id
            )
            prepareShareMessage(it, query)
        }
}
