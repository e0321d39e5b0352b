/*
 * Marks a collection as StateInput and redeclares only its integer id.
 */
package ru.telvolin.books.entity.pojo.common

import ru.telvolin.books.entity.pojo.StateInput

interface CommonCollection : StateInput {
    override val id: Int
}
