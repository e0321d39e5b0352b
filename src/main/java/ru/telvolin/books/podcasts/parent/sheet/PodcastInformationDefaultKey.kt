/*
 * Key function that returns null for any data state.
 */
package ru.telvolin.books.podcasts.parent.sheet

public object PodcastInformationDefaultKey : Function1<Any?, Any?> {
    override fun invoke(dataState: Any?): Any? = null
}
