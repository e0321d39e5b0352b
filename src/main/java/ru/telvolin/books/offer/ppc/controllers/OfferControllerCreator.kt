/*
 * Runs create on each wrapped controller in list order.
 */
package ru.telvolin.books.offer.ppc.controllers

class OfferControllerCreator(private val list: List<Controller>) : Controller {
    override fun create() {
        list.forEach { it.create() }
    }
}
