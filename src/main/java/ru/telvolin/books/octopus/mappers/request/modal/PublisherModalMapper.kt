/*
 * Turns a publisher modal response into its shared-layer model, mapping the type through a private
 * converter so that a missing or unknown type becomes UnknownModal.
 */
package ru.telvolin.books.octopus.mappers.request.modal

import ru.telvolin.books.octopus.entity.response.modal.PublisherModalKmm
import ru.telvolin.books.octopus.entity.response.modal.PublisherModalTypeKmm
import ru.telvolin.books.octopus.network.entity.response.enums.PublisherModalTypeNet
import ru.telvolin.books.octopus.network.entity.response.modal.PublisherModalNet

fun PublisherModalNet.toKmm(): PublisherModalKmm {
    return PublisherModalKmm(
        modalType = modalTypeId?.toKmm() ?: PublisherModalTypeKmm.UnknownModal
    )
}

private fun PublisherModalTypeNet.toKmm(): PublisherModalTypeKmm {
    return when (this) {
        PublisherModalTypeNet.MifWithSubscription -> PublisherModalTypeKmm.MifWithSubscription
        PublisherModalTypeNet.MifWithoutSubscription -> PublisherModalTypeKmm.MifWithoutSubscription
        else -> PublisherModalTypeKmm.UnknownModal
    }
}
