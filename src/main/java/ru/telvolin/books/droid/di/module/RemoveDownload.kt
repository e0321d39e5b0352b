/*
 * Deletes the given media content from offline storage by handing it to the offline content proxy.
 */
package ru.telvolin.books.droid.di.module

import ru.telvolin.books.droid.source.proxy.OfflineContentProxy
import ru.telvolin.books.entity.pojo.common.MediaContentWithAuthors

internal suspend fun removeDownload(
    offlineContentProxy: OfflineContentProxy,
    content: MediaContentWithAuthors
) {
    offlineContentProxy.removeContent(content)
}
