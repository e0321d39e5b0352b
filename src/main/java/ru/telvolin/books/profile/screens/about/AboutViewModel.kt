/*
 * Backs an about screen: it reads the app version from the input API, turns link clicks into
 * navigation calls on the output API, and drives a rating dialog. The dialog's visibility lives in
 * one StateFlow that onRateClick sets true and closeRateDialog sets false. Most navigation calls
 * run in viewModelScope coroutines, so they are cancelled if the view model is cleared. rateApp
 * picks a feedback or rating path from the score.
 */
package ru.telvolin.books.profile.screens.about

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import ru.telvolin.books.compose.clew.ComposeClew
import ru.telvolin.books.compose.clew.action.back
import ru.telvolin.books.core.manager.controllers.Notification
import ru.telvolin.books.profile.di.api.InputProfileApi
import ru.telvolin.books.profile.di.api.OutputProfileApi
import ru.telvolin.books.ui.R
import ru.telvolin.books.ui.compose.utils.UiText

class AboutViewModel(
  private val inputProfileApi: InputProfileApi,
  private val outputProfileApi: OutputProfileApi,
  private val clew: ComposeClew,
) : ViewModel() {

  /**
   * Only this class writes the mutable flow; the UI observes the read-only view below.
   */
  private val rateDialogVisibilityMutableState = MutableStateFlow(false)
  val rateDialogVisibilityState = rateDialogVisibilityMutableState.asStateFlow()

  fun getAppVersionAndCode() = inputProfileApi.getAppVersionAndCode()

  fun onUserAgreementClick() {
    viewModelScope.launch {
      outputProfileApi.goToUserAgreement()
    }
  }

  fun onPrivatePolicyClick() {
    viewModelScope.launch {
      outputProfileApi.goToPrivatePolicy()
    }
  }

  fun onCoinsPolicyClick(){
    viewModelScope.launch {
      outputProfileApi.goToCoinsPolicy()
    }
  }

  fun onEthicsPolicyClick(){
    viewModelScope.launch {
      outputProfileApi.goToEthicsPolicy()
    }
  }

  fun onSoftwarePolicyClick(){
    viewModelScope.launch {
      outputProfileApi.goToSoftwarePolicy()
    }
  }

  fun onSettingsClick() {
    // Called directly on the caller's thread rather than launched in viewModelScope.
    outputProfileApi.goToSettings()
  }

  fun onRecommendClick() {
    viewModelScope.launch {
      outputProfileApi.goToRecommendPolicy()
    }
  }

  fun onRateClick() {
    rateDialogVisibilityMutableState.value = true
  }

  fun closeRateDialog() {
    rateDialogVisibilityMutableState.value = false
    // Every close stores the rating date through the input API, whether or not a score was chosen.
    inputProfileApi.updateLastRatingDate()
  }

  // Low ratings lead to the feedback screen; higher ones show a thank-you notification and then open app rating.
  fun rateApp(rate: Int) = viewModelScope.launch {
    // A score of 3 goes to feedback with the login flag, while a 4 takes the notification path.
    if (rate <= 3) {
      outputProfileApi.goToFeedback(inputProfileApi.isUserLoggedIn())
    } else {
      inputProfileApi.sendNotification(
        Notification.Success(
          title = UiText.empty,
          description = UiText.ResourceText(R.string.notification_rate),
        )
      )
      // Waits 1.5 seconds after the notification; if the scope is cancelled during the wait,
      // rateApp is never called.
      delay(1500)
      outputProfileApi.rateApp()
    }
  }

  fun back() = clew.back()

  companion object

  /**
   * As a fun interface, a lambda returning an AboutViewModel can serve as the factory.
   */
  fun interface Factory {
    fun create(): AboutViewModel
  }
}
