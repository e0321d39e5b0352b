/*
 * Sealed set of states for a fragment-end dialog; only Loaded carries data, and the other states
 * are singleton objects.
 */
package ru.telvolin.books.epub.ppc.provider

import ru.telvolin.books.entity.pojo.dialogs.FragmentEndDialogModel

sealed class FragmentEndState {

    object Init : FragmentEndState()

    object Loading : FragmentEndState()

    class Loaded(val data: FragmentEndDialogModel) : FragmentEndState()

    object Error : FragmentEndState()

    object Close : FragmentEndState()
}
