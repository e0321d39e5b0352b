/*
 * Provides a fragment argument delegate that reads the argument Bundle on each access and fails
 * fast when arguments are absent or lack the key.
 */
package ru.telvolin.books.school.ui.list

import androidx.fragment.app.Fragment
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import ru.telvolin.books.entity.pojo.school.SchoolCollection

// Reads a required SchoolCollection argument stored under [key] in the fragment's arguments.
internal class SerializableArgsDelegate<T>(private val key: String) : ReadOnlyProperty<Fragment, T> {
    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        val args = thisRef.requireArguments()

        require(args.containsKey(key)) { "Arguments don't contain key '$key'" }

        // Any stored value that isn't a SchoolCollection becomes null and fails requireNotNull,
        // whatever T is.
        @Suppress("UNCHECKED_CAST")
        return requireNotNull(args.getSerializable(key) as? SchoolCollection) as T
    }
}
