/*
 * Implements CompilationContentCardViewModel.Factory by forwarding create to the wrapped
 * CompilationContentCardViewModel_Factory.
 */
package ru.telvolin.books.compilation.ui;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class CompilationContentCardViewModel_Factory_Impl implements CompilationContentCardViewModel.Factory {
  private final CompilationContentCardViewModel_Factory delegateFactory;

  CompilationContentCardViewModel_Factory_Impl(
      CompilationContentCardViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public CompilationContentCardViewModel create(int compilationId, String compilationName) {
    // Passes the id and name through unchanged in the same order. Each call builds a new view
    // model with freshly provided services.
    return delegateFactory.get(compilationId, compilationName);
  }

  /**
   * Wraps one Impl in an InstanceFactory, so repeated get calls on the returned provider share
   * that single object.
   */
  public static Provider<CompilationContentCardViewModel.Factory> create(
      CompilationContentCardViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new CompilationContentCardViewModel_Factory_Impl(delegateFactory));
  }
}
