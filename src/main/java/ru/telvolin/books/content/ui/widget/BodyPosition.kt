package ru.telvolin.books.content.ui.widget

/**
 * Определяет, на какую сторону рендерить тело.
 */
internal enum class BodyPosition {
    /**
     * Only two sides exist, so an exhaustive when needs just these branches.
     */
    TOP, BOTTOM
}
