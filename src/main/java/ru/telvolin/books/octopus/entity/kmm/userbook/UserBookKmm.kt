package ru.telvolin.books.octopus.entity.kmm.userbook

/** Class represents user book
 * @property fileName name of file
 * @property coverPath path to cover
 * @property title book title
 * @property authorName name of book author
 * @property fileType type of file
 * @property readTime time of last reading
 * @property uploadTime time of book's upload
 * */
data class UserBookKmm(
    val fileName: String,
    val coverPath: String,
    val title: String,
    val authorName: String,
    val fileType: UserBookFileTypeKmm,
    val readTime: Long,
    val uploadTime: Long
)
