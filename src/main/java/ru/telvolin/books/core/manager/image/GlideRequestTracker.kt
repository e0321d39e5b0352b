package ru.telvolin.books.core.manager.image

import com.bumptech.glide.request.target.CustomTarget

/**
 * Callbacks that let an absorber follow a CustomTarget from start to success or failure.
 */
interface GlideRequestTracker {
    /**
     * Отметить [CustomTarget<*>] как находящийся в процессе загрузки
     */
    fun addTarget(target: CustomTarget<*>)

    /**
     * Отметить Target как успешно загруженый
     * @param target
     */
    fun onRequestIsDone(target: CustomTarget<*>)

    /**
     * Отметить Target как провальный
     * @param target
     */
    fun onRequestsFailed(target: CustomTarget<*>)
}
