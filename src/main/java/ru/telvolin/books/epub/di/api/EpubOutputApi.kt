/*
 * Routes the reader's navigation requests out to the host app, which implements them.
 */
package ru.telvolin.books.epub.di.api

import ru.telvolin.books.entity.pojo.common.MediaContent

interface EpubOutputApi {
    fun goToDetailImage(path: String)

    /**
     * onResult defaults to a no-op, so callers may ignore the outcome.
     */
    fun goToLogin(onResult: (Boolean) -> Unit = {})

    fun goToOffer(content: MediaContent, epubOfferPlace: EpubOfferPlace)

    fun goToMultiCard(content: MediaContent)

    fun goToExternalLink(url: String)

}
