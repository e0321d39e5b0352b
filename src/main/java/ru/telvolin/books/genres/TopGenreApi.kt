/*
 * Callbacks the genre UI passes user actions to; TopGenresViewModel implements them.
 */
package ru.telvolin.books.genres

interface TopGenreApi {

    fun onClickRepeat()

    fun onRefresh()

    fun onBackPressed()
}
