/*
 * Builds the feedback feature's component from a FeedbackDependencies object and exposes one thing
 * from it, a FeedbackViewModel.Factory. The static factory() returns a builder whose create checks
 * the dependencies and constructs the component. During construction, initialize wraps three
 * getters of the dependencies in small providers and passes them to FeedbackViewModel_Factory. It
 * then wraps that factory in FeedbackViewModel_Factory_Impl. The dependencies object is the only
 * shared state, and nothing is read from it until a view model is built.
 */
package ru.telvolin.books.feedback.di;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.compose.clew.ComposeClew;
import ru.telvolin.books.feedback.FeedbackViewModel;
import ru.telvolin.books.feedback.FeedbackViewModel_Factory;
import ru.telvolin.books.feedback.FeedbackViewModel_Factory_Impl;
import ru.telvolin.books.feedback.di.api.FeedbackDependencies;
import ru.telvolin.books.feedback.di.api.InputFeedbackApi;
import ru.telvolin.clew.modo.Clew;

public final class DaggerFeedbackComponent {
  public static FeedbackComponent.Factory factory() {
    return new Factory();
  }

  private static final class Factory implements FeedbackComponent.Factory {
    @Override
    public FeedbackComponent create(FeedbackDependencies feedbackDependencies) {
      // Fails immediately with a NullPointerException when the dependencies are null, instead of
      // failing later when a provider first reads from them.
      Preconditions.checkNotNull(feedbackDependencies);
      return new FeedbackComponentImpl(feedbackDependencies);
    }
  }

  private static final class FeedbackComponentImpl implements FeedbackComponent {
    private final FeedbackComponentImpl feedbackComponentImpl = this;

    private Provider<ComposeClew> getComposeClewProvider;

    private Provider<Clew> getClewProvider;

    private Provider<InputFeedbackApi> getInputFeedBackApiProvider;

    private FeedbackViewModel_Factory feedbackViewModelProvider;

    private Provider<FeedbackViewModel.Factory> factoryProvider;

    private FeedbackComponentImpl(FeedbackDependencies feedbackDependenciesParam) {
      initialize(feedbackDependenciesParam);
    }

    /**
     * Order matters here: the three dependency providers must be assigned before
     * FeedbackViewModel_Factory.create captures them, and that factory must exist before the Impl
     * wraps it. Reordering these steps would hand null providers down the chain.
     */
    private void initialize(final FeedbackDependencies feedbackDependenciesParam) {
      this.getComposeClewProvider = new GetComposeClewProvider(feedbackDependenciesParam);
      this.getClewProvider = new GetClewProvider(feedbackDependenciesParam);
      this.getInputFeedBackApiProvider = new GetInputFeedBackApiProvider(feedbackDependenciesParam);
      this.feedbackViewModelProvider = FeedbackViewModel_Factory.create(getComposeClewProvider, getClewProvider, getInputFeedBackApiProvider);
      this.factoryProvider = FeedbackViewModel_Factory_Impl.create(feedbackViewModelProvider);
    }

    @Override
    public FeedbackViewModel.Factory feedbackViewModelFactory() {
      // Gives the same factory instance on every call, because factoryProvider wraps a single Impl
      // created once in initialize.
      return factoryProvider.get();
    }

    /**
     * Each of the three nested provider classes adapts one getter of FeedbackDependencies into a
     * Provider. The getter is called afresh on every get, and a null result becomes a
     * NullPointerException, so a missing service shows up only when a view model is built.
     */
    private static final class GetComposeClewProvider implements Provider<ComposeClew> {
      private final FeedbackDependencies feedbackDependencies;

      GetComposeClewProvider(FeedbackDependencies feedbackDependencies) {
        this.feedbackDependencies = feedbackDependencies;
      }

      @Override
      public ComposeClew get() {
        return Preconditions.checkNotNullFromComponent(feedbackDependencies.getComposeClew());
      }
    }

    private static final class GetClewProvider implements Provider<Clew> {
      private final FeedbackDependencies feedbackDependencies;

      GetClewProvider(FeedbackDependencies feedbackDependencies) {
        this.feedbackDependencies = feedbackDependencies;
      }

      @Override
      public Clew get() {
        return Preconditions.checkNotNullFromComponent(feedbackDependencies.getClew());
      }
    }

    private static final class GetInputFeedBackApiProvider implements Provider<InputFeedbackApi> {
      private final FeedbackDependencies feedbackDependencies;

      GetInputFeedBackApiProvider(FeedbackDependencies feedbackDependencies) {
        this.feedbackDependencies = feedbackDependencies;
      }

      @Override
      public InputFeedbackApi get() {
        return Preconditions.checkNotNullFromComponent(feedbackDependencies.getInputFeedBackApi());
      }
    }
  }
}
