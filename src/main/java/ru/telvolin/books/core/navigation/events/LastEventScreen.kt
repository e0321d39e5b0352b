package ru.telvolin.books.core.navigation.events

import ru.telvolin.books.compose.clew.base.NavigationState

/**
 * Получить контент последнего ивент экрана из всех внедренных currentCallbacks.
 * Использовать для получения названия последнего рутового ивент экрана (EventScreenData.RootEvent)
 */
fun NavigationState.lastEventScreen(): EventScreenData? {
    // Use the result only as the name of the last root event screen, as the KDoc above says.
    return EventDispatchCallback.toEventScreen(EventDispatchCallback.getNavigationState(this))
}
