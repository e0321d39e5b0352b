/*
 * Stores the current publisher dialog type in a state flow that emit sets and state exposes
 * read-only.
 */
package ru.telvolin.books.multicard.ui.multicard.ppc.providers

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import ru.telvolin.books.entity.pojo.dialogs.PublisherDialogType

class FavoritePublisherProvider : FavoritePublisherObserveProvider, FavoritePublisherEventProvider {
    /**
     * UnknownDialog is the value until the first emit. Re-emitting a type equal to the current one
     * does not notify collectors.
     */
    private val privateState = MutableStateFlow<PublisherDialogType>(PublisherDialogType.UnknownDialog)

    override val state: StateFlow<PublisherDialogType> = privateState.asStateFlow()


    override suspend fun emit(dialogType: PublisherDialogType) {
        privateState.emit(dialogType)
    }
}
