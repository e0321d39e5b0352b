/*
 * Models a button that is either hidden or shown with a click handler for one of two cases, and
 * isVisible is true for both shown states.
 */
package ru.telvolin.books.player.entity

sealed class FragmentBtnUiState {

    object Hidden : FragmentBtnUiState()

    // Equality ignores the click handler
    class NotLogin(val onClick: () -> Unit) : FragmentBtnUiState() {
        override fun equals(other: Any?): Boolean = this === other || other is NotLogin

        /**
         * NotFull returns the same constant, which only needs to agree with equals, and equals
         * ignores onClick.
         */
        override fun hashCode(): Int = -869264266

        override fun toString(): String = "NotLogin(onClick=$onClick)"
    }

    // Equality ignores the click handler
    class NotFull(val onClick: () -> Unit) : FragmentBtnUiState() {
        override fun equals(other: Any?): Boolean = this === other || other is NotFull

        override fun hashCode(): Int = -869264266

        override fun toString(): String = "NotFull(onClick=$onClick)"
    }

    val isVisible: Boolean
        get() = this !is Hidden
}
