package ru.telvolin.paysdkcore.data.network

/**
 * Server the payment SDK talks to. The address of each environment is a setting: the system
 * property [PROPERTY_BASE_URL] (or the stage one), read when the client is built, with the local
 * payment server as default.
 *
 * @property showLog writes the HTTP exchange to the log
 */
sealed class MTSPaySdkEnvironment(val showLog: Boolean) {

    abstract val baseUrl: String

    class Production(showLog: Boolean = false) : MTSPaySdkEnvironment(showLog) {
        override val baseUrl: String
            get() = System.getProperty(PROPERTY_BASE_URL) ?: DEFAULT_BASE_URL
    }

    class Stage(showLog: Boolean = false) : MTSPaySdkEnvironment(showLog) {
        override val baseUrl: String
            get() = System.getProperty(PROPERTY_STAGE_BASE_URL)
                ?: System.getProperty(PROPERTY_BASE_URL)
                ?: DEFAULT_BASE_URL
    }

    companion object {
        const val PROPERTY_BASE_URL = "paysdk.baseUrl"
        const val PROPERTY_STAGE_BASE_URL = "paysdk.stage.baseUrl"
        const val DEFAULT_BASE_URL = "http://127.0.0.1:18093/"
    }
}
