/*
 * Adapts DownloadViewModel_Factory to the DownloadViewModel.Factory interface. create(content)
 * forwards to the delegate's get, and the static create wraps one adapter in a Dagger
 * InstanceFactory whose Provider returns that same adapter on every get.
 */
package ru.telvolin.books.multicard.ui.download;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

import ru.telvolin.books.entity.pojo.common.Content;

public final class DownloadViewModel_Factory_Impl implements DownloadViewModel.Factory {
  private final DownloadViewModel_Factory delegateFactory;

  DownloadViewModel_Factory_Impl(DownloadViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public DownloadViewModel create(Content content) {
    return delegateFactory.get(content);
  }

  public static Provider<DownloadViewModel.Factory> create(
      DownloadViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new DownloadViewModel_Factory_Impl(delegateFactory));
  }
}
