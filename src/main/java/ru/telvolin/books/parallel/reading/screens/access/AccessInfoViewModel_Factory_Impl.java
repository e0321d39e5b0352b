/*
 * Adapts AccessInfoViewModel_Factory to the AccessInfoViewModel.Factory interface, so callers pass
 * only the MediaContent and the delegate fills in the injected dependencies. The static create
 * wraps one new adapter in an InstanceFactory, so the returned Provider hands back that same
 * adapter every time.
 */
package ru.telvolin.books.parallel.reading.screens.access;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

import ru.telvolin.books.entity.pojo.common.MediaContent;

public final class AccessInfoViewModel_Factory_Impl implements AccessInfoViewModel.Factory {
  private final AccessInfoViewModel_Factory delegateFactory;

  AccessInfoViewModel_Factory_Impl(AccessInfoViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public AccessInfoViewModel create(MediaContent mediaContent) {
    return delegateFactory.get(mediaContent);
  }

  public static Provider<AccessInfoViewModel.Factory> create(
      AccessInfoViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new AccessInfoViewModel_Factory_Impl(delegateFactory));
  }
}
