/*
 * Models the publisher screen's content as one of three shapes: empty, loaded or error. Each shape
 * carries the callbacks its UI needs. Every subclass passes its own status up into the shared
 * uiStatus, so callers can read the state without checking which subclass they hold.
 */
package ru.telvolin.books.publisher.ui.entity

import ru.telvolin.books.core.utils.NetworkErrorType
import ru.telvolin.books.publisher.ui.compose.UiState
import ru.telvolin.books.ui.compose.entity.card.CommonResult

sealed class ContentDataPublisher(val uiStatus: UiState) {

    data class EmptyData(
        val title: String,
        val onBackPressure: () -> Unit,
        val status: UiState,
    ) : ContentDataPublisher(status)

    /**
     * Every field except result, isPlaceholder and status has a default, so a placeholder instance
     * can be built from those three alone.
     */
    data class LoadedData(
        val id: Int = -1,
        val title: String = "",
        val description: String = "",
        val totalCount: Int = 0,
        val imageUrl: String = "",
        val result: List<CommonResult>,
        val isPlaceholder: Boolean,
        val refresh: () -> Unit = {},
        val onBackPressure: () -> Unit = {},
        val onClickShare: () -> Unit = {},
        val status: UiState,
    ) : ContentDataPublisher(status)

    data class ErrorData(
        val networkErrorType: NetworkErrorType,
        val onBackPressure: () -> Unit,
        val onClickRepeat: () -> Unit,
        val onClickReadOffline: () -> Unit,
        val status: UiState,
    ) : ContentDataPublisher(status)

}
