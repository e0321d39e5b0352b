/*
 * Failed package cancellation that carries the network error type to show.
 */
package ru.telvolin.books.school.ui.main

import ru.telvolin.books.core.utils.NetworkErrorType

class CancelPackageError(val error: NetworkErrorType) : CancelPackage()
