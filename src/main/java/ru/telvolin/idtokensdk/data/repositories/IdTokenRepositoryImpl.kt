/*
 * Stores lastTimeCheck in SharedPreferences under a fixed key. Reads return 0 when nothing is
 * stored, and writes use apply(), so they are saved asynchronously.
 */
package ru.telvolin.idtokensdk.data.repositories

import android.content.SharedPreferences
import ru.telvolin.idtokensdk.domain.repositories.IdTokenRepository

class IdTokenRepositoryImpl(
    private val sp: SharedPreferences
) : IdTokenRepository {
    override var lastTimeCheck: Long
        get() = sp.getLong("IdTokenRepositoryImpl::lastTimeCheck", 0)
        set(value) {
            sp.edit().putLong("IdTokenRepositoryImpl::lastTimeCheck", value).apply()
        }

    companion object
}
