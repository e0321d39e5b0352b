/*
 * Maps stored read status to the UI read state, and turns a tap on that UI state into a checked or
 * unchecked callback.
 */
@file:JvmName("ReadStatusUiStateKt")

package ru.telvolin.books.content.ui.entity

import ru.telvolin.books.entity.pojo.ReadStatusState

fun ReadStatusState.toReadUiState(): ReadStatusUiState {
    return when (this) {
        ReadStatusState.DONE -> {
            ReadStatusUiState.DONE
        }
        // READ collapses to NONE here, so a later tap on it reports checked as true.
        ReadStatusState.READ -> {
            ReadStatusUiState.NONE
        }
        ReadStatusState.NONE -> {
            ReadStatusUiState.NONE
        }
        ReadStatusState.IN_PROGRESS -> ReadStatusUiState.IN_PROGRESS
    }
}

fun ReadStatusUiState.changeState(onClick: (isChecked: Boolean) -> Unit) {
    when (this) {
        ReadStatusUiState.DONE -> {
            onClick(false)
        }

        // A tap on an in-progress item does nothing, and onClick is not called.
        ReadStatusUiState.IN_PROGRESS -> Unit

        ReadStatusUiState.NONE -> {
            onClick(true)
        }
    }
}
