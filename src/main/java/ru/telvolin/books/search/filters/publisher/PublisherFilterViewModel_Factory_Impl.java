/*
 * Adapts a PublisherFilterViewModel_Factory to PublisherFilterViewModel.Factory. Each create call
 * becomes a get on the delegate, so each call yields a fresh view model.
 */
package ru.telvolin.books.search.filters.publisher;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class PublisherFilterViewModel_Factory_Impl implements PublisherFilterViewModel.Factory {
  private final PublisherFilterViewModel_Factory delegateFactory;

  PublisherFilterViewModel_Factory_Impl(PublisherFilterViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public PublisherFilterViewModel create() {
    return delegateFactory.get();
  }

  public static Provider<PublisherFilterViewModel.Factory> create(
      PublisherFilterViewModel_Factory delegateFactory) {
    // Only one Impl is created here, and the InstanceFactory Provider returns it unchanged on
    // every get.
    return InstanceFactory.create(new PublisherFilterViewModel_Factory_Impl(delegateFactory));
  }
}
