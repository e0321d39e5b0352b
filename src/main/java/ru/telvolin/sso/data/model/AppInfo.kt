/*
 * Holds an app's package name, SDK version and SHA-256 value. Only the name and hash have getters,
 * while toString prints all three.
 */
package ru.telvolin.sso.data.model

data class AppInfo(
    private val packageName: String,
    private val sdkVersion: String,
    private val sha256: String,
) {
    fun getPackageName(): String = packageName

    fun getSha256(): String = sha256

    override fun toString(): String =
        "SSOApplicationInfo(packageName=$packageName" +
                ", sdkVersion=$sdkVersion" +
                ", sha256=$sha256)"
}
