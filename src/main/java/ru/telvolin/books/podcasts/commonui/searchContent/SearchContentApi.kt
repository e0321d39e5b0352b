package ru.telvolin.books.podcasts.commonui.searchContent

/**
 * User actions the search content UI reports; the screen passes its view model as this api.
 */
internal interface SearchContentApi {

    /**
     * Нажатие на кнопку повтора в случае проблем с загрузкой.
     */
    fun onRepeatClick()

    /**
     * Нажатие на кнопку "Читать офлайн".
     */
    fun onReadOfflineClick()

    /**
     * Пролистывание страницы.
     */
    fun onPageScrolled()
}
