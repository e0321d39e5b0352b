/*
 * Backs the dark-theme screen by implementing DarkModeApi: it holds the option list, exposes the
 * selected DarkModeState as a read-only flow, and forwards each choice to InputProfileApi. The
 * flow starts from the night mode that InputProfileApi reports at construction. Each onBtnChanged
 * call first publishes the new state and then passes the matching AppCompatDelegate night-mode
 * constant to changeDarkMode.
 */
package ru.telvolin.books.profile.screens.darkmode

import android.os.Build
import androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
import androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_NO
import androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_YES
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import ru.telvolin.books.compose.clew.ComposeClew
import ru.telvolin.books.compose.clew.action.back
import ru.telvolin.books.core.utils.DarkModeState
import ru.telvolin.books.core.utils.getNightMode
import ru.telvolin.books.profile.R
import ru.telvolin.books.profile.di.api.InputProfileApi

/**
 * Магазин. Раздел "Профиль". Экран ночной темы.
 */
internal class DarkModeViewModel(
    private val inputProfileApi: InputProfileApi,
    private val clew: ComposeClew
) : ViewModel(), DarkModeApi {

    override val radioBtnList: List<Pair<DarkModeState, Int>>

    private val darkModeMutableState: MutableStateFlow<DarkModeState>
    override val darkModeState: StateFlow<DarkModeState>

    /**
     * Re-reads the stored setting on every access; only init uses it, to seed the flow.
     */
    private val currentDarkModeState: DarkModeState
        get() = inputProfileApi.getNightModeState().getNightMode()

    init {
        // The order here is the display order. The follow-system option is added only on API 28
        // and up, so older devices see two rows.
        radioBtnList = mutableListOf(
            DarkModeState.ENABLED to R.string.profile_dark_mode_enabled,
            DarkModeState.DISABLED to R.string.profile_dark_mode_disable
        ).apply {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                add(DarkModeState.SYSTEM to R.string.profile_dark_mode_system)
            }
        }.toList()

        // Текущее состояние ночной темы
        darkModeMutableState = MutableStateFlow(currentDarkModeState)
        // The read-only view hides the mutable flow, so only onBtnChanged can change the
        // selection.
        darkModeState = darkModeMutableState.asStateFlow()
    }

    override fun back() {
        clew.back()
    }

    override fun onBtnChanged(newState: DarkModeState) {
        // The flow is set first, so collectors see the new selection before the mode is handed on.
        darkModeMutableState.value = newState

        // Maps each option onto an AppCompatDelegate constant; for example, SYSTEM becomes
        // MODE_NIGHT_FOLLOW_SYSTEM.
        val newNightMode = when (newState) {
            DarkModeState.ENABLED -> MODE_NIGHT_YES
            DarkModeState.DISABLED -> MODE_NIGHT_NO
            DarkModeState.SYSTEM -> MODE_NIGHT_FOLLOW_SYSTEM
        }
        inputProfileApi.changeDarkMode(newNightMode)
    }

    internal interface Factory {
        fun create(): DarkModeViewModel
    }
}
