/*
 * Wraps a CompilationsViewModel_Factory in an object whose only state is that delegate, and hands
 * it out through create as a Dagger InstanceFactory, so each get on the returned provider yields
 * that same wrapper.
 */
package ru.telvolin.books.search.list;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class CompilationsViewModel_Factory_Impl{
  private final CompilationsViewModel_Factory delegateFactory;

  CompilationsViewModel_Factory_Impl(CompilationsViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  public static Provider<Object> create(CompilationsViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new CompilationsViewModel_Factory_Impl(delegateFactory));
  }
}
