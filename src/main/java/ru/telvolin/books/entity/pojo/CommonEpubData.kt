/*
 * Serializable EPUB structure of parts and chapters, both empty by default.
 */
package ru.telvolin.books.entity.pojo

import java.io.Serializable

data class CommonEpubData(
    val parts: List<EpubPart> = emptyList(),
    val chapters: List<EpubChapter> = emptyList()
) : Serializable
