package ru.telvolin.books.pdf.api

import kotlinx.coroutines.flow.Flow
import ru.telvolin.books.core.manager.MediaLoadedStage
import ru.telvolin.books.entity.pojo.book.BaseSchoolBook
import ru.telvolin.books.entity.pojo.school.SchoolPosition
import ru.telvolin.books.response.Response

interface SchoolPdfReaderApi {
    /**
     * Загрузка файлов книги в превью или полную версию.
     * Возвращает поток этапов загрузки.
     */
    suspend fun load(
            baseSchoolBook: BaseSchoolBook,
            full: Boolean
    ): Flow<MediaLoadedStage>

    /**
     * Проверка, авторизован ли пользователь.
     */
    suspend fun isUserLoggedIn(): Boolean

    /**
     * The login outcome arrives as a Boolean in onResult, so callers react in the callback rather
     * than by suspending.
     */
    fun goToLogin(onResult: (Boolean) -> Unit)

    /**
     * Асинхронный запрос полной версии книги.
     */
    suspend fun checkFullStatus(schoolBook: BaseSchoolBook): Response<Boolean>

    /**
     * Сообщает, что началось прочтение книги.
     */
    suspend fun setCurrentReadingBook(schoolBook: BaseSchoolBook)

    /**
     * Сбрасывает текущую читаемую книгу.
     */
    suspend fun clearCurrentReadingBook()

    /**
     * Получение сохраненной позиции в книге.
     */
    suspend fun getPosition(bookId: Int, isFull: Boolean): Response<SchoolPosition?>

    /**
     * Сохранение позиции в книге.
     */
    suspend fun setPosition(bookId: Int, isFull: Boolean, page: Int, progress: Float): Response<Boolean>

    /**
     * Ключ для дешифрования pdf книг.
     */
    fun getDecryptionKey(): String
}
