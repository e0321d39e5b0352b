/*
 * Models bottom-bar items as a closed hierarchy: a drawable button, an empty placeholder, or a
 * timer button. The two classes that carry an onClick lambda override equality to leave that
 * lambda out, so items rebuilt with fresh lambdas still compare equal when their shown state
 * matches.
 */
package ru.telvolin.books.player.entity

import androidx.annotation.DrawableRes

sealed class BottomItemAction {

    class DrawableAction(
        @DrawableRes val drawableRes: Int,
        val isActive: Boolean,
        val onClick: () -> Unit
    ) : BottomItemAction() {
        /**
         * Equality and hashCode both use only drawableRes and isActive, which keeps them
         * consistent.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as DrawableAction

            if (drawableRes != other.drawableRes) return false
            if (isActive != other.isActive) return false

            return true
        }

        override fun hashCode(): Int {
            var result = drawableRes
            result = 31 * result + isActive.hashCode()
            return result
        }
    }

    object PlaceholderAction : BottomItemAction()

    class TimerAction(
        val info: ActionInfo,
        val onClick: () -> Unit
    ) : BottomItemAction() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as TimerAction

            // Compares by info only; because Active is a data class, two active timers differ
            // whenever secondsToEnd differs.
            if (info != other.info) return false

            return true
        }

        override fun hashCode(): Int {
            return info.hashCode()
        }

        sealed class ActionInfo {
            object Initial : ActionInfo()
            data class Active(val secondsToEnd: Long) : ActionInfo()

            /**
             * True for Active and false for Initial.
             */
            val isActive: Boolean get() = this is Active
        }
    }
}
