/*
 * Assembles the author card's object graph from one AuthorCardDependencies object and exposes
 * three view model factories built from it. The static factory method returns a Factory whose
 * create checks the dependencies for null and builds the component implementation. That
 * constructor runs initialize once, which wraps each needed dependency getter in a small provider
 * class and chains these providers into the view model factories. The author card, cover search
 * list and icon search list factories share the same provider objects where their needs overlap.
 * Each provider asks the dependencies object again on every get and rejects a null result.
 */
package ru.telvolin.books.author.di;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.author.AuthorCardViewModel;
import ru.telvolin.books.author.AuthorCardViewModel_Factory;
import ru.telvolin.books.author.AuthorCardViewModel_Factory_Impl;
import ru.telvolin.books.author.di.api.AnalyticsAuthorCardApi;
import ru.telvolin.books.author.di.api.AuthorCardDependencies;
import ru.telvolin.books.author.di.api.InputAuthorCardApi;
import ru.telvolin.books.author.di.api.OutputAuthorCardApi;
import ru.telvolin.books.author.list.CoverSearchListViewModel;
import ru.telvolin.books.author.list.CoverSearchListViewModel_Factory;
import ru.telvolin.books.author.list.CoverSearchListViewModel_Factory_Impl;
import ru.telvolin.books.author.list.IconSearchListViewModel;
import ru.telvolin.books.author.list.IconSearchListViewModel_Factory;
import ru.telvolin.books.author.list.IconSearchListViewModel_Factory_Impl;
import ru.telvolin.books.compose.clew.ComposeClew;
import ru.telvolin.books.core.manager.controllers.services.state.AuthorWishService;
import ru.telvolin.books.core.manager.controllers.services.state.BookWishService;
import ru.telvolin.books.core.utils.NetworkExceptionProvider;
import ru.telvolin.books.core.utils.bottomsheetapi.ContentActionSheetApi;

public final class DaggerAuthorCardComponent {
    /**
     * Returns a new stateless Factory on each call; all per-graph state lives in the component
     * that its create method builds.
     */
    public static AuthorCardComponent.Factory factory() {
        return new Factory();
    }

    private static final class Factory implements AuthorCardComponent.Factory {
        @Override // ru.telvolin.books.author.di.AuthorCardComponent.Factory
        public AuthorCardComponent create(AuthorCardDependencies authorCardDependencies) {
            // Throws a NullPointerException when no dependencies object is given, before any
            // provider is built around it.
            Preconditions.checkNotNull(authorCardDependencies);
            return new AuthorCardComponentImpl(authorCardDependencies);
        }
    }

    /**
     * Holds the providers and factories wired once in initialize; each interface method just reads
     * one of these fields and calls get on it.
     */
    private static final class AuthorCardComponentImpl implements AuthorCardComponent {
        private final AuthorCardComponentImpl authorCardComponentImpl;
        private final AuthorCardDependencies authorCardDependencies;
        private Provider<AuthorCardViewModel.Factory> factoryProvider;
        /**
         * The raw view model factory, kept beside the provider that wraps it; the interface never
         * hands it out directly.
         */
        private AuthorCardViewModel_Factory authorCardViewModelProvider;
        private Provider<ContentActionSheetApi> getActionSheetApiProvider;
        private Provider<AnalyticsAuthorCardApi> getAnalyticsAuthorCardApiProvider;
        private Provider<AuthorWishService> getAuthorWishServiceProvider;
        private Provider<BookWishService> getBookWishServiceProvider;
        private Provider<ComposeClew> getComposeClewProvider;
        private Provider<InputAuthorCardApi> getInputAuthorCardApiProvider;
        private Provider<NetworkExceptionProvider> getNetworkExceptionProvider;
        private Provider<OutputAuthorCardApi> getOutputAuthorCardApiProvider;
        private IconSearchListViewModel_Factory iconSearchListViewModelProvider;
        private Provider<IconSearchListViewModel.Factory> iconSearchListViewModelFactoryProvider;
        private CoverSearchListViewModel_Factory coverSearchListViewModelProvider;
        private Provider<CoverSearchListViewModel.Factory> coverSearchListViewModelFactoryProvider;

        @Override // ru.telvolin.books.author.di.AuthorCardComponent
        public AuthorCardViewModel.Factory getAuthorCardViewModelFactory() {
            // Always returns the same adapter instance, because factoryProvider is an
            // InstanceFactory wrapping a single object.
            return this.factoryProvider.get();
        }

