/*
 * Forwards push-token and file-download calls to CommonInteractor, either swallowing errors or
 * returning them through toResult.
 */
package ru.telvolin.books.droid.source.manager

import ru.telvolin.books.interactors.CommonInteractor
import ru.telvolin.books.response.Response
import ru.telvolin.books.response.toResult

class CommonApiManager(private val interactor: CommonInteractor) {

    /**
     * Exceptions are printed, never rethrown, so a failed token send goes unnoticed by callers.
     */
    suspend fun sendPushToken(token: String) {
        try {
            interactor.sendPushToken(token)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    suspend fun load(url: String, filePath: String): Response<Unit> {
        return toResult { interactor.load(url, filePath) }
    }
}
