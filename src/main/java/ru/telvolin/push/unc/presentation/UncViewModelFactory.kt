/*
 * Builds UncViewModel instances from the client, repository and preferences it holds; any other
 * requested class throws IllegalArgumentException.
 */
package ru.telvolin.push.unc.presentation

import androidx.annotation.Keep
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ru.telvolin.push.unc.UncClient
import ru.telvolin.push.unc.domain.repository.UncRepository
import ru.telvolin.push.utils.PreferencesHelper

@Keep
class UncViewModelFactory(
    private val uncClient: UncClient,
    private val uncRepository: UncRepository,
    private val preferencesHelper: PreferencesHelper
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Passes for UncViewModel or any supertype of it, such as ViewModel, which is why the
        // unchecked cast to T holds.
        return if (modelClass.isAssignableFrom(UncViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            UncViewModel(uncClient, uncRepository, preferencesHelper) as T
        } else {
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
