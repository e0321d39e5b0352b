/*
 * Sends each clicked URL to interactor.extractIdFromSubjectChange in a coroutine started by the
 * view model.
 */
package ru.telvolin.support_chat

internal class UrlClickLambda(private val fragment: ChatFragment) : (String) -> Unit {

    override fun invoke(url: String) {
        fragment.viewModel.run { launchInViewModel { interactor.extractIdFromSubjectChange(url) } }
    }
}
