/*
 * Answers true when the publisher list is non-empty and false for an empty list.
 */
package ru.telvolin.books.multicard.mappers.curtain

import ru.telvolin.books.entity.pojo.book.BasePublisherModel

private object PublisherListNotEmptyPredicate :
    (List<BasePublisherModel>) -> Boolean by { publishers: List<BasePublisherModel> ->
        publishers.isNotEmpty()
    }
