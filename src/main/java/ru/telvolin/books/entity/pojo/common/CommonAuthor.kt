/*
 * Narrows StateInput for authors and redeclares its integer id and string title.
 */
package ru.telvolin.books.entity.pojo.common

import ru.telvolin.books.entity.pojo.StateInput

interface CommonAuthor : StateInput {
    override val id: Int
    override val title: String
}
