/*
 * Signals an invalid pagination state, carrying no message or cause.
 */
package ru.telvolin.books.core.utils.pagination

public class EmptyPaginationException : IllegalStateException()
