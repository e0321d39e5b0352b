/*
 * Returns true when the tag list holds at least one tag.
 */
package ru.telvolin.books.multicard.mappers.curtain

import ru.telvolin.books.entity.pojo.book.BaseTagModel

private object TagListNotEmptyPredicate : (List<BaseTagModel>) -> Boolean by { tags: List<BaseTagModel> ->
    tags.isNotEmpty()
}
