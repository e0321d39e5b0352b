/*
 * Holds an Android Context and exposes it as a read-only property.
 */
package ru.telvolin.support_chat

import android.content.Context

public class AppContextHolder(
    public val context: Context
)
