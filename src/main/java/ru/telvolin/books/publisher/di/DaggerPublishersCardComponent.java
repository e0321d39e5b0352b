/*
 * Wires the publisher card dependency graph. The Factory checks and accepts a
 * PublishersCardDependencies object. The component built from it turns each of that object's
 * getters into a Provider, feeds those providers into three view model factories, and wraps each
 * factory in an adapter returned by the component's three getters. All wiring happens once in the
 * constructor; later calls only return the ready adapters.
 */
package ru.telvolin.books.publisher.di;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.compose.clew.ComposeClew;
import ru.telvolin.books.core.manager.controllers.services.state.BookWishService;
import ru.telvolin.books.core.utils.NetworkExceptionProvider;
import ru.telvolin.books.core.utils.bottomsheetapi.ContentActionSheetApi;
import ru.telvolin.books.publisher.PublishersCardViewModel;
import ru.telvolin.books.publisher.PublishersCardViewModel_Factory;
import ru.telvolin.books.publisher.PublishersCardViewModel_Factory_Impl;
import ru.telvolin.books.publisher.di.api.AnalyticPublishersCardApi;
import ru.telvolin.books.publisher.di.api.InputPublishersCardApi;
import ru.telvolin.books.publisher.di.api.OutputPublishersCardApi;
import ru.telvolin.books.publisher.di.api.PublishersCardDependencies;
import ru.telvolin.books.publisher.list.CoverSearchListViewModel;
import ru.telvolin.books.publisher.list.CoverSearchListViewModel_Factory;
import ru.telvolin.books.publisher.list.CoverSearchListViewModel_Factory_Impl;
import ru.telvolin.books.publisher.list.IconSearchListViewModel;
import ru.telvolin.books.publisher.list.IconSearchListViewModel_Factory;
import ru.telvolin.books.publisher.list.IconSearchListViewModel_Factory_Impl;

/**
 * Callers obtain a Factory here and pass it the dependencies; the implementation classes are
 * private, so the PublishersCardComponent interface is the only way in.
 */
public final class DaggerPublishersCardComponent {
  /**
   * Returns a new, stateless Factory on each call; no component exists until create is called on
   * it.
   */
  public static PublishersCardComponent.Factory factory() {
    return new Factory();
  }

  /**
   * Holds every provider and factory built for one dependencies object; components built
   * separately share none of them.
   */
  private static final class PublishersCardComponentImpl implements PublishersCardComponent {
    private final PublishersCardComponentImpl publishersCardComponentImpl = this;

    private final PublishersCardDependencies publishersCardDependencies;

    /**
     * Each provider reads one getter of the dependencies object and is passed to every view model
     * factory that needs that type.
     */
    private Provider<InputPublishersCardApi> getInputPublishersCardApiProvider;

    private Provider<OutputPublishersCardApi> getOutputPublishersCardApiProvider;

    private Provider<AnalyticPublishersCardApi> getAnalyticPublishersCardApiProvider;

    private Provider<ComposeClew> getComposeClewProvider;

    private Provider<BookWishService> getBookWishServiceProvider;

    /**
     * Kept as the concrete factory type because the adapter's create method takes it as the
     * delegate; the component hands out only the adapter provider below.
     */
    private PublishersCardViewModel_Factory publishersCardViewModelProvider;

    private Provider<PublishersCardViewModel.Factory> publisherCardViewModelFactoryProvider;

    /**
     * Needed only by the cover list factory, while the network exception provider is used by both
     * list factories.
     */
    private Provider<ContentActionSheetApi> getActionSheetApiProvider;

    private Provider<NetworkExceptionProvider> getNetworkExceptionProvider;

    private CoverSearchListViewModel_Factory coverSearchListViewModelProvider;

    private Provider<CoverSearchListViewModel.Factory> coverSearchListViewModelFactoryProvider;

    private IconSearchListViewModel_Factory iconSearchListViewModelProvider;

    private Provider<IconSearchListViewModel.Factory> iconSearchListViewModelFactoryProvider;

