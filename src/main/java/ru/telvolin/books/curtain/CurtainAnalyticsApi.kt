package ru.telvolin.books.curtain

/**
 * Аналитика для экрана Шторки
 */
interface CurtainAnalyticsApi {

    /**
     * Аналитика при открытии экрана
     */
    fun onOpenScreenAnalytics()

    /**
     * Аналитика при нажатии на элемент шторки.
     *
     * @param curtainContentType тип контента
     */
    fun onItemTapAnalytics(curtainContentType: CurtainContentType)
}
