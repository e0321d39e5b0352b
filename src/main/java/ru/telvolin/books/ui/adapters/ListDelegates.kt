/*
 * Property delegates for List values that store a copy on each set and notify hooks around the
 * change.
 */
package ru.telvolin.books.ui.adapters

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

object ListDelegates {

    /**
     * Subclasses define afterChange and may veto writes in beforeChange.
     */
    abstract class ObservableListProperty<T>(
        initialValue: List<T>,
    ) : ReadWriteProperty<Any?, List<T>> {

        private var value: List<T> = initialValue

        override fun getValue(thisRef: Any?, property: KProperty<*>): List<T> = value

        override fun setValue(
            thisRef: Any?,
            property: KProperty<*>,
            value: List<T>,
        ) {
            // The old value is captured before the overwrite so both hooks receive it.
            val oldValue = this.value

            // A false result keeps the stored list and skips afterChange.
            if (!beforeChange(property, oldValue, value)) {
                return
            }

            // The copy means later changes to the caller's list do not alter what getValue
            // returns.
            this.value = value.toMutableList()

            // afterChange gets the caller's list as passed, not the stored copy.
            afterChange(property, oldValue, value)
        }

        protected abstract fun afterChange(
            property: KProperty<*>,
            oldValue: List<T>,
            newValue: List<T>,
        )

        protected open fun beforeChange(
            property: KProperty<*>,
            oldValue: List<T>,
            newValue: List<T>,
        ): Boolean = true
    }

    /**
     * Like Delegates.observable, with the copying set of [ObservableListProperty]; onChange runs after
     * every set.
     */
    inline fun <T> observable(
        initialValue: List<T>,
        crossinline onChange: (property: KProperty<*>, oldValue: List<T>, newValue: List<T>) -> Unit,
    ): ReadWriteProperty<Any?, List<T>> = object : ObservableListProperty<T>(initialValue) {
        override fun afterChange(property: KProperty<*>, oldValue: List<T>, newValue: List<T>) =
            onChange(property, oldValue, newValue)
    }
}
