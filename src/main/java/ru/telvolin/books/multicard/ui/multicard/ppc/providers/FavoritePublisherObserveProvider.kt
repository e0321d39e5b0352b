/*
 * Read side exposing the current publisher dialog type as a StateFlow that always holds a value.
 */
package ru.telvolin.books.multicard.ui.multicard.ppc.providers

import kotlinx.coroutines.flow.StateFlow
import ru.telvolin.books.entity.pojo.dialogs.PublisherDialogType

interface FavoritePublisherObserveProvider {
    val state: StateFlow<PublisherDialogType>
}
