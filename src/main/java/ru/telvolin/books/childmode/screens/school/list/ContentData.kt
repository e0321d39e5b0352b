/*
 * Pairs optional title and subtitle with the book list held by SimpleListEntity.
 */
package ru.telvolin.books.childmode.screens.school.list

import ru.telvolin.books.entity.pojo.SimpleListEntity
import ru.telvolin.books.entity.pojo.school.SchoolBook

class ContentData(
    val title: String? = null,
    val subtitle: String? = null,
    list: List<SchoolBook>,
) : SimpleListEntity<SchoolBook>(list)
