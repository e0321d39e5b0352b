/*
 * Defines an IllegalStateException thrown when the backend returns empty data.
 */
package ru.telvolin.books.interactors.exceptions

class EmptyDataException : IllegalStateException("Received empty data from Backend")
