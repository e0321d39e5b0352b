/*
 * Declares the click actions that the child-mode settings layouts report back to their handler.
 */
package ru.telvolin.books.childmode.screens.settings.enter

internal interface ChildModeEnterScreenCallBack {

    fun onEnableCLick()
    fun onBackClick()
    fun onLoginClick()
    fun onPasswordClick()
    fun onExitClick()
    fun onResetClick()
    fun onAgeClick()
}
