/*
 * Two loading states; the position provider starts at Loaded.
 */
package ru.telvolin.books.player.service.ppc.providers

enum class LoadingState {
    Loading,
    Loaded,
}
