/*
 * Two relation flags, existence and accessibility, both false unless set.
 */
package ru.telvolin.books.ui.compose.entity.badges

data class RelationUIEntity(
    val isExist: Boolean = false,
    val isAccessible: Boolean = false,
)
