/*
 * Maps a publisher modal, which may be null, to the app's dialog type, and falls back to
 * UnknownDialog when the modal or its type is missing.
 */
package ru.telvolin.books.source.octopus.mappers.dialogs

import ru.telvolin.books.entity.pojo.dialogs.PublisherDialogType
import ru.telvolin.books.octopus.entity.response.modal.PublisherModalKmm
import ru.telvolin.books.octopus.entity.response.modal.PublisherModalTypeKmm

fun PublisherModalKmm?.toAppData(): PublisherDialogType =
    when (this?.modalType) {
        PublisherModalTypeKmm.MifWithSubscription -> PublisherDialogType.PublisherNoAccessDialog
        PublisherModalTypeKmm.MifWithoutSubscription -> PublisherDialogType.PublisherDialog
        PublisherModalTypeKmm.UnknownModal -> PublisherDialogType.UnknownDialog
        null -> PublisherDialogType.UnknownDialog
    }
