/*
 * Groups badges into three separate non-null lists, named horizontal, vertical and multi.
 */
package ru.telvolin.books.entity.pojo.book.access

import java.io.Serializable

data class BadgesAccessListModel(
    val horizontal: List<BadgeAccessModel>,
    val vertical: List<BadgeAccessModel>,
    val multi: List<BadgeAccessModel>
) : Serializable