    /**
     * Stores the dependencies and then runs initialize, so every provider field is set before any
     * getter of this component can be called.
     */
    private PublishersCardComponentImpl(PublishersCardDependencies publishersCardDependenciesParam) {
      this.publishersCardDependencies = publishersCardDependenciesParam;
      initialize(publishersCardDependenciesParam);

    }

    /**
     * Order matters: each getter provider must be assigned before the factory create call that
     * reads its field, because create only stores what it receives. Moving a factory line above a
     * provider it uses would store null and fail later, when a view model is built.
     */
    private void initialize(final PublishersCardDependencies publishersCardDependenciesParam) {
      this.getInputPublishersCardApiProvider = new GetInputPublishersCardApiProvider(publishersCardDependenciesParam);
      this.getOutputPublishersCardApiProvider = new GetOutputPublishersCardApiProvider(publishersCardDependenciesParam);
      this.getAnalyticPublishersCardApiProvider = new GetAnalyticPublishersCardApiProvider(publishersCardDependenciesParam);
      this.getComposeClewProvider = new GetComposeClewProvider(publishersCardDependenciesParam);
      this.getBookWishServiceProvider = new GetBookWishServiceProvider(publishersCardDependenciesParam);
      // The publisher card factory takes five providers in the order input, output, analytic,
      // clew, wish service.
      this.publishersCardViewModelProvider = PublishersCardViewModel_Factory.create(getInputPublishersCardApiProvider, getOutputPublishersCardApiProvider, getAnalyticPublishersCardApiProvider, getComposeClewProvider, getBookWishServiceProvider);
      this.publisherCardViewModelFactoryProvider = PublishersCardViewModel_Factory_Impl.create(publishersCardViewModelProvider);
      this.getActionSheetApiProvider = new GetActionSheetApiProvider(publishersCardDependenciesParam);
      this.getNetworkExceptionProvider = new GetNetworkExceptionProviderProvider(publishersCardDependenciesParam);
      // The cover list factory reuses the same five providers and adds the action sheet and
      // network exception providers, seven in all.
      this.coverSearchListViewModelProvider = CoverSearchListViewModel_Factory.create(getInputPublishersCardApiProvider, getOutputPublishersCardApiProvider, getAnalyticPublishersCardApiProvider, getComposeClewProvider, getBookWishServiceProvider, getActionSheetApiProvider, getNetworkExceptionProvider);
      this.coverSearchListViewModelFactoryProvider = CoverSearchListViewModel_Factory_Impl.create(coverSearchListViewModelProvider);
      // The icon list factory takes only four providers: input, output, clew and network
      // exception. Analytic, wish service and action sheet are not passed.
      this.iconSearchListViewModelProvider = IconSearchListViewModel_Factory.create(getInputPublishersCardApiProvider, getOutputPublishersCardApiProvider, getComposeClewProvider, getNetworkExceptionProvider);
      this.iconSearchListViewModelFactoryProvider = IconSearchListViewModel_Factory_Impl.create(iconSearchListViewModelProvider);
    }

    /**
     * Returns the one adapter held by the InstanceFactory, so repeated calls give the same object;
     * view models are built later through that adapter.
     */
    @Override
    public PublishersCardViewModel.Factory getPublisherCardViewModelFactory() {
      return publisherCardViewModelFactoryProvider.get();
    }

    @Override
    public CoverSearchListViewModel.Factory getCoverSearchListViewModelFactory() {
      return coverSearchListViewModelFactoryProvider.get();
    }

    /**
     * Returns the single icon list adapter, whose view models receive only the four providers
     * wired in initialize.
     */
    @Override
    public IconSearchListViewModel.Factory getIconSearchListViewModelFactory() {
      return iconSearchListViewModelFactoryProvider.get();
    }

    /**
     * Each of these provider classes holds the dependencies object and calls one getter on every
     * get() without caching, so a view model receives whatever that getter returns when the view
     * model is created.
     */
    private static final class GetInputPublishersCardApiProvider implements Provider<InputPublishersCardApi> {
      private final PublishersCardDependencies publishersCardDependencies;

