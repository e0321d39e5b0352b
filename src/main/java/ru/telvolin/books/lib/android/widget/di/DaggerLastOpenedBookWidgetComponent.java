/*
 * Wires a component that produces LastOpenedBookWidgetViewModel.Factory from a single
 * LastOpenedBookWidgetDependencies object. factory() returns a builder whose create rejects null
 * dependencies and constructs the component. The component's initialize chains three per-API
 * providers into the view model factory and wraps that in a provider of the Factory interface.
 * Each API is read from the dependencies lazily, only when a view model is actually built, not
 * when the component is created.
 */
package ru.telvolin.books.lib.android.widget.di;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.lib.android.widget.LastOpenedBookWidgetViewModel;
import ru.telvolin.books.lib.android.widget.LastOpenedBookWidgetViewModel_Factory;
import ru.telvolin.books.lib.android.widget.LastOpenedBookWidgetViewModel_Factory_Impl;
import ru.telvolin.books.lib.android.widget.di.api.AnalyticsLastOpenedBookWidgetApi;
import ru.telvolin.books.lib.android.widget.di.api.InputLastOpenedBookWidgetApi;
import ru.telvolin.books.lib.android.widget.di.api.OutputLastOpenedBookWidgetApi;

public final class DaggerLastOpenedBookWidgetComponent {
  public static LastOpenedBookWidgetComponent.Factory factory() {
    return new Factory();
  }

  private static final class Factory implements LastOpenedBookWidgetComponent.Factory {
    @Override
    public LastOpenedBookWidgetComponent create(LastOpenedBookWidgetDependencies lastOpenedBookWidgetDependencies) {
      // A null dependencies object fails here with a NullPointerException rather than later, when
      // a provider first tries to read from it.
      Preconditions.checkNotNull(lastOpenedBookWidgetDependencies);
      return new LastOpenedBookWidgetComponentImpl(lastOpenedBookWidgetDependencies);
    }
  }

  private static final class LastOpenedBookWidgetComponentImpl implements LastOpenedBookWidgetComponent {
    private final LastOpenedBookWidgetComponentImpl lastOpenedBookWidgetComponentImpl = this;

    private Provider<InputLastOpenedBookWidgetApi> getInputLastOpenedBookWidgetApiProvider;

    private Provider<OutputLastOpenedBookWidgetApi> getOutputLastOpenedBookWidgetApiProvider;

    private Provider<AnalyticsLastOpenedBookWidgetApi> getAnalyticsLastOpenedBookWidgetApiProvider;

    /**
     * Despite the provider-like name, this holds the view model factory itself, which the Factory
     * adapter delegates to.
     */
    private LastOpenedBookWidgetViewModel_Factory lastOpenedBookWidgetViewModelProvider;

    private Provider<LastOpenedBookWidgetViewModel.Factory> factoryProvider;

    private LastOpenedBookWidgetComponentImpl(
        LastOpenedBookWidgetDependencies lastOpenedBookWidgetDependencies) {
      initialize(lastOpenedBookWidgetDependencies);
    }

    /**
     * Order matters: the three API providers must be assigned before the view model factory is
     * built from them, and that factory before the adapter provider wrapping it. Reordering would
     * pass still-null fields along.
     */
    private void initialize(LastOpenedBookWidgetDependencies lastOpenedBookWidgetDependencies) {
      this.getInputLastOpenedBookWidgetApiProvider = new GetInputLastOpenedBookWidgetApiProvider(lastOpenedBookWidgetDependencies);
      this.getOutputLastOpenedBookWidgetApiProvider = new GetOutputLastOpenedBookWidgetApiProvider(lastOpenedBookWidgetDependencies);
      this.getAnalyticsLastOpenedBookWidgetApiProvider = new GetAnalyticsLastOpenedBookWidgetApiProvider(lastOpenedBookWidgetDependencies);
      this.lastOpenedBookWidgetViewModelProvider = LastOpenedBookWidgetViewModel_Factory.create(getInputLastOpenedBookWidgetApiProvider, getOutputLastOpenedBookWidgetApiProvider, getAnalyticsLastOpenedBookWidgetApiProvider);
      this.factoryProvider = LastOpenedBookWidgetViewModel_Factory_Impl.create(lastOpenedBookWidgetViewModelProvider);
    }

    @Override
    public LastOpenedBookWidgetViewModel.Factory getLastOpenedBookViewModelFactory() {
      // Because factoryProvider wraps a single adapter instance, every call returns the same
      // Factory object for this component.
      return factoryProvider.get();
    }

    /**
     * Reads the input API from the dependencies on each get, so whether callers share one instance
     * is decided by the dependencies implementation.
     */
    private static final class GetInputLastOpenedBookWidgetApiProvider implements Provider<InputLastOpenedBookWidgetApi> {
      private final LastOpenedBookWidgetDependencies lastOpenedBookWidgetDependencies;

      GetInputLastOpenedBookWidgetApiProvider(
          LastOpenedBookWidgetDependencies lastOpenedBookWidgetDependencies) {
        this.lastOpenedBookWidgetDependencies = lastOpenedBookWidgetDependencies;
      }

      @Override
      public InputLastOpenedBookWidgetApi get() {
        // A null from the dependencies method raises a NullPointerException here instead of being
        // passed into the view model.
        return Preconditions.checkNotNullFromComponent(lastOpenedBookWidgetDependencies.getInputLastOpenedBookWidgetApi());
      }
    }

    /**
     * Same lazy lookup as the input provider, for the output API; a null result is rejected the
     * same way.
     */
    private static final class GetOutputLastOpenedBookWidgetApiProvider implements Provider<OutputLastOpenedBookWidgetApi> {
      private final LastOpenedBookWidgetDependencies lastOpenedBookWidgetDependencies;

      GetOutputLastOpenedBookWidgetApiProvider(
          LastOpenedBookWidgetDependencies lastOpenedBookWidgetDependencies) {
        this.lastOpenedBookWidgetDependencies = lastOpenedBookWidgetDependencies;
      }

      @Override
      public OutputLastOpenedBookWidgetApi get() {
        return Preconditions.checkNotNullFromComponent(lastOpenedBookWidgetDependencies.getOutputLastOpenedBookWidgetApi());
      }
    }

    /**
     * Same lazy lookup for the analytics API, also rejecting a null result.
     */
    private static final class GetAnalyticsLastOpenedBookWidgetApiProvider implements Provider<AnalyticsLastOpenedBookWidgetApi> {
      private final LastOpenedBookWidgetDependencies lastOpenedBookWidgetDependencies;

      GetAnalyticsLastOpenedBookWidgetApiProvider(
          LastOpenedBookWidgetDependencies lastOpenedBookWidgetDependencies) {
        this.lastOpenedBookWidgetDependencies = lastOpenedBookWidgetDependencies;
      }

      @Override
      public AnalyticsLastOpenedBookWidgetApi get() {
        return Preconditions.checkNotNullFromComponent(lastOpenedBookWidgetDependencies.getAnalyticsLastOpenedBookWidgetApi());
      }
    }
  }
}
