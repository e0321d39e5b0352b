package ru.telvolin.books.podcasts.parent.ppc.providers

/**
 * Текущее состояние воспроизведения эпизода
 */
enum class EpisodePlayState {
    NOT_LISTENED, // Эпизод не прослушан
    CONTINUE, // Эпизод прослушан не до конца, нужно прослушать дальше
    PLAY_NOW, // Воспроизведение эпизода сейчас
    DONE // Эпизод прослушан полностью
}
