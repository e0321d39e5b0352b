/*
 * Adapts QuotesForBookViewModel_Factory to the QuotesForBookViewModel.Factory interface. Callers
 * then build a view model for one MediaContentWithAuthors while the delegate supplies the
 * remaining dependencies.
 */
package ru.telvolin.books.favorites.screens.list.quotes;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

import ru.telvolin.books.entity.pojo.common.MediaContentWithAuthors;

public final class QuotesForBookViewModel_Factory_Impl implements QuotesForBookViewModel.Factory {
  private final QuotesForBookViewModel_Factory delegateFactory;

  QuotesForBookViewModel_Factory_Impl(QuotesForBookViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public QuotesForBookViewModel create(MediaContentWithAuthors mediaContent) {
    return delegateFactory.get(mediaContent);
  }

  /**
   * InstanceFactory wraps the single adapter in a Provider that returns it on each get. All users
   * therefore share one factory object, though each create makes a new view model.
   */
  public static Provider<QuotesForBookViewModel.Factory> create(
      QuotesForBookViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new QuotesForBookViewModel_Factory_Impl(delegateFactory));
  }
}
