package ru.telvolin.books.article

/**
 * Combines the collection and article callbacks with navigation, retry and link handling.
 */
interface FullArticleUIEvents : CollectionsUIEvents, ArticlesUIEvents {

    /**
     * Назад в навигации
     */
    fun back()

    /**
     * Клик на кнопку. Перезагрузка данных.
     */
    fun onClickRepeat()

    /**
     * Обработчик перехода по ссылке
     */
    fun onClickUrl(url: String)
}
