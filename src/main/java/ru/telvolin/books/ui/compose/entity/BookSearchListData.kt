/*
 * Holds the state of a book search list, with callbacks for paging, offline reading and retry.
 * Every field has a default, so `BookSearchListData()` gives an untitled, empty list that does
 * nothing.
 */
package ru.telvolin.books.ui.compose.entity

data class BookSearchListData(
    val title: String = "",
    val coverType: CoverType = CoverType.MIX,
    val status: PagingStateUI<List<VerticalCatalogUIEntity.Data>> = PagingStateUI.Init(),
    val filterAccess: FilterAccessUiEntity = FilterAccessUiEntity.Placeholder,
    val totalCount: Int = 0,
    val onPageScrolled: () -> Unit = {},
    val onClickReadOffline: () -> Unit = {},
    val onRepeatClick: () -> Unit = {},

)
