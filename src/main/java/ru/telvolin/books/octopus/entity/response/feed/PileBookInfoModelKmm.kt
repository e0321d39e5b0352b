package ru.telvolin.books.octopus.entity.response.feed

// Метаданные книги
data class PileBookInfoModelKmm(
    val extraTitle: String,
    val quote: String,
    val description: String,
    val backgroundColor: String?,
    val textColor: String?,
)
