package ru.telvolin.books.core.manager.image

import android.content.Context
import com.bumptech.glide.RequestManager

interface GlideProvider {
    /**
     * Отдаёт [RequestManager] для обёртки над [Glide]
     * @param context - контекст элемента
     * @return [RequestManager]
     */
    fun getGlide(context: Context): RequestManager
}

/**
 * Возвращает [RequestManager] из [GlideProvider], который реализует контекст приложения
 */
fun Context.getGlide(): RequestManager {
    // Fails with IllegalStateException and this message when the application does not provide
    // Glide.
    check(applicationContext is GlideProvider) {
        "The application context you have passed does not implement GlideProvider"
    }
    // Passes the caller's context, not the application context, so the provider can choose the
    // request scope.
    return (applicationContext as GlideProvider).getGlide(this)
}
