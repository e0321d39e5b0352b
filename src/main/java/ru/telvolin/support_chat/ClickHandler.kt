/*
 * Click listener that ignores the clicked view and, through the fragment's
 * viewModel.launchInViewModel, runs ReloadClickBlock's process extension on that view model.
 */
package ru.telvolin.support_chat

import android.view.View

class ClickHandler(private val fragment: ChatFragment) : (View) -> Unit {
    override fun invoke(v: View) {
        val viewModel = fragment.viewModel
        viewModel.run {
            viewModel.launchInViewModel {
                with(ReloadClickBlock) {
                    viewModel.process()
                }
            }
        }
    }
}
