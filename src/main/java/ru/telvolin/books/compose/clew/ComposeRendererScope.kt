/*
 * Carries the previous and next navigation states, either of which may be null, together with the
 * screen to render.
 */
package ru.telvolin.books.compose.clew

import ru.telvolin.books.compose.clew.base.NavigationState
import ru.telvolin.books.compose.clew.base.Screen

public class ComposeRendererScope<S : NavigationState>(
    public val oldState: S?,
    public val newState: S?,
    public val screen: Screen,
)
