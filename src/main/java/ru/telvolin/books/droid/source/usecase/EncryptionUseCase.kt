/*
 * Gives the key for the configured server: the production host type selects one stored constant
 * and every other type the other. The chosen constant then goes through a two-step decode into the
 * returned string.
 */
package ru.telvolin.books.droid.source.usecase

import android.util.Base64
import ru.telvolin.books.droid.source.repository.SettingsRepository
import ru.telvolin.books.entity.pojo.server.ServerHost

class EncryptionUseCase(
    private val settingsRepository: SettingsRepository
) {
    /**
     * The getter reads the host type on every access and caches nothing, so after a host switch it
     * returns the other key.
     */
    val key: String
        get() = when (settingsRepository.serverHost.type) {
            ServerHost.Type.PRODUCTION -> "NzQsIDEwMywgMTEwLCA5OCwgNTUsIDQyLCA1MCwgODYsIDEwMiwgMTEwLCA2NCwgNTAsIDk3LCA1MiwgODYsIDExMg=="
            else -> "MTA5LCAxMDEsIDEwMywgOTcsIDgwLCA2NCwgMTE1LCAzNiwgMTE5LCA0OCwgMTE0LCAxMDA="
        }.decode()

    // Base64 text holding comma-separated byte values, turned back into a UTF-8 string
    private fun String.decode(): String =
        Base64.decode(this, Base64.DEFAULT)
            .toString(Charsets.UTF_8)
            .split(", ")
            .mapNotNull(String::toByteOrNull)
            .toByteArray()
            .toString(Charsets.UTF_8)

    companion object
}
