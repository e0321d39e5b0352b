/*
 * Media content that also exposes its authors as a person list.
 */
package ru.telvolin.books.octopus.entity.kmm.content

import ru.telvolin.books.octopus.entity.response.person.BasePersonModelKmm

interface MediaContentWithAuthorsKmm : MediaContentKmm {
    val authors: List<BasePersonModelKmm>
}
