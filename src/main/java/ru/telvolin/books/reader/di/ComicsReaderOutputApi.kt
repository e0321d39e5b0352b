/*
 * Outbound calls from the comics reader to the host app for navigation and sharing; goToLogin's
 * callback defaults to a no-op, so callers may omit it.
 */
package ru.telvolin.books.reader.di

import ru.telvolin.books.entity.pojo.common.MediaContent
import ru.telvolin.books.entity.pojo.common.MediaContentWithAuthors
import ru.telvolin.books.reader.entity.ComicsSubscribeButtonPlace

interface ComicsReaderOutputApi {

    /** Авторизация */
    fun goToLogin(onResult: (Boolean) -> Unit = {})

    /** Страница издания */
    fun goToMultiCard(content: MediaContent)

    /** Страница оффера */
    fun goToOffer(
        content: MediaContent,
        subscribeButtonPlace: ComicsSubscribeButtonPlace
    )

    fun shareBook(content: MediaContentWithAuthors, isFull: Boolean)
}
