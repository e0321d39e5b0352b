/*
 * Holds a user book's file name, cover path, title, author, file type, and read and upload times.
 */
package ru.telvolin.books.octopus.storage.entity.userBook

data class UserBookEntity(
    val fileName: String,
    val coverPath: String,
    val title: String,
    val authorName: String,
    val fileType: UserBookFileType,
    val readTime: Long,
    val uploadTime: Long
)
