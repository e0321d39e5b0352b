/*
 * Builds localized share texts as Context extensions. Each one formats a string resource with the
 * item's data, forms a link and passes both to prepareShareMessage; the user quote has no link and
 * goes to prepareUserShareMessage instead.
 */
package ru.telvolin.books.droid.utils

import android.content.Context
import ru.telvolin.books.core.utils.prepareShareMessage
import ru.telvolin.books.core.utils.prepareUserShareMessage
import ru.telvolin.books.droid.R
import ru.telvolin.books.entity.pojo.common.CommonAuthor
import ru.telvolin.books.entity.pojo.common.MediaContentWithAuthors

internal fun Context.prepareShareCollectionMessage(collectionId: Int, collectionName: String, url: String): String {
    val text = getString(R.string.share_collection_text, collectionName)
    // The id is appended directly, so url must end where the id belongs: a url ending in
    // /collections/ with id 7 gives /collections/7.
    return prepareShareMessage(text, url + collectionId)
}

internal fun Context.prepareShareAuthorMessage(
    author: CommonAuthor,
    url: String,
    roles: String,
): String {
    val text = getString(R.string.share_author_text, roles, author.title)
    // Only spaces change in the name, so A B C becomes A_B_C; all other characters pass into the
    // link as they are.
    val linkQuery = getString(R.string.share_author_link_query, url, author.id, author.title.replace(" ", "_"))
    return prepareShareMessage(text, linkQuery)
}

internal fun Context.prepareSharePublisherMessage(
    publisher: PublisherShare,
    url: String,
): String {
    val text = getString(R.string.share_publisher_text, publisher.name)
    val linkQuery = getString(R.string.share_publisher_link_query, url, publisher.id, publisher.name.replace(" ", "_"))
    return prepareShareMessage(text, linkQuery)
}

internal fun Context.prepareQuoteShareMessage(
    quote: String,
    content: MediaContentWithAuthors,
    url: String,
): String {
    val text =
        getString(R.string.share_quote_text, quote, content.title, content.authors.joinToString(transform = { it.name }))
    val linkQuery =
        getString(ru.telvolin.books.ui.R.string.ui_share_book_link_query, url, content.id, content.contentType.id)
    return prepareShareMessage(text, linkQuery)
}

internal fun Context.prepareUserQuoteShareMessage(
    quote: String,
    title: String,
    author: String,
): String {
    val text = getString(R.string.share_quote_text, quote, title, author)
    return prepareUserShareMessage(text)
}

internal fun Context.prepareApplicationShareMessage(url: String): String {
    val text = getString(R.string.app_share_application_text)
    return prepareShareMessage(text, url)
}
