/*
 * Stateless function object that maps a person model to its name as a CharSequence.
 */
package ru.telvolin.books.epub.ppc.controller

import ru.telvolin.books.entity.pojo.author.BasePersonModel

private object PersonNameSelector : (BasePersonModel) -> CharSequence {
    override fun invoke(value: BasePersonModel): CharSequence {
        return value.name
    }
}
