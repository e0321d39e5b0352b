/*
 * Two dialog states: FragmentEnd carries the data to show, and Hidden carries nothing and is a
 * single instance.
 */
package ru.telvolin.books.reader.service.ppc.producers

import ru.telvolin.books.ui.compose.entity.FragmentEndDialogUiEntity

sealed class FragmentEndDialogUIState {

    class FragmentEnd(val fragmentData: FragmentEndDialogUiEntity) : FragmentEndDialogUIState()

    object Hidden : FragmentEndDialogUIState()
}
