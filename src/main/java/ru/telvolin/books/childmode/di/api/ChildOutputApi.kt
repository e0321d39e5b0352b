/*
 * Navigation requests that child mode hands to the host: opening content, login, leaving child
 * mode, and the main, offline or school screens.
 */
package ru.telvolin.books.childmode.di.api

import ru.telvolin.books.entity.pojo.common.Content
import ru.telvolin.clew.modo.InnerScreen

interface ChildOutputApi{
    fun openContent(content: Content)
    fun navigateToChildMode()

    fun goToLogin()

    fun goOutFromChildMode()
    fun goToMainPage()
    fun goToOfflineList()
    fun goToSchoolScreen(screen: InnerScreen)
}
