/*
 * Holds a school book together with the image loader for its cover.
 */
package ru.telvolin.books.childmode.screens.school.content

import ru.telvolin.books.entity.pojo.school.SchoolBook
import ru.telvolin.books.ui.utils.LoadBookImage

class ContentCardData(
    val book: SchoolBook,
    val loadImage: LoadBookImage
)
