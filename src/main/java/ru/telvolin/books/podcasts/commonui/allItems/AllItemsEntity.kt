/*
 * Holds the items for the all-items screen: authors, hosts or publishers, each kind with its own
 * list. It is Serializable so it can be stored or passed wherever a Serializable value is needed.
 */
package ru.telvolin.books.podcasts.commonui.allItems

import java.io.Serializable
import ru.telvolin.books.entity.pojo.author.BasePersonModel
import ru.telvolin.books.entity.pojo.book.BasePublisherModel

sealed class AllItemsEntity : Serializable {
    data class Author(val list: List<BasePersonModel>) : AllItemsEntity()
    data class Host(val list: List<BasePersonModel>) : AllItemsEntity()
    data class Publisher(val list: List<BasePublisherModel>) : AllItemsEntity()
}
