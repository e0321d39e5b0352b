/*
 * Adapts PdfViewModel_Factory to the PdfViewModel.Factory interface, and create forwards the file
 * path to the delegate's get. The static create wraps one adapter in an InstanceFactory, so that
 * provider returns the same adapter on every get.
 */
package ru.telvolin.books.droid.pdfviewer.compose;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PdfViewModel_Factory_Impl implements PdfViewModel.Factory {
  private final PdfViewModel_Factory delegateFactory;

  PdfViewModel_Factory_Impl(PdfViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public PdfViewModel create(String filePath) {
    return delegateFactory.get(filePath);
  }

  public static Provider<PdfViewModel.Factory> create(PdfViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new PdfViewModel_Factory_Impl(delegateFactory));
  }
}
