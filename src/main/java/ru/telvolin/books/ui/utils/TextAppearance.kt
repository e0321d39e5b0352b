package ru.telvolin.books.ui.utils

import androidx.annotation.StyleRes

/**
 * A text appearance style ([android.R.attr.textAppearance] kind) to apply to one [SpannablePart].
 */
class TextAppearance(@StyleRes val styleRes: Int)
