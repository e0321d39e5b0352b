package ru.telvolin.books.compose.clew.base

/**
 * Ренедер, который из полученного состояния [NavigationState] рисует экраны.
 *
 * @param State состояние навигации, которое нужно нарисовать.
 */
interface NavigationRenderer<State : NavigationState> {

    /**
     * Takes the whole state; onDestroyScreen receives screens to destroy.
     */
    fun render(state: State, onDestroyScreen: (Screen) -> Unit)
}
