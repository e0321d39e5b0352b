/*
 * Two player screen layouts; PlayerScreenStateProducerImpl starts from COLLAPSED.
 */
package ru.telvolin.books.player.service.ppc.producers

enum class PlayerScreenState {
    COLLAPSED, EXPANDED
}
