/*
 * Builds FeedbackViewModel instances from two call-time values, a UiText message and a bug-report
 * flag, plus three services taken from providers. The constructor only stores the providers. get
 * resolves them on each call and forwards everything to newInstance, which is the one place the
 * view model constructor runs.
 */
package ru.telvolin.books.feedback;

import javax.inject.Provider;

import ru.telvolin.books.compose.clew.ComposeClew;
import ru.telvolin.books.feedback.di.api.InputFeedbackApi;
import ru.telvolin.books.ui.compose.utils.UiText;
import ru.telvolin.clew.modo.Clew;

public final class FeedbackViewModel_Factory {
  private final Provider<ComposeClew> composeClewProvider;

  private final Provider<Clew> clewProvider;

  private final Provider<InputFeedbackApi> inputFeedbackApiProvider;

  public FeedbackViewModel_Factory(Provider<ComposeClew> composeClewProvider,
      Provider<Clew> clewProvider, Provider<InputFeedbackApi> inputFeedbackApiProvider) {
    this.composeClewProvider = composeClewProvider;
    this.clewProvider = clewProvider;
    this.inputFeedbackApiProvider = inputFeedbackApiProvider;
  }

  /**
   * The providers are read on every call, so each view model gets whatever they return at that
   * moment. The message and isBugReport values pass through unchanged and come before the services
   * in the constructor call.
   */
  public FeedbackViewModel get(UiText message, boolean isBugReport) {
    return newInstance(message, isBugReport, composeClewProvider.get(), clewProvider.get(), inputFeedbackApiProvider.get());
  }

  public static FeedbackViewModel_Factory create(Provider<ComposeClew> composeClewProvider,
      Provider<Clew> clewProvider, Provider<InputFeedbackApi> inputFeedbackApiProvider) {
    return new FeedbackViewModel_Factory(composeClewProvider, clewProvider, inputFeedbackApiProvider);
  }

  /**
   * Lets a caller that already holds the services build the view model directly; argument order
   * must match the FeedbackViewModel constructor.
   */
  public static FeedbackViewModel newInstance(UiText message, boolean isBugReport,
      ComposeClew composeClew, Clew clew, InputFeedbackApi inputFeedbackApi) {
    return new FeedbackViewModel(message, isBugReport, composeClew, clew, inputFeedbackApi);
  }
}
