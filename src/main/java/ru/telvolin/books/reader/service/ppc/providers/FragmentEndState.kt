/*
 * Lists the stages of the fragment-end dialog, of which only Loaded carries data.
 */
package ru.telvolin.books.reader.service.ppc.providers

import ru.telvolin.books.entity.pojo.dialogs.FragmentEndDialogModel

sealed class FragmentEndState {
    object Init : FragmentEndState()
    object Loading : FragmentEndState()
    /**
     * Loaded is a plain class, so two Loaded values with the same data are still unequal.
     */
    class Loaded(val data: FragmentEndDialogModel) : FragmentEndState()
    object Error : FragmentEndState()
    object Close : FragmentEndState()
}
