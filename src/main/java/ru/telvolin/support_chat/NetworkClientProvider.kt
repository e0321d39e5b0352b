/*
 * Builds a new ApiClient on each invoke from the Context, ChatFileUtils and OkHttpClient
 * registered in DefaultsHolder. Each lookup is cast, so a registered value of the wrong type
 * throws ClassCastException.
 */
package ru.telvolin.support_chat

import android.content.Context

import kotlin.reflect.typeOf

import okhttp3.OkHttpClient

internal object NetworkClientProvider : Function0<ApiClient> {

    override fun invoke(): ApiClient {
        val defaults = DefaultsHolder.defaults
        return ApiClient(
            context = defaults.resolve(typeOf<Context>()) as Context,
            fileUtils = defaults.resolve(typeOf<ChatFileUtils>()) as ChatFileUtils,
            client = defaults.resolve(typeOf<OkHttpClient>()) as OkHttpClient
        )
    }
}
