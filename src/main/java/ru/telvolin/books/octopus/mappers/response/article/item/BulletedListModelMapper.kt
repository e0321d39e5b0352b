/*
 * Converts bulleted lists from network to KMM form, dropping items without content and treating a
 * list with no usable items as absent.
 */
package ru.telvolin.books.octopus.mappers.response.article.item

import ru.telvolin.books.octopus.entity.response.article.item.BulletedItemModelKmm
import ru.telvolin.books.octopus.entity.response.article.item.BulletedListModelKmm
import ru.telvolin.books.octopus.network.entity.response.article.item.BulletedItemModelNet
import ru.telvolin.books.octopus.network.entity.response.article.item.BulletedListModelNet

internal fun BulletedItemModelNet.toKmm(): BulletedItemModelKmm? {
    // An item whose content is null yields null, which mapNotNull below filters out.
    content?.let { return BulletedItemModelKmm(it) }
        ?: return null
}

internal fun List<BulletedItemModelNet>?.toKmm(): List<BulletedItemModelKmm>? {
    return this?.mapNotNull {
        it.toKmm()
    }?.takeIf {
        it.isNotEmpty()
    }
}

internal fun BulletedListModelNet.toKmm(): BulletedListModelKmm? {
    // A null items list or one left empty yields no list model at all.
    items?.toKmm()?.let { return BulletedListModelKmm(it) }
        ?: return null
}
