/*
 * Wraps the app version name string as a type-safe inline value.
 */
package ru.telvolin.support_chat.publicapi

import kotlin.jvm.JvmInline

@JvmInline
public value class AppVersion(
    public val versionName: String,
)
