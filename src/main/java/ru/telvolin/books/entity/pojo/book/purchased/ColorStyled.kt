/*
 * Pair of optional color styles, one for dark and one for light.
 */
package ru.telvolin.books.entity.pojo.book.purchased

interface ColorStyled {
    val dark: ColorStyle?
    val light: ColorStyle?
}
