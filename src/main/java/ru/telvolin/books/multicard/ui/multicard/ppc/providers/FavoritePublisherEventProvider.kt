/*
 * Write side for publishing the publisher dialog type to show.
 */
package ru.telvolin.books.multicard.ui.multicard.ppc.providers

import ru.telvolin.books.entity.pojo.dialogs.PublisherDialogType

interface FavoritePublisherEventProvider {
    suspend fun emit(dialogType: PublisherDialogType)
}
