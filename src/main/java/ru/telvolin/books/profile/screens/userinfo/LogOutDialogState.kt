/*
 * A two-value state telling whether the logout dialog is shown or hidden.
 */
package ru.telvolin.books.profile.screens.userinfo

enum class LogOutDialogState { VISIBLE, HIDDEN }
