/*
 * Sends the user to login for a bottom-sheet event, or cancels that login.
 */
package ru.telvolin.books.core.utils.bottomsheetapi

interface LoginActionApi {

    fun goToLogin(event: BottomSheetUiEventContent)
    fun onCancelLogin()
}
