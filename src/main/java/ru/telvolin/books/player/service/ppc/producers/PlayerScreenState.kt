package ru.telvolin.books.player.service.ppc.producers

/**
 * Only two states; PlayerScreenStateProducerImpl starts with COLLAPSED.
 */
internal enum class PlayerScreenState {
    COLLAPSED, EXPANDED
}
