/*
 * Narrows StateInput for content and redeclares its integer id and string title.
 */
package ru.telvolin.books.entity.pojo.common

import ru.telvolin.books.entity.pojo.StateInput

interface CommonContent : StateInput {
    override val id: Int
    override val title: String
}
