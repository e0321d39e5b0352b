/*
 * Exception that carries only a message, with no cause attached.
 */
package ru.telvolin.books.octopus.network.tools

public class AuthException(message: String) : Exception(message)
