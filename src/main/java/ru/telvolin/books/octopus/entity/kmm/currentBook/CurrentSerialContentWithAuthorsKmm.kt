/*
 * Pairs one serial content item with the list of person models held as its authors.
 */
package ru.telvolin.books.octopus.entity.kmm.currentBook

import ru.telvolin.books.octopus.entity.response.person.BasePersonModelKmm

data class CurrentSerialContentWithAuthorsKmm(
    val content: CurrentSerialContentKmm,
    val authors: List<BasePersonModelKmm>
)
