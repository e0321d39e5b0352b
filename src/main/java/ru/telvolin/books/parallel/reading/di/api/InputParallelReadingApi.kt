package ru.telvolin.books.parallel.reading.di.api

import android.graphics.Bitmap
import ru.telvolin.books.core.manager.controllers.Notification
import ru.telvolin.books.entity.pojo.ServerData
import ru.telvolin.books.entity.pojo.common.MediaContent
import ru.telvolin.books.entity.pojo.parallel.reading.ParallelScanData

/**
 * API входящих зависимостей фичи "Параллельное чтение"
 */
interface InputParallelReadingApi {

    /**
     * Функция отправки изображения
     * @param contentId идентификатор контента
     * @param bitmap изображение для отправки
     */
    suspend fun sendImage(contentId: Int, bitmap: Bitmap): ServerData<ParallelScanData>

    /**
     * @return Результат авторизованности пользователя
     */
    suspend fun isUserLoggedIn(): Boolean

    suspend fun sendNotification(notification: Notification)

    /**
     * Resolves the book path for the given content, and suspends while doing so.
     */
    suspend fun getBookPath(content: MediaContent): String

    /**
     * Non-suspending, unlike the other calls here, so it can be invoked outside a coroutine.
     */
    fun hideParallelReadingOnBoardingInSettings()

}
