package ru.telvolin.support_chat

import android.content.Context

import okhttp3.OkHttpClient

/**
 * The chat's network client: the HTTP client together with the context and file utilities.
 */
class ApiClient(
    private val context: Context,
    private val fileUtils: ChatFileUtils,
    private val client: OkHttpClient
)
