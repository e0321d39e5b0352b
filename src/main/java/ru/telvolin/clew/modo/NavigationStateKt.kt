/*
 * Extension helpers that read a navigation state. getActiveChain starts from the last screen of
 * the chain and recurses into that screen's own stack or selected state. The size, last-screen and
 * root checks all derive from that chain. getFlattenStack replaces container screens with their
 * leaf screens and keeps no container itself.
 */
@file:JvmName("NavigationStateKt")

package ru.telvolin.clew.modo

import ru.telvolin.clew.modo.android.activity.UiActivityScreen

internal fun Screen.getFlattenStack(): List<Screen> {
    return when (this) {
        is UiActivityScreen -> {
            stack.chain.map { it.getFlattenStack() }.flatten()
        }
        is MultiScreen -> {
            stacks.values
                .map { it.chain }.flatten()
                .map { it.getFlattenStack() }.flatten()
        }
        is SplitScreen -> {
            multiScreen.stacks.values
                .map { it.chain }.flatten()
                .map { it.getFlattenStack() }.flatten()
        }
        else -> listOf(this)
    }
}

fun NavigationState.currentStackSize(): Int = getActiveChain().size

fun NavigationState.lastScreen(): Screen? = getActiveChain().lastOrNull()

fun NavigationState.isRootScreen() = (currentStackSize() == 1)

/**
 * For chain [A, M], where M is a MultiScreen whose selected state holds [B, C], the result is [A,
 * M, B, C]. A null selected state adds nothing.
 */
fun NavigationState.getActiveChain(): List<Screen> {
    val currentLastScreen = chain.lastOrNull()
    val activeFragmentScreens: List<Screen> = when (currentLastScreen) {
        is UiActivityScreen -> currentLastScreen.stack.getActiveChain()
        is MultiScreen -> currentLastScreen.selectedNavigationState?.getActiveChain() ?: emptyList()
        is SplitScreen -> currentLastScreen.selectedNavigationState?.getActiveChain() ?: emptyList()
        else -> emptyList()
    }
    return chain + activeFragmentScreens
}
