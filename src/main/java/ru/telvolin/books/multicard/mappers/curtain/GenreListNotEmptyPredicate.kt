/*
 * Returns true only when the genre list holds at least one entry.
 */
package ru.telvolin.books.multicard.mappers.curtain

import ru.telvolin.books.entity.pojo.book.BaseGenreModel

private object GenreListNotEmptyPredicate :
    (List<BaseGenreModel>) -> Boolean by { genres: List<BaseGenreModel> -> genres.isNotEmpty() }
