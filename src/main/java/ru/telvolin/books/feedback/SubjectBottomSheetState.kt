package ru.telvolin.books.feedback

/**
 * Объявление состояний шторки для выбора темы обратной связи
 */
enum class SubjectBottomSheetState {
    /**
     * Only two states exist, with no intermediate one for the animation.
     */
    SHOW, HIDE
}
