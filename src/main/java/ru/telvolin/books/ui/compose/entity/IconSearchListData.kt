/*
 * Holds an icon search list's title, block type, paging status and total count, plus its
 * callbacks. With all defaults, the list is in the Init state and its handlers do nothing.
 */
package ru.telvolin.books.ui.compose.entity

data class IconSearchListData(
    val title: String = "",
    val iconBlockType: IconBlockType = IconBlockType.AUTHOR,
    val status: PagingStateUI<List<IconItem>> = PagingStateUI.Init(),
    val totalCount: Int = 0,

    val onPageScrolled: () -> Unit = {},
    val onClick: (Int, String) -> Unit = { _, _ -> },
    val onError: (Throwable) -> Unit = {},
    val onReadOfflineClick: () -> Unit = {},
    val onRepeatClick: () -> Unit = {}
)
