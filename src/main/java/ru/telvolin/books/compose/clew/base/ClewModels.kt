package ru.telvolin.books.compose.clew.base

/**
 * Возвращает экран с высчим индексом в списке [NavigationState.childScreens].
 */
fun NavigationState.lastScreen(): Screen? {
    return childScreens.lastOrNull()
}

/**
 * Возвращает плоский список экранов [Screen], состоящий из экранов всех дочерних состояний.
 * При этом, если экран имплементирует [ContainerScreen], то состояние берется из [ContainerScreen.navigationState].
 * Если экран не имплементирует [ContainerScreen], то ему напрямую добавляется в плоский список экранов.
 */
fun NavigationState.flattenStack(): List<Screen> {
    // Each container is replaced by its own flattened stack, so nested containers of any depth
    // yield only their leaf screens, in stack order. An empty state gives an empty list.
    return childScreens.map { screen ->
        if (screen is ContainerScreen<*>) {
            screen.navigationState.flattenStack()
        } else {
            listOf(screen)
        }
    }.flatten()
}

/**
 * Возвращает последний из активных экранов [NavigationState.activeScreens].
 * При этом, если экран имплементирует [ContainerScreen], то состояние берется из [NavigationState.lastFlattenScreen].
 */
fun NavigationState.lastFlattenScreen(): Screen? {
    // This follows activeScreens, not childScreens as flattenStack does. An empty active list at
    // any level yields null.
    return when (val screen = activeScreens.lastOrNull()) {
        null -> null
        is ContainerScreen<*> -> screen.navigationState.lastFlattenScreen()
        else -> screen
    }
}
