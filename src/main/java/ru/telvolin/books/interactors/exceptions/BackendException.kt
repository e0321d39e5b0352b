/*
 * Defines an IllegalStateException for wrong backend data, with optional info appended to its
 * message.
 */
package ru.telvolin.books.interactors.exceptions

class BackendException(info: String = "") : IllegalStateException("Received wrong data from Backend $info")
