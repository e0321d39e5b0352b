/*
 * Wraps the ordered list of items that make up one bulleted list.
 */
package ru.telvolin.books.octopus.entity.response.article.item

class BulletedListModelKmm(
    val items: List<BulletedItemModelKmm>
)
