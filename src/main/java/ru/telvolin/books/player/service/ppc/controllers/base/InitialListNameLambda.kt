/*
 * Function object returning a person's name, matching the (T) -> CharSequence shape of
 * joinToString transforms.
 */
package ru.telvolin.books.player.service.ppc.controllers.base

import ru.telvolin.books.entity.pojo.author.BasePersonModel

internal object InitialListNameLambda : (BasePersonModel) -> CharSequence {
    override fun invoke(p1: BasePersonModel): CharSequence = p1.name
}
