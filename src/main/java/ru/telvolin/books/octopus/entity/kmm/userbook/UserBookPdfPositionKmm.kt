package ru.telvolin.books.octopus.entity.kmm.userbook

/** Class represents position of last reading in pdf file
 * @property fileName name of file
 * @property page page's number where the user was last time*/
data class UserBookPdfPositionKmm(
    val fileName: String,
    val page: Int
)
