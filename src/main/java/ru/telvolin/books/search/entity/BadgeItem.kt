/*
 * Common shape of a badge entry: a label and its click action.
 */
package ru.telvolin.books.search.entity

interface BadgeItem {
    val name: String
    val onClick: () -> Unit
}
