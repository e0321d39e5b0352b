/*
 * Wraps the list of items that make up one table.
 */
package ru.telvolin.books.octopus.entity.response.article.item

class TableModelKmm(
    val items: List<TableItemKmm>
)
