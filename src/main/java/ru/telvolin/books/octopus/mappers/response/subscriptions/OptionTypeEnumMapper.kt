/*
 * Maps the network content-subscription option type, Book or Catalog, onto the shared option type.
 */
package ru.telvolin.books.octopus.mappers.response.subscriptions

import ru.telvolin.books.octopus.entity.response.subscriptions.OptionTypeKmm
import ru.telvolin.books.octopus.network.entity.response.subscriptions.ContentSubscriptionOptionTypeEnum

fun ContentSubscriptionOptionTypeEnum.toKmm() : OptionTypeKmm {
    // With no else branch, a new constant must be mapped here before the code compiles.
    return when (this) {
        ContentSubscriptionOptionTypeEnum.Book -> OptionTypeKmm.Book
        ContentSubscriptionOptionTypeEnum.Catalog -> OptionTypeKmm.Catalog
    }
}
