@file:JvmName("SSOAuthFormKt")

package ru.telvolin.sso.view

import android.view.View
import android.webkit.WebView
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import ru.telvolin.sso.R

/**
 * Поиск компонента WebView авторизации во View.
 *
 * @return Найденный {@link WebView}.
 */
public fun View.findLoginWebView(): WebView? = findViewById(R.id.sdkSsoWebLoginForm)

/**
 * Поиск компонента WebView авторизации во Fragment.
 *
 * @return Найденный {@link WebView}.
 */
public fun Fragment.findLoginWebView(): WebView? = this.view?.findLoginWebView()

/**
 * Перехват событий кнопки "Назад" для WebView авторизации.
 *
 * @param onEnd Колбек на завершение сценария авторизации.
 */
public fun Fragment.configureWebViewOnBackPressHandler(onEnd: () -> Unit): OnBackPressedCallback =
    object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            val webView = findLoginWebView()
            val currentIndex = webView?.copyBackForwardList()?.currentIndex ?: 0

            // Goes back only from history index 2 or more. Index 0 or 1, or a missing WebView
            // (index 0), ends the flow.
            if (currentIndex > 1) {
                webView?.goBack()
            } else {
                // Disabled so later back presses reach the dispatcher's other callbacks.
                isEnabled = false
                onEnd.invoke()
            }
        }
    }.apply {
        // Tied to the fragment's lifecycle, so it is removed when the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(
            this@configureWebViewOnBackPressHandler,
            this
        )
    }
