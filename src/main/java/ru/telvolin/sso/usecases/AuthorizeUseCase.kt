package ru.telvolin.sso.usecases

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import java.util.concurrent.Future
import java.util.concurrent.ExecutorService
import ru.telvolin.sso.data.TokenValidationError
import ru.telvolin.sso.data.ValidatorResult
import ru.telvolin.sso.network.AuthFormCallback
import ru.telvolin.sso.network.AuthRequest
import ru.telvolin.sso.network.IdTokenFetcher
import ru.telvolin.sso.network.RedirectUriValidator

/**
 * Seamless login: the authorize URL is requested with the stored token as hint, and the redirect
 * to the redirect URI is validated as if the form had been filled in. The request runs on the
 * executor and the callback on the main thread; at most one request runs at a time.
 */
internal class AuthorizeUseCase(
    private val idTokenFetcher: IdTokenFetcher,
    executor: ExecutorService?,
) : SeamlessAuthorizer {

    private val executor: ExecutorService = executor ?: Executors.newSingleThreadExecutor()
    private val mainHandler = Handler(Looper.getMainLooper())
    private var pending: Future<*>? = null

    @Volatile
    private var generation = 0

    /**
     * Cancels the request in flight; its callback is not called.
     */
    override fun start() {
        generation++
        pending?.cancel(true)
        pending = null
    }

    override fun destroy() {
        start()
        executor.shutdownNow()
    }

    override fun startRequest(request: AuthRequest, callback: AuthFormCallback) {
        start()
        val current = generation
        pending = executor.submit {
            val result = runCatching {
                val redirectUrl = idTokenFetcher.fetchIdToken(request.buildUrl(), request.toHeaders())
                RedirectUriValidator(request).validate(redirectUrl)
                    ?: ValidatorResult.Error(TokenValidationError(request.msisdn))
            }.getOrElse { ValidatorResult.Error(it as? Exception ?: Exception(it)) }
            mainHandler.post {
                if (current != generation) return@post
                when (result) {
                    is ValidatorResult.Success -> callback.onSuccess(result)
                    is ValidatorResult.Error -> callback.onAuthError(result.e)
                }
            }
        }
    }

    fun authorize(request: AuthRequest, callback: AuthFormCallback) = startRequest(request, callback)

    fun cancel() = start()
}
