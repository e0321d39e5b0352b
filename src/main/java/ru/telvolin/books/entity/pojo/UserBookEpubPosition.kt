/*
 * Pairs a file name with optional EPUB tag and root positions.
 */
package ru.telvolin.books.entity.pojo

data class UserBookEpubPosition(
    val fileName: String,
    val tagPosition: EpubTagPosition?,
    val rootPosition: EpubRootPosition?,
)
