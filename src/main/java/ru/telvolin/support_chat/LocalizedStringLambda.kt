/*
 * Reads the string stored under the draft preferences' key, or an empty string if unset; settings
 * must be DraftPreferences.
 */
package ru.telvolin.support_chat

import kotlinx.coroutines.CoroutineScope

class LocalizedStringLambda(private val stringSource: ChatLocalRepository) :
    suspend (CoroutineScope) -> String? {
    override suspend fun invoke(scope: CoroutineScope): String? {
        val preferences = stringSource.settings as DraftPreferences
        return preferences.sharedPreferences.getString(preferences.preferenceKey, "")
    }
}
