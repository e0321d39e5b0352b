/*
 * Adapts QuoteBooksViewModel_Factory to the QuoteBooksViewModel.Factory interface, so callers get
 * a new view model from a no-argument create.
 */
package ru.telvolin.books.favorites.screens.list.quotes;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class QuoteBooksViewModel_Factory_Impl implements QuoteBooksViewModel.Factory {
  private final QuoteBooksViewModel_Factory delegateFactory;

  QuoteBooksViewModel_Factory_Impl(QuoteBooksViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public QuoteBooksViewModel create() {
    return delegateFactory.get();
  }

  /**
   * The adapter is wrapped once, and the resulting Provider returns that same adapter on every
   * get.
   */
  public static Provider<QuoteBooksViewModel.Factory> create(
      QuoteBooksViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new QuoteBooksViewModel_Factory_Impl(delegateFactory));
  }
}
