/*
 * Adapts ScannerViewModel_Factory to the ScannerViewModel.Factory interface, so callers supply
 * only the text and the media content and the delegate adds the injected dependencies. The static
 * create wraps one adapter in an InstanceFactory, so its Provider always returns that same
 * adapter.
 */
package ru.telvolin.books.parallel.reading.screens.scanner;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

import ru.telvolin.books.entity.pojo.common.MediaContentWithAuthors;

public final class ScannerViewModel_Factory_Impl implements ScannerViewModel.Factory {
  private final ScannerViewModel_Factory delegateFactory;

  ScannerViewModel_Factory_Impl(ScannerViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public ScannerViewModel create(String text, MediaContentWithAuthors mediaContent) {
    return delegateFactory.get(text, mediaContent);
  }

  public static Provider<ScannerViewModel.Factory> create(
      ScannerViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new ScannerViewModel_Factory_Impl(delegateFactory));
  }
}
