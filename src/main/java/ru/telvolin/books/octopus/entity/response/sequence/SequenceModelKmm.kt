package ru.telvolin.books.octopus.entity.response.sequence

import ru.telvolin.books.octopus.entity.response.search.SearchOutputModelKmm

/**
 * The series id is a String, while each book's id is an Int.
 */
public data class SequenceModelKmm(

    /** Идентификатор серии */
    val id: String,

    /** Наименование серии */
    val name: String,

    /** Описание серии */
    val annotation: String,

    /** Контент, который входит в эту серию */
    val books: SearchOutputModelKmm<SequenceBookModelKmm>
)
