/*
 * Holds internal helpers for content ratings, download error recovery and storage-change signals.
 * handlerDownloadError checks a failed result against its link expiry time. An expired link runs a
 * caller-supplied recovery action, and any other failure is thrown as OctopusError.
 * downloadFileAfterError requests a new link for the file id and downloads from it, turning either
 * failure into OctopusError. observeChanges turns storage lists into Unit signals that fire only
 * when the ids change.
 */
package ru.telvolin.books.octopus.tools

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.map
import kotlinx.datetime.Clock
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.Instant
import kotlinx.datetime.TimeZone
import kotlinx.datetime.until

import ru.telvolin.books.octopus.entity.kmm.wish.IdHolder
import ru.telvolin.books.octopus.entity.response.base.OctopusError
import ru.telvolin.books.octopus.mappers.response.base.toKmm
import ru.telvolin.books.octopus.network.entity.response.base.ResultNet
import ru.telvolin.books.octopus.network.remote.ContentFilesClient

/**
 * Debounce window in milliseconds for observeChanges, so changes arriving within 500 ms of each
 * other yield one signal.
 */
private const val DEBOUNCE_BETWEEN_STORAGES_CHANGES = 500L

/**
 * Ratings outside (0, 5] become 0f: null, -1f and 5.5f give 0f, while 3.5f and 5f are kept.
 */
internal fun Float?.initContentRating() = if (this == null || this <= 0 || this > 5) 0f else this

internal suspend fun ResultNet<*>.handlerDownloadError(
    urlExpirationDateUtc: String?,
    actionAfterError: (suspend () -> Unit)
) {
    // Successful results return at once, without parsing the expiry date.
    if (this.error == null) return

    val now = Clock.System.now()
    val expirationDate = urlExpirationDateUtc?.let(Instant::parse)

    // until is positive only once now is past the expiry, so an expired link runs the recovery
    // action, while a missing date or an unexpired link falls through to the throw.
    if (expirationDate != null && expirationDate.until(now, DateTimeUnit.SECOND, TimeZone.UTC) > 0) {
        actionAfterError.invoke()
        return
    }
    throw OctopusError(
        statusCodeKmm = this.statusCode?.toKmm(),
        errorType = errorType.toKmm(),
        cause = this.error,
    )
}

internal suspend fun ContentFilesClient.downloadFileAfterError(fileId: Int, filePath: String, onProgressChanged: (suspend (Int) -> Unit)) {
    val res = getFileDataLink(fileId)
    val url = res.response?.data?.url

    // A missing url counts as a failure even when no error is set.
    if (res.error != null || url == null) {
        throw OctopusError(res.statusCode?.toKmm(), res.errorType.toKmm(), res.error)
    }

    val result = downloadFileFromUrl(
        url = url,
        filePath = filePath,
        onProgressChanged = onProgressChanged
    )

    if (result.error != null) {
        throw OctopusError(
            statusCodeKmm = result.statusCode?.toKmm(),
            errorType = result.errorType.toKmm(),
            cause = result.error,
        )
    }
}

/**
 * Непрерывное наблюдение за изменениями файлов в хранилище.
 *
 * @param T тип файла в хранилище.
 * @param areEquivalent Функция сравнения списка файлов из хранилища для сопоставления на отличие.
 *
 * @return Наблюдаемые изменения в виде [Unit], для уведомления об обновлении.
 */
fun <T : IdHolder> Flow<List<T>>.observeChanges(
    areEquivalent: (List<T>, List<T>) -> Boolean = { old, new -> old.map { it.id } == new.map { it.id } }
): Flow<Unit> =
    distinctUntilChanged(areEquivalent)
        .drop(1)
        .debounce(DEBOUNCE_BETWEEN_STORAGES_CHANGES)
        .mapToUnit()

/**
 * Replaces each value with Unit, so only the timing of emissions is kept.
 */
internal fun <T> Flow<T>.mapToUnit() = map { }

fun Int.isSoonContentType(): Boolean {
    // Content type 4 marks "soon" content
    return this == 4
}
