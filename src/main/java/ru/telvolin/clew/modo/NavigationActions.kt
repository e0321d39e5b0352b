package ru.telvolin.clew.modo

import ru.telvolin.clew.modo.android.activity.ActivityScreen

/**
 * Добавляет в стек указанный экран
 */
fun Clew.forward(vararg screens: InnerScreen) = dispatch(Forward(*screens))

/**
 * Заменяет верхний экран в стеке на указанный
 */
fun Clew.replace(vararg screens: InnerScreen) = dispatch(Replace(*screens))

/**
 * Возвращается к экрану под переданным идентификатором
 */
fun Clew.backTo(screenId: String) = dispatch(BackTo(screenId))

/**
 * Возвращает к предыдущему экрану
 */
fun Clew.back() = dispatch(Back)

/**
 * Возвращает к предыдущему экрану с установкой результата
 */
fun Clew.back(result: Any) {
	// The result is stored before Back is dispatched, so it is already set when the screen leaves.
	setResult(result)
	back()
}

fun Clew.externalForward(vararg screens: InnerScreen) = dispatch(ExternalForward(*screens))

fun Clew.externalOpen(screen: InnerScreen) = dispatch(ExternalOpen(screen))

/**
 * The ActivityScreen overload dispatches ForwardActivity rather than Forward.
 */
fun Clew.forward(screen: ActivityScreen) = dispatch(ForwardActivity(screen))

/**
 * init calls this with the screens from initScreen when there is no saved state.
 */
fun Clew.newStack(vararg screens: ActivityScreen) = dispatch(NewStackActivity(*screens))