      GetInputPublishersCardApiProvider(PublishersCardDependencies publishersCardDependencies) {
        this.publishersCardDependencies = publishersCardDependencies;
      }

      @Override
      public InputPublishersCardApi get() {
        // checkNotNullFromComponent throws if the getter returns null, so a missing dependency
        // surfaces when a view model is built, not when the component is created.
        return Preconditions.checkNotNullFromComponent(publishersCardDependencies.getInputPublishersCardApi());
      }
    }

    private static final class GetOutputPublishersCardApiProvider implements Provider<OutputPublishersCardApi> {
      private final PublishersCardDependencies publishersCardDependencies;

      GetOutputPublishersCardApiProvider(PublishersCardDependencies publishersCardDependencies) {
        this.publishersCardDependencies = publishersCardDependencies;
      }

      @Override
      public OutputPublishersCardApi get() {
        return Preconditions.checkNotNullFromComponent(publishersCardDependencies.getOutputPublishersCardApi());
      }
    }

    private static final class GetAnalyticPublishersCardApiProvider implements Provider<AnalyticPublishersCardApi> {
      private final PublishersCardDependencies publishersCardDependencies;

      GetAnalyticPublishersCardApiProvider(PublishersCardDependencies publishersCardDependencies) {
        this.publishersCardDependencies = publishersCardDependencies;
      }

      @Override
      public AnalyticPublishersCardApi get() {
        return Preconditions.checkNotNullFromComponent(publishersCardDependencies.getAnalyticPublishersCardApi());
      }
    }

    private static final class GetComposeClewProvider implements Provider<ComposeClew> {
      private final PublishersCardDependencies publishersCardDependencies;

      GetComposeClewProvider(PublishersCardDependencies publishersCardDependencies) {
        this.publishersCardDependencies = publishersCardDependencies;
      }

      @Override
      public ComposeClew get() {
        return Preconditions.checkNotNullFromComponent(publishersCardDependencies.getComposeClew());
      }
    }

    private static final class GetBookWishServiceProvider implements Provider<BookWishService> {
      private final PublishersCardDependencies publishersCardDependencies;

      GetBookWishServiceProvider(PublishersCardDependencies publishersCardDependencies) {
        this.publishersCardDependencies = publishersCardDependencies;
      }

      @Override
      public BookWishService get() {
        return Preconditions.checkNotNullFromComponent(publishersCardDependencies.getBookWishService());
      }
    }

    private static final class GetActionSheetApiProvider implements Provider<ContentActionSheetApi> {
      private final PublishersCardDependencies publishersCardDependencies;

      GetActionSheetApiProvider(PublishersCardDependencies publishersCardDependencies) {
        this.publishersCardDependencies = publishersCardDependencies;
      }

      @Override
      public ContentActionSheetApi get() {
        return Preconditions.checkNotNullFromComponent(publishersCardDependencies.getActionSheetApi());
      }
    }

    /**
     * Follows the same pattern for NetworkExceptionProvider; the class name repeats Provider
     * because the wrapped type's name already ends with it.
     */
    private static final class GetNetworkExceptionProviderProvider implements Provider<NetworkExceptionProvider> {
      private final PublishersCardDependencies publishersCardDependencies;

      GetNetworkExceptionProviderProvider(PublishersCardDependencies publishersCardDependencies) {
        this.publishersCardDependencies = publishersCardDependencies;
      }

      @Override
      public NetworkExceptionProvider get() {
        return Preconditions.checkNotNullFromComponent(publishersCardDependencies.getNetworkExceptionProvider());
      }
    }
  }

  /**
   * Builds one component per create call, so two calls with the same dependencies give two
   * components with their own providers and adapters.
   */
  private static final class Factory implements PublishersCardComponent.Factory {
    @Override
    public PublishersCardComponent create(PublishersCardDependencies publishersCardDependencies) {
      // Rejects a null dependencies object with a NullPointerException before any provider is
      // wired.
      Preconditions.checkNotNull(publishersCardDependencies);
      return new PublishersCardComponentImpl(publishersCardDependencies);
    }
  }
}
