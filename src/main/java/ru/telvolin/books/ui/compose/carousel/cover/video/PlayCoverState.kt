package ru.telvolin.books.ui.compose.carousel.cover.video

/** Управление проигрыванием видеообоев */
public sealed class PlayCoverState {

    /** Запустить проигрывание */
    public data object Play : PlayCoverState()

    /** Поставить проигрывание на паузу */
    public data object Pause : PlayCoverState()
}
