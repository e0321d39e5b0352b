package ru.telvolin.books.entity.pojo.feed

/**
 * Only the two colours may be null; the three text fields are required.
 */
data class PileBookInfoModel(
    val extraTitle: String, // дополнительный заголовок
    val quote: String, // цитата
    val description: String, // описание
    val backgroundColor: String?, // цвет заднего фона
    val textColor: String? // цвет текста
)
