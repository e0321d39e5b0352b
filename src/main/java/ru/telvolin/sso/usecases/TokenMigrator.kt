/*
 * Exchanges an existing token for an SSOAccount off the calling thread. migrate queues the work on
 * the injected executor. The work sends a TokenRequest through the HTTP client, reads "idt_token"
 * from the JSON result and posts the outcome to the callback on the main thread. IO and JSON
 * errors are also delivered to the callback on the main thread.
 */
package ru.telvolin.sso.usecases

import androidx.annotation.WorkerThread
import org.json.JSONException
import org.json.JSONObject
import java.io.IOException
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import ru.telvolin.sso.account.SSOCallback
import ru.telvolin.sso.data.SSOAccount
import ru.telvolin.sso.network.http.HttpClient
import ru.telvolin.sso.network.http.RequestResult
import ru.telvolin.sso.network.http.OkHttpExecutor
import ru.telvolin.sso.network.requests.TokenRequest
import ru.telvolin.sso.utils.AppExecutor

class TokenMigrator internal constructor(
    httpClient: OkHttpExecutor,
    executor: ExecutorService,
) : AccountMigrator {

    private val httpClient: HttpClient = httpClient

    /**
     * Stored as a plain Executor, since only execute is needed.
     */
    private val executor: Executor = executor

    @WorkerThread
    override fun migrate(token: String, callback: SSOCallback<SSOAccount>) {
        // Returns at once; the callback fires later on the main thread.
        executor.execute { migrateToken(token, this, callback) }
    }

    companion object {

        private fun migrateToken(
            token: String,
            tokenMigrator: TokenMigrator,
            callback: SSOCallback<SSOAccount>,
        ) {
            val request = TokenRequest(token)
            try {
                val responce: RequestResult<JSONObject> =
                    tokenMigrator.httpClient.execute(request).toResult()
                // The branch picks one task, so a single runOnMainThread call delivers either
                // outcome.
                val task: () -> Unit = when (responce) {
                    is RequestResult.Success -> {
                        // A missing "idt_token" key throws JSONException, which the catch below
                        // turns into onError.
                        val account = SSOAccount(responce.value.get("idt_token").toString())
                        val onComplete: () -> Unit = { callback.onSuccess(account) }
                        onComplete
                    }
                    is RequestResult.Failure -> {
                        {
                            callback.onError(Exception(responce.error))
                        }
                    }
                    else -> return
                }
                AppExecutor.runOnMainThread(task)
            } catch (e: IOException) {
                AppExecutor.runOnMainThread {
                    callback.onError(Exception(e))
                }
            } catch (e: JSONException) {
                AppExecutor.runOnMainThread {
                    callback.onError(Exception(e))
                }
            }
        }
    }
}