        @Override // ru.telvolin.books.author.di.AuthorCardComponent
        public CoverSearchListViewModel.Factory getCoverSearchListViewModelFactory() {
            // Delegates to the provider built from the cover search list factory, which needs the
            // action sheet API and the network exception provider in addition to most of the
            // author card's dependencies.
            return this.coverSearchListViewModelFactoryProvider.get();
        }

        @Override // ru.telvolin.books.author.di.AuthorCardComponent
        public IconSearchListViewModel.Factory getIconSearchListViewModelFactory() {
            // The icon search list factory behind this provider uses only the input, output, clew
            // and network exception providers.
            return this.iconSearchListViewModelFactoryProvider.get();
        }

        /**
         * Private, so only the nested Factory can build a component, and only after its null check
         * on the dependencies.
         */
        private AuthorCardComponentImpl(AuthorCardDependencies authorCardDependencies) {
            this.authorCardComponentImpl = this;
            this.authorCardDependencies = authorCardDependencies;
            // Runs last in the constructor, so every provider field is assigned before any
            // interface method can read it.
            initialize(authorCardDependencies);
        }

        /**
         * Order matters here: each create call stores the provider references it receives, so a
         * provider field must be assigned before it is passed along. Otherwise the factory would
         * keep a null and fail on its first get. For example, moving the network exception
         * provider line below the cover search list line would hand that factory a null provider.
         */
        private void initialize(AuthorCardDependencies authorCardDependencies) {
            // The first six wrappers feed the author card factory; the cover search list factory
            // reuses five of them and the icon search list factory reuses three.
            this.getInputAuthorCardApiProvider = new GetInputAuthorCardApiProvider(authorCardDependencies);
            this.getOutputAuthorCardApiProvider = new GetOutputAuthorCardApiProvider(authorCardDependencies);
            this.getAnalyticsAuthorCardApiProvider = new GetAnalyticsAuthorCardApiProvider(authorCardDependencies);
            this.getComposeClewProvider = new GetComposeClewProvider(authorCardDependencies);
            this.getBookWishServiceProvider = new GetBookWishServiceProvider(authorCardDependencies);
            this.getAuthorWishServiceProvider = new GetAuthorWishServiceProvider(authorCardDependencies);
            this.authorCardViewModelProvider = AuthorCardViewModel_Factory.create(this.getInputAuthorCardApiProvider, this.getOutputAuthorCardApiProvider, this.getAnalyticsAuthorCardApiProvider, this.getComposeClewProvider, this.getBookWishServiceProvider, this.getAuthorWishServiceProvider);
            // Wraps the raw factory so callers get an AuthorCardViewModel.Factory that takes only
            // the author model.
            this.factoryProvider = AuthorCardViewModel_Factory_Impl.create(this.authorCardViewModelProvider);
            // These two wrappers serve only the search list factories; the author card factory
            // never receives them.
            this.getActionSheetApiProvider = new GetActionSheetApiProvider(authorCardDependencies);
            this.getNetworkExceptionProvider = new GetNetworkExceptionProviderProvider(authorCardDependencies);
            this.coverSearchListViewModelProvider = CoverSearchListViewModel_Factory.create(this.getActionSheetApiProvider, this.getInputAuthorCardApiProvider, this.getOutputAuthorCardApiProvider, this.getAnalyticsAuthorCardApiProvider, this.getComposeClewProvider, this.getBookWishServiceProvider, this.getNetworkExceptionProvider);
            this.coverSearchListViewModelFactoryProvider = CoverSearchListViewModel_Factory_Impl.create(this.coverSearchListViewModelProvider);
            // The icon search list factory reads four providers, all of them assigned above.
            this.iconSearchListViewModelProvider = IconSearchListViewModel_Factory.create(this.getInputAuthorCardApiProvider, this.getOutputAuthorCardApiProvider, this.getComposeClewProvider, this.getNetworkExceptionProvider);
            this.iconSearchListViewModelFactoryProvider = IconSearchListViewModel_Factory_Impl.create(this.iconSearchListViewModelProvider);
        }

        /**
         * Each nested provider holds the dependencies object and asks it for one dependency on
         * every get, without caching, so repeated calls return whatever the dependencies getter
         * returns at that moment.
         */
        private static final class GetActionSheetApiProvider implements Provider<ContentActionSheetApi> {
            private final AuthorCardDependencies authorCardDependencies;

