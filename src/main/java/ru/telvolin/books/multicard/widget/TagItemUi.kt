/*
 * Holds a tag's display name and click handler; id stays private.
 */
package ru.telvolin.books.multicard.widget

class TagItemUi(
    private val id: Int,
    val name: String,
    val onClick: () -> Unit
)
