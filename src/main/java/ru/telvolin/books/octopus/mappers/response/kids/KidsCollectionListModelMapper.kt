/*
 * Wraps network collection items and drops the ones that don't map. A missing list is passed on as
 * null, not empty.
 */
package ru.telvolin.books.octopus.mappers.response.kids

import ru.telvolin.books.octopus.entity.response.kids.KidsCollectionListModelKmm
import ru.telvolin.books.octopus.network.entity.response.kids.KidsCollectionListModelNet

fun KidsCollectionListModelNet.toKmm(): KidsCollectionListModelKmm = KidsCollectionListModelKmm(
    items?.mapNotNull { it.toKmm() }
)
