/*
 * Glide finds this annotated module and calls registerComponents while it initializes, before any
 * image is loaded.
 */
package ru.telvolin.books.droid.utils

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.Registry
import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.module.AppGlideModule
import java.io.InputStream
import ru.telvolin.books.droid.App

/**
 * Glide использует отдельный [okhttp3.OkHttpClient].
 * Этот модуль заменяет его клиентом, собранным из общего сетевого клиента приложения.
 */
@GlideModule
class OkHttpGlideModule : AppGlideModule() {
    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        // This replaces the loader for GlideUrl to InputStream, so Glide's URL loads go through
        // OkHttp. The client is built here, so App.instance and its dependencies must already
        // exist when Glide first initializes.
        registry.replace(
            GlideUrl::class.java,
            InputStream::class.java,
            OkHttpUrlLoader.Factory(App.instance.dependencies.networkClient.getOkHttpClientBuilder().build())
        )
    }
}
