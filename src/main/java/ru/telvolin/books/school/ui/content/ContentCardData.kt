/*
 * Pairs a school book with the image loader used to show its cover.
 */
package ru.telvolin.books.school.ui.content

import ru.telvolin.books.entity.pojo.school.SchoolBook
import ru.telvolin.books.ui.utils.LoadBookImage

class ContentCardData(
    val book: SchoolBook,
    val loadImage: LoadBookImage
)
