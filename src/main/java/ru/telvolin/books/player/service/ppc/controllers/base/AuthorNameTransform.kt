/*
 * Function object that maps a person model to its name. Its type fits a joinToString transform.
 */
package ru.telvolin.books.player.service.ppc.controllers.base

import ru.telvolin.books.entity.pojo.author.BasePersonModel

internal object AuthorNameTransform : (BasePersonModel) -> CharSequence {
    override operator fun invoke(it: BasePersonModel) = it.name
}
