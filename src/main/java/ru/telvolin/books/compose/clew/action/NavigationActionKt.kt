/*
 * Gives ComposeClew one-call helpers that each build a NavigationAction and pass it to dispatch.
 * The plain forms differ only in the action type and the isExternal flag they set. The generic
 * forms register a typed result listener, keyed by the current last flattened screen and the
 * target screen, before navigating. The forms that take a result call setResult before navigating
 * back.
 */
@file:JvmName("NavigationActionKt")

package ru.telvolin.books.compose.clew.action

import ru.telvolin.books.compose.clew.ComposeClew
import ru.telvolin.books.compose.clew.ExternalScreen
import ru.telvolin.books.compose.clew.base.Screen
import ru.telvolin.books.compose.clew.base.lastFlattenScreen
import ru.telvolin.books.compose.clew.result.ResultKey
import ru.telvolin.books.compose.clew.result.ResultListenerHandler
import ru.telvolin.books.compose.clew.setResult
import ru.telvolin.books.compose.clew.stack.StackScreen

fun ComposeClew.newStack(newStack: StackScreen) {
    dispatch(NavigationAction.RootAction.NewStack(newStack))
}

/**
 * Launch is not a StackAction, so it carries no isExternal flag.
 */
fun ComposeClew.launch(screen: ExternalScreen) {
    dispatch(NavigationAction.Launch(screen))
}

fun ComposeClew.selectStack(index: Int) {
    dispatch(NavigationAction.MultiAction.SelectStack(index))
}

fun ComposeClew.forward(vararg screens: Screen) {
    dispatch(
        NavigationAction.StackAction.Forward(
            false,
            *screens
        )
    )
}

fun ComposeClew.externalForward(vararg screens: Screen) {
    dispatch(
        NavigationAction.StackAction.Forward(
            true,
            *screens
        )
    )
}

fun ComposeClew.open(screen: Screen) {
    dispatch(NavigationAction.StackAction.Open(isExternal = false, screen = screen))
}

fun ComposeClew.externalOpen(screen: Screen) {
    dispatch(NavigationAction.StackAction.Open(isExternal = true, screen = screen))
}

fun ComposeClew.replace(vararg screens: Screen) {
    dispatch(NavigationAction.StackAction.Replace(false, *screens))
}

fun ComposeClew.backTo(screenId: String) {
    dispatch(NavigationAction.StackAction.BackTo(isExternal = false, screenId = screenId))
}

/**
 * backToRoot builds BackToRoot with isExternal = true and backToLocalRoot below builds it with
 * false; that flag is the only difference between them.
 */
fun ComposeClew.backToRoot() {
    dispatch(NavigationAction.StackAction.BackToRoot(isExternal = true))
}

fun ComposeClew.backToLocalRoot() {
    dispatch(NavigationAction.StackAction.BackToRoot(isExternal = false))
}

fun ComposeClew.back() {
    dispatch(NavigationAction.StackAction.Back)
}


/**
 * The key is read from state before open is dispatched, so hostScreen is the last flattened screen
 * as it stands now, not the screen being opened; with no screen in state the elvis falls back to
 * an empty string.
 */
inline fun <reified T> ComposeClew.open(
    screen: Screen,
    crossinline onResult: (T) -> Unit
): ResultListenerHandler {
    val key = ResultKey(hostScreen = state.lastFlattenScreen()?.screenKey?.value ?: "", resultScreen = screen.screenKey.value)
    // The listener checks the runtime type of the result against the reified T; a mismatch throws
    // IllegalStateException through error instead of passing the value on.
    val handler = setOnResult(key) { result ->
        if (result is T) {
            onResult.invoke(result)
        } else {
            error(
                "Result value for $key illegal type. Expect type ${T::class.simpleName}. Actual type ${result::class.simpleName}"
            )
        }
    }
    // Registration happens before the open action is dispatched, and the handler returned is the
    // one from setOnResult.
    open(screen)
    return handler
}


/**
 * Same steps as the open overload above, but it dispatches Forward with isExternal = false and a
 * single screen.
 */
inline fun <reified T> ComposeClew.forward(
    screen: Screen,
    crossinline onResult: (T) -> Unit
): ResultListenerHandler {
    val key = ResultKey(hostScreen = state.lastFlattenScreen()?.screenKey?.value ?: "", resultScreen = screen.screenKey.value)
    val handler = setOnResult(key) { result ->
        if (result is T) {
            onResult.invoke(result)
        } else {
            error(
                "Result value for $key illegal type. Expect type ${T::class.simpleName}. Actual type ${result::class.simpleName}"
            )
        }
    }
    forward(screen)
    return handler
}


/**
 * Same pattern, dispatching Forward with isExternal = true.
 */
inline fun <reified T> ComposeClew.externalForward(
    screen: Screen,
    crossinline onResult: (T) -> Unit
): ResultListenerHandler {
    val key = ResultKey(hostScreen = state.lastFlattenScreen()?.screenKey?.value ?: "", resultScreen = screen.screenKey.value)
    val handler = setOnResult(key) { result ->
        if (result is T) {
            onResult.invoke(result)
        } else {
            error(
                "Result value for $key illegal type. Expect type ${T::class.simpleName}. Actual type ${result::class.simpleName}"
            )
        }
    }
    externalForward(screen)
    return handler
}

/**
 * Same pattern, dispatching Open with isExternal = true.
 */
inline fun <reified T> ComposeClew.externalOpen(
    screen: Screen,
    crossinline onResult: (T) -> Unit
): ResultListenerHandler {
    val key = ResultKey(hostScreen = state.lastFlattenScreen()?.screenKey?.value ?: "", resultScreen = screen.screenKey.value)
    val handler = setOnResult(key) { result ->
        if (result is T) {
            onResult.invoke(result)
        } else {
            error(
                "Result value for $key illegal type. Expect type ${T::class.simpleName}. Actual type ${result::class.simpleName}"
            )
        }
    }
    externalOpen(screen)
    return handler
}

/**
 * setResult is called before the BackTo action is dispatched; back and backToLocalRoot below keep
 * the same order.
 */
fun ComposeClew.backTo(screenId: String, result: Any) {
    setResult(result)
    backTo(screenId)
}

fun ComposeClew.back(result: Any) {
    setResult(result)
    back()
}

fun ComposeClew.backToLocalRoot(result: Any) {
    setResult(result)
    backToLocalRoot()
}
