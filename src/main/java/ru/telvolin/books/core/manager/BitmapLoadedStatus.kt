package ru.telvolin.books.core.manager

/**
 * Статус загрузки изображения
 */
internal enum class BitmapLoadedStatus {
    /**
     * Успешное завершение загрузки
     */
    SUCCESS,

    /**
     * Ошибка загрузки
     */
    ERROR,

    /**
     * Ресурс очищен(LifecycleOnDestroy)
     */
    RES_CLEARED
}
