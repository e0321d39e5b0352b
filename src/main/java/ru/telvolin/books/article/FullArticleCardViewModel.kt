/*
 * Turns a suspending request into a cold flow of article request states.
 */
package ru.telvolin.books.article

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import ru.telvolin.books.response.Response

fun <T> articleRequestFlow(
    getData: suspend () -> Response<T>
): Flow<ArticleRequestState<T>> = flow<ArticleRequestState<T>> {
    // Loading is emitted before getData is called, and the response is then mapped to Success or
    // Error.
    emit(ArticleRequestState.Loading)

    when (val response = getData()) {
        is Response.Error -> emit(ArticleRequestState.Error(response.error))
        is Response.Success -> emit(ArticleRequestState.Success(response.data))
    }
}
