/*
 * A handler value that accepts a Boolean and ignores it.
 */
package ru.telvolin.books.payment.subscription.ppc.controllers

private val AddCardClickHandler = { _: Boolean -> }
