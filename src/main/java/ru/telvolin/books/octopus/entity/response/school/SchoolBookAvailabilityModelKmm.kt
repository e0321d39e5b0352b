/*
 * Pairs a book id with a flag saying whether that book is available.
 */
package ru.telvolin.books.octopus.entity.response.school

data class SchoolBookAvailabilityModelKmm(val bookId: Int, val isAvailable: Boolean)
