/*
 * Enumerates exactly two option kinds, Book and Catalog, in that declared order.
 */
package ru.telvolin.books.octopus.entity.response.subscriptions

enum class OptionTypeKmm {
    Book,
    Catalog
}
