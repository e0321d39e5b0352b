/*
 * A single-step start contract; ControllerCreator calls create on a list of these, and
 * implementations launch their work there.
 */
package ru.telvolin.books.payment.di.controllers

interface Controller {
    fun create()
}
