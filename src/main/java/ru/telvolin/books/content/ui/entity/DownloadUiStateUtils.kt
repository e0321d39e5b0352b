/*
 * Maps domain download states to UI states one to one. It also turns a UI state into the state to
 * request on tap: added goes to none, and none goes to added.
 */
@file:JvmName("DownloadUiStateKt")

package ru.telvolin.books.content.ui.entity

import ru.telvolin.books.entity.pojo.download.DownloadState

fun DownloadState.toDownloadingUiState(): DownloadUiState = when (this) {
    DownloadState.ADDED -> DownloadUiState.ADDED
    DownloadState.NONE -> DownloadUiState.NONE
    DownloadState.IN_PROGRESS -> DownloadUiState.IN_PROGRESS
}

fun DownloadUiState.changeState(
    onClick: (DownloadState) -> Unit
) {
    when (this) {
        DownloadUiState.ADDED -> {
            onClick(DownloadState.NONE)
        }
        DownloadUiState.NONE -> {
            onClick(DownloadState.ADDED)
        }
        // An in-progress download is passed on unchanged instead of being toggled.
        DownloadUiState.IN_PROGRESS -> {
            onClick(DownloadState.IN_PROGRESS)
        }
    }
}
