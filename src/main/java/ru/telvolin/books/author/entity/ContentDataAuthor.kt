/*
 * Models the author screen's content as one of three states (error, loaded or empty), each with
 * its own display data and click callbacks, and each passing its UiState up to the shared uiStatus
 * property.
 */
package ru.telvolin.books.author.entity

import ru.telvolin.books.author.compose.UiState
import ru.telvolin.books.core.utils.NetworkErrorType
import ru.telvolin.books.entity.pojo.WishState
import ru.telvolin.books.ui.compose.entity.card.CommonResult

/**
 * Each subclass takes status as a private constructor parameter and forwards it here, so callers
 * read it only through uiStatus.
 */
sealed class ContentDataAuthor(val uiStatus: UiState) {
    data class ErrorData(
        val networkErrorType: NetworkErrorType,
        val onClickRepeat: () -> Unit,
        val onReadOfflineClick: () -> Unit,
        val onBackPressed: () -> Unit,
        private val status: UiState
    ) : ContentDataAuthor(status)

    /**
     * Every field except isPlaceHolder, onBackPressed and status has a default, so a placeholder
     * can be built from those three alone, with unset callbacks doing nothing.
     */
    data class LoadedData(
        private val id: Int = -1,
        val name: String = "",
        val totalCount: Int = 0,
        val roles: String = "",
        val description: String = "",
        val favouriteState: WishState = WishState.NONE,
        val imageUrl: String = "",
        val result: List<CommonResult> = emptyList(),
        val isPlaceHolder: Boolean,
        val onRefresh: () -> Unit = {},
        val onClickShare: () -> Unit = {},
        val onAuthorFavoriteStateClick: () -> Unit = {},
        val onClickRepeat: () -> Unit = {},
        val onReadOfflineClick: () -> Unit = {},
        val onBackPressed: () -> Unit,
        private val status: UiState
    ) : ContentDataAuthor(status)

    data class EmptyData(
        val title: String,
        val onBackPressed: () -> Unit,
        private val status: UiState
    ) : ContentDataAuthor(status)
}
