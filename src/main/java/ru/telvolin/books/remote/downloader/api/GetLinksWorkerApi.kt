/*
 * Declares the single request GetLinksWorker makes; the worker unwraps the Response and picks the
 * link itself.
 */
package ru.telvolin.books.remote.downloader.api

import ru.telvolin.books.entity.pojo.ContentLink
import ru.telvolin.books.entity.pojo.common.MediaContent
import ru.telvolin.books.response.Response

interface GetLinksWorkerApi {

    suspend fun getLinks(content: MediaContent): Response<ContentLink>
}
