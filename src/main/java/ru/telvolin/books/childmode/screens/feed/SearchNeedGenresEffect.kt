/*
 * Suspending callback that ignores the coroutine scope it receives and only asks searchApi for
 * genres.
 */
package ru.telvolin.books.childmode.screens.feed

import kotlinx.coroutines.CoroutineScope

internal class SearchNeedGenresEffect(
    private val searchApi: ChildSearchApi
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        searchApi.onNeedGenres()
    }
}
