package ru.telvolin.books.multicard.entity

/** Состояние шапки скачивания файлов. **/
sealed class DownloadHeaderUiState(initialTotalSize: Long) {

    /**
     * InProgress and Placeholder pass 0, so totalSize reads 0 for them; Init and Loaded override
     * it with their own value.
     */
    open val totalSize: Long = initialTotalSize

    /** Начальное состояние с известным общим весом файлов. */
    data class Init(override val totalSize: Long) : DownloadHeaderUiState(totalSize)

    /** Идёт процесс скачивания. */
    object InProgress : DownloadHeaderUiState(0)

    /** Файлы загружены, известен их общий вес. */
    data class Loaded(override val totalSize: Long) : DownloadHeaderUiState(totalSize)

    /** Заглушка, общий вес файлов неизвестен. */
    object Placeholder : DownloadHeaderUiState(0)

    val isPlaceholder: Boolean
        get() = this is Placeholder
}
