/*
 * Countdown that ignores its ticks. When millisInFuture elapses, it passes a timeout error with
 * the web view's current URL to the AuthWebViewClient; the timer runs only after the standard
 * start call.
 */
package ru.telvolin.sso.network;

import android.os.CountDownTimer;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Таймер ожидания передачи инициализационных данных.
 * По истечении времени сообщает об ошибке таймаута.
 */
public final class LaunchTimer extends CountDownTimer {

    public final WebView webView;
    public final AuthWebViewClient callback;

    public LaunchTimer(
            WebView webView,
            AuthWebViewClient callback,
            long millisInFuture,
            long countDownInterval
    ) {
        super(millisInFuture, countDownInterval);
        this.webView = webView;
        this.callback = callback;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        // do nothing
    }

    @Override
    public final void onFinish() {
        // The URL stays null when no web view was given, so the error report is still sent, just
        // without a URL.
        String url = null;
        if (webView != null) {
            url = webView.getUrl();
        }

        callback.reportError("launchTimer timeout", WebViewClient.ERROR_TIMEOUT, url);
    }
}
