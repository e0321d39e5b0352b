/*
 * Helpers for the child feed: a school subscription check on package lists, and a mapper from a
 * kids genre to a compilation UI item.
 */
@file:JvmName("ChildFeedViewModelKt")

package ru.telvolin.books.childmode.screens.feed

import ru.telvolin.books.childmode.widgets.ChildCompilation
import ru.telvolin.books.childmode.widgets.ChildCompilationUiEntity
import ru.telvolin.books.entity.pojo.kids.KidsGenreModel

import ru.telvolin.books.entity.pojo.school.ClientPackage

/**
 * takeIf returns null for an empty list, so an empty list gives false and a list with any package
 * gives true.
 */
fun List<ClientPackage>.hasActiveSchoolSubscription(): Boolean {
    return takeIf { it.isNotEmpty() } != null
}

internal fun KidsGenreModel.toUiEntity(): ChildCompilation = ChildCompilationUiEntity.Data(
    id = id,
    emoji = emoji,
    title = name,
)
