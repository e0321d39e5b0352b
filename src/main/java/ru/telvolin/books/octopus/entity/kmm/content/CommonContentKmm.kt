/*
 * Content contract exposing StateInput's id and title as Int and String.
 */
package ru.telvolin.books.octopus.entity.kmm.content

import ru.telvolin.books.octopus.entity.kmm.wish.StateInput

interface CommonContentKmm : StateInput {
    override val id: Int

    override val title: String
}
