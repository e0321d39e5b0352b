package ru.telvolin.books.core.utils

import androidx.fragment.app.Fragment
import java.io.Serializable
import kotlin.properties.ReadOnlyProperty

/**
 * Helper to quickly retrieve required arguments from fragments
 */
fun intArgs(key: String) =
    ReadOnlyProperty<Fragment, Int> { thisRef, _ ->
        val bundle = thisRef.requireArguments()
        // A missing key throws here instead of quietly reading getInt's default of 0.
        if (bundle.containsKey(key).not())
            throw IllegalArgumentException("Arguments don't contain key '$key'")
        return@ReadOnlyProperty bundle.getInt(key)
    }

/**
 * Returns null when the arguments or the key are missing, and never throws.
 */
fun stringOptionalArgs(key: String) =
    ReadOnlyProperty<Fragment, String?> { thisRef, _ ->
        thisRef.arguments?.getString(key)
    }

fun booleanArgs(key: String) =
    ReadOnlyProperty<Fragment, Boolean> { thisRef, _ ->
        val bundle = thisRef.requireArguments()
        // Without this check a missing key would read as false.
        if (bundle.containsKey(key).not())
            throw IllegalArgumentException("Arguments don't contain key '$key'")
        return@ReadOnlyProperty bundle.getBoolean(key)
    }

/**
 * Returns null when the arguments or the key are missing, or the stored value is not a [T].
 */
inline fun <reified T : Serializable> serializableOptionalArgs(key: String) =
    ReadOnlyProperty<Fragment, T?> { thisRef, _ ->
        @Suppress("DEPRECATION")
        thisRef.arguments?.getSerializable(key) as? T
    }
