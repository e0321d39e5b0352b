/*
 * Wraps a phone number string as its own inline value type.
 */
package ru.telvolin.support_chat.publicapi

import kotlin.jvm.JvmInline

@JvmInline
public value class PhoneNumber(public val string: String)
