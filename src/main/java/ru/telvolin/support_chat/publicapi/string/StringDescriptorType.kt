package ru.telvolin.support_chat.publicapi.string

import android.content.Context
import androidx.annotation.StringRes

/**
 * Text that is resolved against a Context only when shown.
 */
fun interface StringDescriptor {
    fun getString(context: Context): String
}

/** Descriptor of a fixed string. */
fun getDescriptor(string: String): StringDescriptor = StringDescriptor(string)

/** Descriptor of a string resource. */
fun getStringDescriptor(@StringRes stringId: Int): StringDescriptor = StringDescriptor(stringId)
