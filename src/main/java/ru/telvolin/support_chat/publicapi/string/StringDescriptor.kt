/*
 * Factory functions and extension properties that build a StringDescriptor either from a string
 * resource or from a literal string, so callers can pass text without a Context in hand.
 */
package ru.telvolin.support_chat.publicapi.string

import androidx.annotation.StringRes

@Suppress("FunctionNaming", "EXTENSION_SHADOWED_BY_MEMBER")
fun StringDescriptor(@StringRes stringId: Int): StringDescriptor = StringDescriptor { context ->
    context.getString(stringId)
}

/**
 * The supplied Context is ignored and the same literal is returned on every call.
 */
fun StringDescriptor(string: String): StringDescriptor = StringDescriptor { string }

inline val String.descriptor: StringDescriptor get() = StringDescriptor(this)
inline val @receiver:StringRes Int.stringDescriptor: StringDescriptor get() = StringDescriptor(this)
