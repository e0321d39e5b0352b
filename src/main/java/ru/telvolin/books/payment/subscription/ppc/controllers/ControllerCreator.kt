/*
 * Composite Controller: create runs every listed controller's create in list order, and an empty
 * list does nothing.
 */
package ru.telvolin.books.payment.subscription.ppc.controllers

import ru.telvolin.books.payment.di.controllers.Controller

class ControllerCreator(private val list: List<Controller>) : Controller {
    override fun create() {
        list.forEach { it.create() }
    }
}
