/*
 * Immutable value that pairs an Int id with a name; data-class equality compares both.
 */
package ru.telvolin.books.octopus.entity.response.subscriptions

public data class CatalogKmm(
    public val id: Int,
    public val name: String,
)
