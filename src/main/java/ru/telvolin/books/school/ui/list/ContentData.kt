/*
 * Pairs an optional title and subtitle with a list of school books stored by SimpleListEntity.
 */
package ru.telvolin.books.school.ui.list

import ru.telvolin.books.entity.pojo.SimpleListEntity
import ru.telvolin.books.entity.pojo.school.SchoolBook

class ContentData(
    val title: String? = null,
    val subtitle: String? = null,
    list: List<SchoolBook>
) : SimpleListEntity<SchoolBook>(list)
