/*
 * Lets a header observe the read button state for each content id and report which card index was
 * selected.
 */
package ru.telvolin.books.content.ui.components

import kotlinx.coroutines.flow.StateFlow
import ru.telvolin.books.content.ui.entity.MultiCardButtonState

interface ActionHeaderApi {
    fun observeReadButtonState(id: Int): StateFlow<MultiCardButtonState>
    fun onSelectCard(index: Int)
}
