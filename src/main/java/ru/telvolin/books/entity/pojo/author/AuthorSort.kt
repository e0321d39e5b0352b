/*
 * Author sort orders, each paired with a fixed numeric id.
 */
package ru.telvolin.books.entity.pojo.author

@Suppress("MagicNumber")
enum class AuthorSort(val id: Int) {
    UPDATED(id = 1),
    NAME(id = 2)
}