            GetActionSheetApiProvider(AuthorCardDependencies authorCardDependencies) {
                this.authorCardDependencies = authorCardDependencies;
            }

            @Override
            public ContentActionSheetApi get() {
                // checkNotNullFromComponent throws a NullPointerException when the dependencies
                // getter returns null, so a missing action sheet API fails at the moment this
                // provider is asked, not when the component is created.
                return Preconditions.checkNotNullFromComponent(this.authorCardDependencies.getActionSheetApi());
            }
        }

        private static final class GetAnalyticsAuthorCardApiProvider implements Provider<AnalyticsAuthorCardApi> {
            private final AuthorCardDependencies authorCardDependencies;

            GetAnalyticsAuthorCardApiProvider(AuthorCardDependencies authorCardDependencies) {
                this.authorCardDependencies = authorCardDependencies;
            }

            @Override
            public AnalyticsAuthorCardApi get() {
                // Same null check; the author card and cover search list factories share this
                // provider.
                return Preconditions.checkNotNullFromComponent(this.authorCardDependencies.getAnalyticsAuthorCardApi());
            }
        }

        private static final class GetAuthorWishServiceProvider implements Provider<AuthorWishService> {
            private final AuthorCardDependencies authorCardDependencies;

            GetAuthorWishServiceProvider(AuthorCardDependencies authorCardDependencies) {
                this.authorCardDependencies = authorCardDependencies;
            }

            @Override
            public AuthorWishService get() {
                // Used only by the author card factory; a null author wish service from the
                // dependencies is rejected here.
                return Preconditions.checkNotNullFromComponent(this.authorCardDependencies.getAuthorWishService());
            }
        }

        private static final class GetBookWishServiceProvider implements Provider<BookWishService> {
            private final AuthorCardDependencies authorCardDependencies;

            GetBookWishServiceProvider(AuthorCardDependencies authorCardDependencies) {
                this.authorCardDependencies = authorCardDependencies;
            }

            @Override
            public BookWishService get() {
                // Shared by the author card and cover search list factories; a null result is
                // rejected on every get.
                return Preconditions.checkNotNullFromComponent(this.authorCardDependencies.getBookWishService());
            }
        }

        private static final class GetComposeClewProvider implements Provider<ComposeClew> {
            private final AuthorCardDependencies authorCardDependencies;

            GetComposeClewProvider(AuthorCardDependencies authorCardDependencies) {
                this.authorCardDependencies = authorCardDependencies;
            }

            @Override
            public ComposeClew get() {
                // The clew provider reaches all three view model factories, so a null clew from
                // the dependencies stops any of them from resolving it.
                return Preconditions.checkNotNullFromComponent(this.authorCardDependencies.getComposeClew());
            }
        }

        private static final class GetInputAuthorCardApiProvider implements Provider<InputAuthorCardApi> {
            private final AuthorCardDependencies authorCardDependencies;

            GetInputAuthorCardApiProvider(AuthorCardDependencies authorCardDependencies) {
                this.authorCardDependencies = authorCardDependencies;
            }

            @Override
            public InputAuthorCardApi get() {
                // Also reaches all three factories; the null check runs each time any of them
                // resolves the input API.
                return Preconditions.checkNotNullFromComponent(this.authorCardDependencies.getInputAuthorCardApi());
            }
        }

        private static final class GetNetworkExceptionProviderProvider implements Provider<NetworkExceptionProvider> {
            private final AuthorCardDependencies authorCardDependencies;

            GetNetworkExceptionProviderProvider(AuthorCardDependencies authorCardDependencies) {
                this.authorCardDependencies = authorCardDependencies;
            }

            @Override
            public NetworkExceptionProvider get() {
                // Feeds only the two search list factories.
                return Preconditions.checkNotNullFromComponent(this.authorCardDependencies.getNetworkExceptionProvider());
            }
        }

        private static final class GetOutputAuthorCardApiProvider implements Provider<OutputAuthorCardApi> {
            private final AuthorCardDependencies authorCardDependencies;

            GetOutputAuthorCardApiProvider(AuthorCardDependencies authorCardDependencies) {
                this.authorCardDependencies = authorCardDependencies;
            }

            @Override
            public OutputAuthorCardApi get() {
                // Reaches all three factories, like the input API provider.
                return Preconditions.checkNotNullFromComponent(this.authorCardDependencies.getOutputAuthorCardApi());
            }
        }
    }
}
