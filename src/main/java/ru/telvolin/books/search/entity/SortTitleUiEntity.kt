/*
 * Holds sort availability, unavailable by default, and an optional string resource id.
 */
package ru.telvolin.books.search.entity

import androidx.annotation.StringRes

internal class SortTitleUiEntity(
    private val isAvailable: Boolean = false,
    @StringRes private val sortStringRes: Int? = null,
)
