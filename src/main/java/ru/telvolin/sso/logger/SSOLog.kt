package ru.telvolin.sso.logger

/**
 * A log record the SDK hands to the host app's SSOLogger.
 */
sealed class SSOLog(val message: String, val category: SSOLogCategory) {
    class Debug(message: String, category: SSOLogCategory) : SSOLog(message, category)

    class Error @JvmOverloads constructor(
        message: String,
        category: SSOLogCategory,
        val throwable: Throwable? = null,
    ) : SSOLog(message, category)

    override fun toString(): String = "[${category.name}] $message"
}

/**
 * The area of the SDK a log record comes from.
 */
enum class SSOLogCategory {
    SYSTEM,
    HTTP_CLIENT,
    WEBVIEW,
    ACCOUNT_MANAGER,
    SEAMLESS,
    USER,
    WORKER,
}

/**
 * Receives the SDK's log records; set with SDKSSOProvider.setLogger.
 */
fun interface SSOLogger {
    fun log(log: SSOLog)
}
