package ru.telvolin.support_chat

import androidx.core.view.WindowInsetsCompat

/** Receives the root window's insets once InsetsDispatchView has settled after a change. */
typealias OnInsetsDeferred = (WindowInsetsCompat) -> Unit
