/*
 * Exposes PublishersCardViewModel_Factory through the PublishersCardViewModel.Factory interface.
 * Callers supply only the publisher model, and the delegate fills in the injected dependencies.
 */
package ru.telvolin.books.publisher;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

import ru.telvolin.books.entity.pojo.book.BasePublisherModel;

public final class PublishersCardViewModel_Factory_Impl implements PublishersCardViewModel.Factory {
  private final PublishersCardViewModel_Factory delegateFactory;

  PublishersCardViewModel_Factory_Impl(PublishersCardViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public PublishersCardViewModel create(BasePublisherModel publisherModel) {
    return delegateFactory.get(publisherModel);
  }

  /**
   * Returns a provider that always hands back the one adapter made here, which holds the given
   * delegate.
   */
  public static Provider<PublishersCardViewModel.Factory> create(
      PublishersCardViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new PublishersCardViewModel_Factory_Impl(delegateFactory));
  }
}
