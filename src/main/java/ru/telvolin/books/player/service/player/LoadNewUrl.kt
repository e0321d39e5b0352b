/*
 * Fetches a file's stream URL through inputApi; empty results become null.
 */
package ru.telvolin.books.player.service.player

import ru.telvolin.books.player.service.ppc.providers.PlayerErrorType

internal suspend fun AudioPlayerImpl.loadNewUrl(fileId: Int): String? {
    val url = inputApi
        .loadUrlByFileId(fileId)
        .takeIf { !it.isNullOrEmpty() }

    // Only an UNKNOWN error is cleared here; other error types stay.
    if (url != null && playerErrorState == PlayerErrorType.UNKNOWN) {
        // успешно загрузили, сбрасываем ошибку.
        playerErrorState = null
    }
    return url
}
