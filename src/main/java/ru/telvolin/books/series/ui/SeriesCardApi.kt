package ru.telvolin.books.series.ui

/**
 * Screen actions not tied to one book: retry after a network loss, offline reading and paging
 * analytics.
 */
interface SeriesCardApi {

    /**
     * обновляет контент при потере и появлении сети
     */
    fun onRepeatClick()

    /**
     * переход на экран оффлайн книг (оффлайн аудио)
     * при потере и появлении сети
     */
    fun onReadOfflineClick()

    /**
     * для отправки правильных параметров в аналитику
     * в случае подгрузки книг серии в новый адаптер
     */
    fun onPageScrolled()
}
