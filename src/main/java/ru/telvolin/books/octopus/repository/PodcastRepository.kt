package ru.telvolin.books.octopus.repository

/**
 * A top-level const, so the value is inlined wherever it is used.
 */
const val VERTICAL_COLLECTION_SIZE = 200
