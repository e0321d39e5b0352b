package ru.telvolin.books.multicard.ui.multicard.ppc.controllers

/**
 * Основной контроллер на странице
 */
interface MainMultiCardController {
    /**
     * Starts the controller's work and may suspend while its flows are collected.
     */
    suspend fun create()
}
