package ru.telvolin.books.profile.screens.userinfo

/** Событие клика элемента шторки выбора изображения. */
enum class ChooseImageClickEvent {
    /**
     * There are only two values; an exhaustive `when` must handle both.
     */
    FromGallery,
    FromPhoto,
}
