package ru.telvolin.books.core.manager.image

/**
 * Класс управления процесом поглощения запросов на загрузку
 */
interface GlideAbsorbController {
    /**
     * Метод перехвата запросов на загрузку активирован
     * @return true, если режим активен, иначе false
     */
    val isAbsorb: Boolean

    /**
     * Возвращает ориентацию поглотителя запросов
     */
    val orientation: AbsorberOrientation

    /**
     * Начать перехват запросов от Glide
     */
    fun startAbsorb()

    /**
     * Остановить перехват запросов от Glide
     */
    fun stopAbsorb()

    /**
     * Очищает все перехваченные запросы и завершает перехват
     */
    fun onDispose()
}
