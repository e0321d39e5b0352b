package ru.telvolin.books.epub.ppc.controller

import ru.telvolin.books.entity.pojo.author.BasePersonModel

/**
 * Its CharSequence result type fits the transform parameter of joinToString.
 */
private object PersonNameSelector : (BasePersonModel) -> CharSequence {
    override fun invoke(it: BasePersonModel): CharSequence = it.name
}
