/*
 * Models the download screen as real data, a loading placeholder or a network error, each giving a
 * header state and a list of file rows to draw.
 */
package ru.telvolin.books.multicard.entity

import ru.telvolin.books.core.utils.NetworkErrorType

sealed class DownloadScreenUiState(
    open val headerState: DownloadHeaderUiState,
    open val filesState: List<DownloadFileUiState>
) {

    data class Data(
        override val headerState: DownloadHeaderUiState,
        override val filesState: List<DownloadFileUiState>
    ) : DownloadScreenUiState(headerState, filesState)

    /**
     * Five placeholder rows stand in while the file list loads.
     */
    object PlaceHolder : DownloadScreenUiState(
        headerState = DownloadHeaderUiState.Placeholder,
        filesState = List(5) { DownloadFileUiState.Placeholder }
    )

    /**
     * Keeps the error type and shows one placeholder row under a placeholder header.
     */
    data class Error(val networkErrorType: NetworkErrorType) : DownloadScreenUiState(
        headerState = DownloadHeaderUiState.Placeholder,
        filesState = listOf(element = DownloadFileUiState.Placeholder)
    )
}
