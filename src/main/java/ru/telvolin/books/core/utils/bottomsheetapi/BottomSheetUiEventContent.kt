package ru.telvolin.books.core.utils.bottomsheetapi

/**
 * Используется для описания того, для какого события мы переместим
 * пользователя на авторизацию
 * */
enum class BottomSheetUiEventContent {
    WISH,
    DONE,
    /**
     * Downloads come through DownloadActionApi, which BaseActionsApi does not include.
     */
    DOWNLOAD
}
