/*
 * Wraps a network book list page, passing totalCount through unchanged.
 */
package ru.telvolin.books.octopus.mappers.response.favorites

import ru.telvolin.books.octopus.entity.response.favorites.ClientBookListModelKmm
import ru.telvolin.books.octopus.network.entity.response.favorites.ClientBookListModelNet

/**
 * Books whose mapping yields null are dropped, so books can be shorter than totalCount.
 */
internal fun ClientBookListModelNet.toKmm() = ClientBookListModelKmm(
    totalCount = totalCount,
    books = items.mapNotNull { it.toKmm() }
)
