/*
 * Maps top-genre responses into app models: a genre keeps its id, color and name, and its image
 * goes through the aliased image mapper.
 */
package ru.telvolin.books.interactors.topgenre

import ru.telvolin.books.entity.pojo.topgenre.TopGenreModel
import ru.telvolin.books.entity.pojo.topgenre.TopGenresList
import ru.telvolin.books.octopus.entity.response.topgenres.BaseTopGenreModelKmm
import ru.telvolin.books.octopus.entity.response.topgenres.TopGenresModelKmm
import ru.telvolin.books.source.octopus.mappers.toAppData as toAppDataImage

/**
 * The import alias is needed because this file declares its own toAppData.
 */
fun BaseTopGenreModelKmm.toAppData() = TopGenreModel(
    id = id,
    backgroundColor = backgroundColor,
    name = name,
    imageUrl = imageUrl.toAppDataImage()
)

/**
 * items.map calls the single-genre overload above for each element, in order.
 */
fun TopGenresModelKmm.toAppData() = TopGenresList(
    title = title,
    description = description,
    items = items.map { it.toAppData() }
)
