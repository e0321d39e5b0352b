package ru.telvolin.books.lib.android.widget.di.api

import ru.telvolin.books.entity.pojo.common.MediaContentWithAuthors

/**
 * Api для перехода в читалку.
 */
interface OutputLastOpenedBookWidgetApi {
    /**
     * Receives the full content, including authors.
     */
    fun goToReader(content: MediaContentWithAuthors)
}
