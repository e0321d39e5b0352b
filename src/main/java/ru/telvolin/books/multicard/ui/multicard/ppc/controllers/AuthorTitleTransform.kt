/*
 * Turns a person model into its title text, usable as a plain BasePersonModel-to-CharSequence
 * function.
 */
package ru.telvolin.books.multicard.ui.multicard.ppc.controllers

import ru.telvolin.books.entity.pojo.author.BasePersonModel

internal object AuthorTitleTransform: Function1<BasePersonModel, CharSequence> {
    override fun invoke(p1: BasePersonModel): CharSequence {
        return p1.title
    }
}
