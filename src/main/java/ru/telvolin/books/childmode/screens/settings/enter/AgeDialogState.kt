/*
 * Models the age dialog as either hidden or visible with the Age it shows.
 */
package ru.telvolin.books.childmode.screens.settings.enter

internal sealed class AgeDialogState {

    object Hidden : AgeDialogState()

    class Visible(
        val age: Age
    ) : AgeDialogState() {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Visible) return false

            // Age does not override equals, so two Visible states are equal only when they hold
            // the same Age instance.
            if (age != other.age) return false

            return true
        }

        override fun hashCode(): Int {
            return age.hashCode()
        }

        override fun toString(): String {
            return "Visible(age=$age)"
        }
    }
}
