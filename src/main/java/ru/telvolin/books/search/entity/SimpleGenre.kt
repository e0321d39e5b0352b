package ru.telvolin.books.search.entity

/**
 * Данные жанра
 * @property id Идентификатор
 * @property name Имя жанра
 * @property description Еще имя жанра
 * @property showNextArrow Показываем следующую стрелку
 * @property checked Включен или нет
 */
data class SimpleGenre(
    val id: Int = -1,
    val name: String = "",
    val description: String = "",
    val showNextArrow: Boolean = false,
    val checked: Boolean = true,
)
