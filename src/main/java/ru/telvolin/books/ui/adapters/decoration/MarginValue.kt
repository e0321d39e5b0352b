package ru.telvolin.books.ui.adapters.decoration

import android.content.Context

/**
 * Supplies a margin in pixels, resolved on demand from a given Context.
 */
interface MarginValue {

    fun getValue(context: Context): Int
}
