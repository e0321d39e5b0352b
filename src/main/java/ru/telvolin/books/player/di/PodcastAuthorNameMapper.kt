/*
 * Maps a BasePersonModel to its name and can be passed as a function.
 */
package ru.telvolin.books.player.di

import ru.telvolin.books.entity.pojo.author.BasePersonModel

object PodcastAuthorNameMapper : (BasePersonModel) -> CharSequence {
    override fun invoke(person: BasePersonModel): CharSequence = person.name
}
