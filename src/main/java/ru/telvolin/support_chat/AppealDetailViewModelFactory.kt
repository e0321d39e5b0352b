/*
 * Gives the lifecycle ViewModel machinery AppealDetailViewModel instances, each using the appeal
 * use case passed in at construction.
 */
package ru.telvolin.support_chat

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

internal class AppealDetailViewModelFactory(
    private val appealDetailUseCase: GetAppealUseCase,
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return when {
            // isAssignableFrom also accepts a request for any supertype of AppealDetailViewModel;
            // every other class throws IllegalStateException.
            modelClass.isAssignableFrom(AppealDetailViewModel::class.java) -> {
                AppealDetailViewModel(appealDetailUseCase) as T
            }
            else -> {
                throw IllegalStateException("Wrong view model class: $modelClass")
            }
        }
    }
}
