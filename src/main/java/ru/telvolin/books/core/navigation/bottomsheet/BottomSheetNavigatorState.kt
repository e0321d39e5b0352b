/*
 * Models the navigator's sheet state as either hidden, with a flag for a dismissal, or expanded.
 * Hidden keeps default identity equality, while Expanded compares only its integer, so two
 * Expanded instances built from the same number are equal.
 */
package ru.telvolin.books.core.navigation.bottomsheet

public sealed class BottomSheetNavigatorState {

    public class Hidden(
        public val isDismiss: Boolean = false
    ) : BottomSheetNavigatorState()

    public class Expanded(private val hash: Int) : BottomSheetNavigatorState() {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is BottomSheetNavigatorState.Expanded) return false
            // Equality rests only on hash, and hashCode below derives from the same value, so
            // equal instances always hash alike; for example, Expanded(7) equals another
            // Expanded(7).
            return hash == other.hash
        }

        override fun hashCode(): Int {
            return hash.hashCode()
        }

        override fun toString(): String {
            return "Expanded(hash=$hash)"
        }

    }
}
