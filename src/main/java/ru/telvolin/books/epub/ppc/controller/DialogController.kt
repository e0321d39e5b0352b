package ru.telvolin.books.epub.ppc.controller

import ru.telvolin.books.epub.ppc.producer.DialogUiState
import ru.telvolin.books.epub.ppc.provider.DialogState
import ru.telvolin.books.ui.compose.entity.FragmentEndDialogUiEntity

/**
 * Переводит [DialogState] в [DialogUiState], получая данные для диалога окончания фрагмента
 * через [getFragmentEndDialogUiData]; если данных нет, диалог скрывается
 */
internal fun DialogState.toUiDialog(
    getFragmentEndDialogUiData: () -> FragmentEndDialogUiEntity?
): DialogUiState = when (this) {
    is DialogState.FragmentEnd -> {
        // The data is requested only for FragmentEnd, on every conversion.
        val info = getFragmentEndDialogUiData()

        // Missing data hides the dialog instead of showing an empty one.
        if (info == null) DialogUiState.Hidden else DialogUiState.FragmentEnd(info)
    }
    else -> {
        // Hidden and any other state both map to a hidden dialog.
        if (this is DialogState.Hidden) DialogUiState.Hidden
        else DialogUiState.Hidden
    }
}
