/*
 * Adapts an EpubReaderViewModel_Factory to EpubReaderViewModel.Factory. create() returns whatever
 * the delegate's get() returns, and the static create wraps one adapter in a Dagger
 * InstanceFactory that hands back that same adapter on each request.
 */
package ru.telvolin.books.epub.ui.screens.readers.app;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class EpubReaderViewModel_Factory_Impl implements EpubReaderViewModel.Factory {
  private final EpubReaderViewModel_Factory delegateFactory;

  EpubReaderViewModel_Factory_Impl(EpubReaderViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public EpubReaderViewModel create() {
    return delegateFactory.get();
  }

  public static Provider<EpubReaderViewModel.Factory> create(EpubReaderViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new EpubReaderViewModel_Factory_Impl(delegateFactory));
  }
}
