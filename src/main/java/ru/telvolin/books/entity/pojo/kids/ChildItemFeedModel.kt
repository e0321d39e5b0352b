/*
 * Closed set of feed item kinds, so a when over them can be exhaustive; the kinds carrying no data
 * are singleton objects.
 */
package ru.telvolin.books.entity.pojo.kids

import ru.telvolin.books.entity.pojo.book.MyContentWithProgress
import ru.telvolin.books.entity.pojo.common.Content

sealed class ChildItemFeedModel {
    object SchoolBanner : ChildItemFeedModel()

    object Sections : ChildItemFeedModel()

    class Compilations(val list: List<ChildCompilationModel>) : ChildItemFeedModel()

    class Collection(
        val id: Int,
        val title: String,
        val books: List<Content>
    ) : ChildItemFeedModel()

    /**
     * A plain class compared by identity, whose count is stored apart from books and never checked
     * against its size.
     */
    class ReadAndListen(val books: List<MyContentWithProgress>, val count: Int) : ChildItemFeedModel()
}
