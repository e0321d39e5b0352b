/*
 * Stateless singleton function returning a person model's name as a CharSequence.
 */
package ru.telvolin.books.player.service.ppc.controllers.audio

import ru.telvolin.books.entity.pojo.author.BasePersonModel

internal object PersonNameSelector : (BasePersonModel) -> CharSequence {

    override fun invoke(value: BasePersonModel) = value.name
}
