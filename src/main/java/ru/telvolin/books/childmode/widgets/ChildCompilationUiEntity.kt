/*
 * Gives two implementations: Data holds real tile values, and Placeholder is one shared object
 * with fixed empty values.
 */
package ru.telvolin.books.childmode.widgets

sealed class ChildCompilationUiEntity : ChildCompilation {
    /**
     * Derived from the runtime type, so only Placeholder returns true.
     */
    override val isPlaceholder: Boolean
        get() = this is Placeholder

    data class Data(
        override val id: Int,
        override val emoji: String,
        override val title: String,
        override val onClick: () -> Unit = {}
    ) : ChildCompilationUiEntity()

    object Placeholder : ChildCompilationUiEntity() {
        // Fixed values of -1, empty text and a click that does nothing.
        override val id: Int = -1
        override val emoji: String = ""
        override val title: String = ""
        override val onClick: () -> Unit = {}
    }
}
