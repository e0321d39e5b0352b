/*
 * Holds one compilation list's paging status, starting at Init, with a private title and total
 * count defaulting to empty and zero.
 */
package ru.telvolin.books.compilation.ui.entity

import ru.telvolin.books.ui.compose.entity.BaseCompilationUI
import ru.telvolin.books.ui.compose.entity.PagingStateUI

data class CompilationListData(
    private val title: String = "",
    val status: PagingStateUI<List<BaseCompilationUI>> = PagingStateUI.Init(),
    private val totalCount: Int = 0
)
