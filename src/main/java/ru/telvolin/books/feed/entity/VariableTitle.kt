/*
 * Holds a title that either comes with a subtitle or stands alone.
 */
package ru.telvolin.books.feed.entity

sealed class VariableTitle {
    class SubTitleExist(val title: String, val subTitle: String) : VariableTitle()
    class NoSubTitle(val title: String) : VariableTitle()
}
