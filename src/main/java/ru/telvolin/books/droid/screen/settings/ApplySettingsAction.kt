/*
 * Saves the debug settings: both flags are always written, then the chosen server is compared with
 * the stored one. A changed server is saved and MainActivity is restarted in a fresh task; an
 * unchanged server only navigates back.
 */
package ru.telvolin.books.droid.screen.settings

import android.content.Context
import android.content.Intent
import ru.telvolin.books.compose.clew.ComposeClew
import ru.telvolin.books.compose.clew.action.back
import ru.telvolin.books.droid.screen.MainActivity
import ru.telvolin.books.droid.source.repository.SettingsRepository
import ru.telvolin.books.entity.pojo.server.ServerHost

private class ApplySettingsAction(
    private val settingsRepository: SettingsRepository,
    private val context: Context,
    private val clew: ComposeClew,
) : (Boolean, Boolean, ServerHost) -> Unit {
    override fun invoke(
        isPremium: Boolean,
        isNewYearAnimation: Boolean,
        selectedServer: ServerHost,
    ) {
        settingsRepository.setIsPremium(isPremium)
        settingsRepository.setIsShowNewYearAnimation(isNewYearAnimation)

        // The comparison relies on ServerHost equality, so a host equal to the stored one counts
        // as unchanged.
        if (settingsRepository.serverHost != selectedServer) {
            settingsRepository.serverHost = selectedServer

            // Перезапускаем приложение, но перед этим сохранить изменения сервера
            val intent = Intent(context, MainActivity::class.java)
            // NEW_TASK lets a non-activity context start the activity, and CLEAR_TASK drops the
            // existing back stack so the app starts over from MainActivity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            context.startActivity(intent)
        } else {
            clew.back()
        }
    }
}
