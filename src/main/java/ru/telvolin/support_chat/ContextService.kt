package ru.telvolin.support_chat

import android.content.Context

/**
 * A service over the application context.
 */
class ContextService(private val context: Context)
