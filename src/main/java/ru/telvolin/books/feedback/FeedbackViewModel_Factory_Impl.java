/*
 * Adapts FeedbackViewModel_Factory to the FeedbackViewModel.Factory interface, so callers pass
 * only the message and bug-report flag while the delegate supplies the injected services.
 */
package ru.telvolin.books.feedback;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

import ru.telvolin.books.ui.compose.utils.UiText;

public final class FeedbackViewModel_Factory_Impl implements FeedbackViewModel.Factory {
  private final FeedbackViewModel_Factory delegateFactory;

  FeedbackViewModel_Factory_Impl(FeedbackViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public FeedbackViewModel create(UiText message, boolean isBugReport) {
    return delegateFactory.get(message, isBugReport);
  }

  /**
   * Returns a provider that hands back this one adapter instance on every get, so all callers
   * share it.
   */
  public static Provider<FeedbackViewModel.Factory> create(FeedbackViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new FeedbackViewModel_Factory_Impl(delegateFactory));
  }
}
