package ru.telvolin.books.offer.ppc.controllers

/**
 * Интерфейс создателей контроллеров, общий интерфейс для разных типов контроллеров по поведению [create]
 */
interface Controller {
    /**
     * Starts the controller's work; OfferControllerCreator fans this out over a list.
     */
    fun create()
}
