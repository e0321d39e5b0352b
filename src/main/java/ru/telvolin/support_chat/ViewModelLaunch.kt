/*
 * Launches the block in viewModelScope, so it is cancelled when the view model clears, with
 * ChatExceptionHandler added to the coroutine context.
 */
package ru.telvolin.support_chat

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

fun ViewModel.launchInViewModel(
    block: suspend CoroutineScope.() -> Unit,
): Job = viewModelScope.launch(
    context = ChatExceptionHandler,
) {
    block()
}
