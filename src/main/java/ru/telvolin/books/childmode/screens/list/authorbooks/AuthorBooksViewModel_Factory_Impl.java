/*
 * Adapts AuthorBooksViewModel_Factory to AuthorBooksViewModel.Factory, so create(idAuthor) simply
 * forwards the id to the delegate's get.
 */
package ru.telvolin.books.childmode.screens.list.authorbooks;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@SuppressWarnings("ALL")
public final class AuthorBooksViewModel_Factory_Impl implements AuthorBooksViewModel.Factory {
  private final AuthorBooksViewModel_Factory delegateFactory;

  /**
   * The constructor is package-private, so instances come from the static create.
   */
  AuthorBooksViewModel_Factory_Impl(AuthorBooksViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public AuthorBooksViewModel create(int idAuthor) {
    return delegateFactory.get(idAuthor);
  }

  /**
   * InstanceFactory wraps one adapter, and the returned Provider yields that same object on every
   * get.
   */
  public static Provider<AuthorBooksViewModel.Factory> create(
      AuthorBooksViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new AuthorBooksViewModel_Factory_Impl(delegateFactory));
  }
}
