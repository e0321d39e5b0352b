/*
 * Adapts ComicsReaderViewModel_Factory to the ComicsReaderViewModel.Factory interface: create
 * forwards to the delegate's get, and the static create wraps one adapter in a Dagger
 * InstanceFactory provider.
 */
package ru.telvolin.books.reader.ui.app;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class ComicsReaderViewModel_Factory_Impl implements ComicsReaderViewModel.Factory {
  private final ComicsReaderViewModel_Factory delegateFactory;

  /**
   * Package-private, so code outside the package obtains an adapter only through the static
   * create.
   */
  ComicsReaderViewModel_Factory_Impl(ComicsReaderViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public ComicsReaderViewModel create() {
    return delegateFactory.get();
  }

  public static Provider<ComicsReaderViewModel.Factory> create(
      ComicsReaderViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new ComicsReaderViewModel_Factory_Impl(delegateFactory));
  }
}
