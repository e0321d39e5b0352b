/*
 * Key function that maps any data state to null.
 */
package ru.telvolin.books.podcasts.parent.sheet

public object EpisodeListPaginatedDefaultKey : Function1<Any?, Any?> {
    override fun invoke(dataState: Any?): Any? = null
}
