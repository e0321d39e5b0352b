/*
 * Models the article screen as exactly one of three states: loading, a loaded ArticleScreenModel,
 * or a failure carrying a NetworkErrorType.
 */
package ru.telvolin.books.article

import ru.telvolin.books.article.entity.ArticleScreenModel
import ru.telvolin.books.core.utils.NetworkErrorType

sealed class UiState {

    object Loading : UiState()

    data class Result(val data: ArticleScreenModel) : UiState() {
        override fun toString(): String {
            return "Result(data=$data)"
        }
    }

    data class Error(val networkErrorType: NetworkErrorType) : UiState()
}
