/*
 * Lets a value expose its label as a string resource id.
 */
package ru.telvolin.books.bottomsheets.sort

import androidx.annotation.StringRes

interface ResHolder {
    @get:StringRes
    val res: Int
}
