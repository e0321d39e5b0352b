/*
 * Finished cancellation reply with a success flag and a message that may be empty.
 */
package ru.telvolin.books.school.ui.main

class CancelPackageSuccess(val isSuccess: Boolean, val message: String) : CancelPackage()
