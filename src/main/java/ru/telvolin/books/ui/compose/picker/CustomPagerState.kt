/*
 * Pager state whose page count is fixed at construction, while the starting page and its offset go
 * straight to the PagerState constructor.
 */
package ru.telvolin.books.ui.compose.picker

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.pager.PagerState

@ExperimentalFoundationApi
data class CustomPagerState(
    override val pageCount: Int,
    private val curPage: Int,
    private val currentPageOffset: Float
) : PagerState(curPage, currentPageOffset)
