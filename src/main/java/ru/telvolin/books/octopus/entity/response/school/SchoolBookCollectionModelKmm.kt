/*
 * Named group of book models, where the books list may be empty.
 */
package ru.telvolin.books.octopus.entity.response.school

data class SchoolBookCollectionModelKmm(val name: String, val books: List<SchoolBookModelKmm>)
