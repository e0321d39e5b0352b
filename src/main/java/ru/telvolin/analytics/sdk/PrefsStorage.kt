package ru.telvolin.analytics.sdk

/**
 * Small key-value store of the SDK's own values (install id, emitter state).
 */
internal interface PrefsStorage {
    /**
     * A null or empty value removes the key; returns whether the write succeeded.
     */
    fun putString(name: String, value: String?): Boolean

    fun getString(name: String, defValue: String?): String?

    fun hasInstallId(): Boolean
}
