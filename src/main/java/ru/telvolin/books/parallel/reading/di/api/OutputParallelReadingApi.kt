package ru.telvolin.books.parallel.reading.di.api

import ru.telvolin.books.compose.clew.base.ScreenKey
import ru.telvolin.books.entity.pojo.common.MediaContent
import ru.telvolin.books.entity.pojo.common.MediaContentWithAuthors
import ru.telvolin.books.entity.pojo.parallel.reading.ParallelFindData

/**
 * API зависимостей фичи "Параллельное чтение" из вне
 */
interface OutputParallelReadingApi {

    /**
     * Переход на страницу обратной связи
     */
    fun goToFeedBack()

    /**
     * Переход на экран авторизации
     */
    fun goToLogin(onResult: (Boolean) -> Unit)

    /**
     * Метод для перехода на страницу с офертой
     */
    fun goToOffer(content: MediaContent)

    /**
     * Метод перехода в ридер
     */
    suspend fun goToReader(content: MediaContentWithAuthors, data: ParallelFindData, screenKey: ScreenKey)

}
