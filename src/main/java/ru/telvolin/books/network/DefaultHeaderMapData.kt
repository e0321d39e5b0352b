/*
 * Holds the device and app values that become default request headers.
 */
package ru.telvolin.books.network

class DefaultHeaderMapData(
    val platform: String,
    val appVersion: String,
    val systemVersion: String,
    val language: String,
    country: String,
    val installGuid: String,
    val deviceName: String,
    val deviceModel: String
) {
    /**
     * Readable everywhere but assignable only inside this class.
     */
    var country: String = country
        private set
}
