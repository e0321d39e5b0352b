package ru.telvolin.support_chat

import android.content.Context

/**
 * The display metrics retriever, built over a fragment's context.
 */
class DisplayMetricsRetriever(private val context: Context)
