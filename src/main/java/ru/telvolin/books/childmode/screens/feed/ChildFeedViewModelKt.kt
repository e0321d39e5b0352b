@file:JvmName("ChildFeedViewModelKt")

package ru.telvolin.books.childmode.screens.feed

import ru.telvolin.books.entity.pojo.school.ClientPackage

/**
 * True for any non-empty list; the packages themselves are never inspected.
 */
fun List<ClientPackage>.hasActiveSchoolSubscription(): Boolean {
    return takeIf { it.isNotEmpty() } != null
}
