/*
 * Links the dark mode screen to its state holder: an observable current state, radio options
 * paired with an Int, and selection and back callbacks.
 */
package ru.telvolin.books.profile.screens.darkmode

import kotlinx.coroutines.flow.StateFlow
import ru.telvolin.books.core.utils.DarkModeState

public interface DarkModeApi {

    public val darkModeState: StateFlow<DarkModeState>
    public val radioBtnList: List<Pair<DarkModeState, Int>>

    public fun onBtnChanged(newState: DarkModeState)
    public fun back()
}
