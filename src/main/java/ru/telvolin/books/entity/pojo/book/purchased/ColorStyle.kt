/*
 * Two nullable colors; BaseButtonColor supplies them as background and text.
 */
package ru.telvolin.books.entity.pojo.book.purchased

interface ColorStyle {
    val firstColor: String?
    val secondColor: String?
}
