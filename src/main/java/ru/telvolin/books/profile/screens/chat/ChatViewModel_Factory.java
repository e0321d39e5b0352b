/*
 * Builds ChatViewModel instances that combine a per-call flag with injected dependencies. get
 * takes isSubscribe from its caller, resolves the clew, input API and analytics providers at call
 * time, and passes them with the flag to newInstance. The Context provider is handled differently:
 * it is passed through unresolved, so the view model receives the Provider itself and controls
 * when a Context is read.
 */
package ru.telvolin.books.profile.screens.chat;

import android.content.Context;

import javax.inject.Provider;

import ru.telvolin.books.compose.clew.ComposeClew;
import ru.telvolin.books.profile.di.api.AnalyticProfileApi;
import ru.telvolin.books.profile.di.api.InputProfileApi;

public final class ChatViewModel_Factory {
  private final Provider<Context> contextProvider;

  private final Provider<ComposeClew> clewProvider;

  private final Provider<InputProfileApi> inputProfileApiProvider;

  private final Provider<AnalyticProfileApi> analyticProfileApiProvider;

  public ChatViewModel_Factory(Provider<Context> contextProvider,
      Provider<ComposeClew> clewProvider, Provider<InputProfileApi> inputProfileApiProvider,
      Provider<AnalyticProfileApi> analyticProfileApiProvider) {
    this.contextProvider = contextProvider;
    this.clewProvider = clewProvider;
    this.inputProfileApiProvider = inputProfileApiProvider;
    this.analyticProfileApiProvider = analyticProfileApiProvider;
  }

  public ChatViewModel get(boolean isSubscribe) {
    // The flag goes first and contextProvider.get() is never called here. The other three
    // providers are read in clew, input, analytics order, and if any of them throws, no
    // ChatViewModel is built.
    return newInstance(isSubscribe, contextProvider, clewProvider.get(), inputProfileApiProvider.get(), analyticProfileApiProvider.get());
  }

  public static ChatViewModel_Factory create(Provider<Context> contextProvider,
      Provider<ComposeClew> clewProvider, Provider<InputProfileApi> inputProfileApiProvider,
      Provider<AnalyticProfileApi> analyticProfileApiProvider) {
    return new ChatViewModel_Factory(contextProvider, clewProvider, inputProfileApiProvider, analyticProfileApiProvider);
  }

  public static ChatViewModel newInstance(boolean isSubscribe, Provider<Context> contextProvider,
      ComposeClew clew, InputProfileApi inputProfileApi, AnalyticProfileApi analyticProfileApi) {
    return new ChatViewModel(isSubscribe, contextProvider, clew, inputProfileApi, analyticProfileApi);
  }
}
