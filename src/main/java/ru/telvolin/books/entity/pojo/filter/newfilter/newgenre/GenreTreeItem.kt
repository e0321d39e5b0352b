/*
 * Tree node contract: an integer id plus children typed covariantly as T.
 */
package ru.telvolin.books.entity.pojo.filter.newfilter.newgenre

interface GenreTreeItem<out T> {
    val id: Int
    val genres: List<T>
}
