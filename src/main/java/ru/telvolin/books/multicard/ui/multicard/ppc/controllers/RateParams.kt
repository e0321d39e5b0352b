package ru.telvolin.books.multicard.ui.multicard.ppc.controllers

/**
 * Параметры для загрузки рейтинга: список книг, текущий индекс и статус логина
 */
internal class RateParams(
    val contentIds: List<Int>,
    index: Int,
    val isLogin: Boolean
) {
    // Решение отрисовать текущую оценку принимается внутри контроллера только исходя из поля contentId
    val contentId: Int? = contentIds.getOrNull(index)
}
