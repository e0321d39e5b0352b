/*
 * A badge is either Data or a blank Placeholder whose click does nothing.
 */
package ru.telvolin.books.search.entity

sealed class BadgeItemUI : BadgeItem {
    data class Data(
        private val id: Int,
        override val name: String,
        override val onClick: () -> Unit
    ) : BadgeItemUI()

    object Placeholder : BadgeItemUI() {
        override val name: String = ""
        override val onClick: () -> Unit = {}
        val placeholderList: List<Placeholder>
            get() {
                // Each read builds a new list holding six references to the same Placeholder
                // object.
                return MutableList(6) { this }
            }
    }
}
