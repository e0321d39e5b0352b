/*
 * Reads a required Serializable fragment argument by key and returns it cast to the given class,
 * looking it up again on each property read. A missing key fails the require check. A null value
 * or one of another type throws IllegalArgumentException.
 */
package ru.telvolin.books.childmode.screens.school.purchased

import androidx.fragment.app.Fragment
import java.io.Serializable
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

internal class SerializableArgDelegate<T : Serializable>(
    private val key: String,
    private val type: Class<T>,
) : ReadOnlyProperty<Fragment, T> {
    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        require(thisRef.requireArguments().containsKey(key)) { "Arguments don't contain key '$key'" }
        // A stored value of another type is treated as missing
        return thisRef.requireArguments().getSerializable(key)
            ?.takeIf { type.isInstance(it) }
            ?.let { type.cast(it) }
            ?: throw IllegalArgumentException("Required value was null.")
    }
}
