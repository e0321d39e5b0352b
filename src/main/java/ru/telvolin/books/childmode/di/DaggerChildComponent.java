/*
 * Builds the object graph for the child-mode screens from one ChildDependencies object. The nested
 * Factory checks that object and wraps it in ChildComponentImpl, whose constructor wires all
 * bindings once. Each outside dependency is reached through a small Provider that calls the
 * matching ChildDependencies getter on every get() and throws if that getter returns null. These
 * providers feed one view-model factory provider per screen, and the public getters hand out the
 * resulting Factory objects. The inject overloads set the Clew member on five school fragments,
 * reading it straight from ChildDependencies.
 */
package ru.telvolin.books.childmode.di;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.childmode.di.api.ChildAnalyticsApi;
import ru.telvolin.books.childmode.di.api.ChildInputApi;
import ru.telvolin.books.childmode.di.api.ChildOutputApi;
import ru.telvolin.books.childmode.di.api.ChildSchoolApi;
import ru.telvolin.books.childmode.screens.feed.ChildFeedViewModel;
import ru.telvolin.books.childmode.screens.feed.ChildFeedViewModel_Factory;
import ru.telvolin.books.childmode.screens.feed.ChildFeedViewModel_Factory_Impl;
import ru.telvolin.books.childmode.screens.list.authorbooks.AuthorBooksViewModel;
import ru.telvolin.books.childmode.screens.list.authorbooks.AuthorBooksViewModel_Factory;
import ru.telvolin.books.childmode.screens.list.authorbooks.AuthorBooksViewModel_Factory_Impl;
import ru.telvolin.books.childmode.screens.list.collection.ChildCollectionViewModel;
import ru.telvolin.books.childmode.screens.list.collection.ChildCollectionViewModel_Factory;
import ru.telvolin.books.childmode.screens.list.collection.ChildCollectionViewModel_Factory_Impl;
import ru.telvolin.books.childmode.screens.list.done.DoneListViewModel;
import ru.telvolin.books.childmode.screens.list.done.DoneListViewModel_Factory;
import ru.telvolin.books.childmode.screens.list.done.DoneListViewModel_Factory_Impl;
import ru.telvolin.books.childmode.screens.list.offline.OfflineListViewModel;
import ru.telvolin.books.childmode.screens.list.offline.OfflineListViewModel_Factory;
import ru.telvolin.books.childmode.screens.list.offline.OfflineListViewModel_Factory_Impl;
import ru.telvolin.books.childmode.screens.list.read.ReadListViewModel;
import ru.telvolin.books.childmode.screens.list.read.ReadListViewModel_Factory;
import ru.telvolin.books.childmode.screens.list.read.ReadListViewModel_Factory_Impl;
import ru.telvolin.books.childmode.screens.list.wish.WishListViewModel;
import ru.telvolin.books.childmode.screens.list.wish.WishListViewModel_Factory;
import ru.telvolin.books.childmode.screens.list.wish.WishListViewModel_Factory_Impl;
import ru.telvolin.books.childmode.screens.multicard.ChildMultiCardViewModel;
import ru.telvolin.books.childmode.screens.multicard.ChildMultiCardViewModel_Factory;
import ru.telvolin.books.childmode.screens.multicard.ChildMultiCardViewModel_Factory_Impl;
import ru.telvolin.books.childmode.screens.school.content.ChildSchoolCardContentViewModel;
import ru.telvolin.books.childmode.screens.school.content.ChildSchoolCardContentViewModel_Factory;
import ru.telvolin.books.childmode.screens.school.content.ChildSchoolCardContentViewModel_Factory_Impl;
import ru.telvolin.books.childmode.screens.school.content.ChildSchoolContentCardFragment;
import ru.telvolin.books.childmode.screens.school.content.ChildSchoolContentCardFragment_MembersInjector;
import ru.telvolin.books.childmode.screens.school.list.ChildSchoolBookListFragment;
import ru.telvolin.books.childmode.screens.school.list.ChildSchoolBookListFragment_MembersInjector;
import ru.telvolin.books.childmode.screens.school.list.ChildSchoolBookListViewModel;
import ru.telvolin.books.childmode.screens.school.list.ChildSchoolBookListViewModel_Factory;
import ru.telvolin.books.childmode.screens.school.list.ChildSchoolBookListViewModel_Factory_Impl;
import ru.telvolin.books.childmode.screens.school.purchased.SchoolPurchasedAssetFragment;
import ru.telvolin.books.childmode.screens.school.purchased.SchoolPurchasedAssetFragment_MembersInjector;
import ru.telvolin.books.childmode.screens.school.purchased.SchoolPurchasedAssetViewModel;
import ru.telvolin.books.childmode.screens.school.purchased.SchoolPurchasedAssetViewModel_Factory;
import ru.telvolin.books.childmode.screens.school.purchased.SchoolPurchasedAssetViewModel_Factory_Impl;
import ru.telvolin.books.childmode.screens.school.subscribed.SchoolSubscriptionFragment;
import ru.telvolin.books.childmode.screens.school.subscribed.SchoolSubscriptionFragment_MembersInjector;
import ru.telvolin.books.childmode.screens.school.subscribed.SchoolSubscriptionViewModel;
import ru.telvolin.books.childmode.screens.school.subscribed.SchoolSubscriptionViewModel_Factory;
import ru.telvolin.books.childmode.screens.school.subscribed.SchoolSubscriptionViewModel_Factory_Impl;
import ru.telvolin.books.childmode.screens.school.unsubscribed.SchoolUnsubscribeFragment;
import ru.telvolin.books.childmode.screens.school.unsubscribed.SchoolUnsubscribeFragment_MembersInjector;
import ru.telvolin.books.childmode.screens.settings.enter.ChildModeEnterViewModel;
import ru.telvolin.books.childmode.screens.settings.enter.ChildModeEnterViewModel_Factory;
import ru.telvolin.books.childmode.screens.settings.enter.ChildModeEnterViewModel_Factory_Impl;
import ru.telvolin.books.childmode.screens.settings.logout.LogoutViewModel;
import ru.telvolin.books.childmode.screens.settings.logout.LogoutViewModel_Factory;
import ru.telvolin.books.childmode.screens.settings.logout.LogoutViewModel_Factory_Impl;
import ru.telvolin.books.childmode.screens.settings.password.PasswordViewModel;
import ru.telvolin.books.childmode.screens.settings.password.PasswordViewModel_Factory;
import ru.telvolin.books.childmode.screens.settings.password.PasswordViewModel_Factory_Impl;
import ru.telvolin.books.compose.clew.ComposeClew;
import ru.telvolin.books.core.manager.controllers.services.readstatus.ContentReadService;
import ru.telvolin.books.core.manager.controllers.services.state.BookWishService;
import ru.telvolin.books.core.utils.NetworkExceptionProvider;
import ru.telvolin.books.core.utils.bottomsheetapi.ContentActionSheetApi;
import ru.telvolin.books.ui.utils.LoadBookImage;
import ru.telvolin.clew.modo.Clew;

/**
 * Entry point to the child-mode graph. Callers get a component only through factory() and then
 * Factory.create, so every component is backed by a non-null ChildDependencies.
 */
public final class DaggerChildComponent {
    /**
     * Returns a fresh Factory on each call. Factory has no fields, so any two instances behave the
     * same and callers need not keep one.
     */
    public static ChildComponent.Factory factory() {
        return new Factory();
    }

    /**
     * Turns a ChildDependencies into a ready component. Each create call builds a separate
     * ChildComponentImpl with its own provider graph, and nothing is shared between components.
     */
    private static final class Factory implements ChildComponent.Factory {
        @Override
        public ChildComponent create(ChildDependencies childDependencies) {
            // Throws NullPointerException here for a null argument. Without this check the error
            // would only appear later, on the first get() of any provider or on an inject call,
            // far from the faulty caller.
            Preconditions.checkNotNull(childDependencies);
            return new ChildComponentImpl(childDependencies);
        }
    }

    /**
     * Holds the complete wiring for one ChildDependencies. Provider fields are filled in
     * initialize, public getters read from them, and the inject methods bypass them to read Clew
     * directly.
     */
    private static final class ChildComponentImpl implements ChildComponent {
        private final ChildComponentImpl childComponentImpl = this;

        /**
         * The provider fields are not final because Java only lets final fields be assigned in a
         * constructor or initializer, and these are assigned inside initialize. Each is written
         * exactly once during construction and only read afterwards.
         */
        private Provider<ComposeClew> getComposeClewProvider;

        private Provider<ChildInputApi> getChildInputApiProvider;

        private Provider<ChildOutputApi> getChildOutputApiProvider;

        private Provider<ChildAnalyticsApi> getChildAnalyticsApiProvider;

        /**
         * The Provider<...Factory> fields are what the public getters read. Each wraps the
         * matching concrete _Factory field declared further down.
         */
        private Provider<ChildModeEnterViewModel.Factory> childModeEnterViewModelFactoryProvider;

        private Provider<PasswordViewModel.Factory> passwordViewModelFactoryProvider;

        private Provider<LogoutViewModel.Factory> logoutViewModelFactoryProvider;

        private Provider<ContentActionSheetApi> getActionSheetApiProvider;

        private Provider<BookWishService> getBookWishServiceProvider;

        private Provider<ContentReadService> getContentReadServiceProvider;

        private Provider<NetworkExceptionProvider> getNetworkExceptionProvider;

        private Provider<ChildFeedViewModel.Factory> childFeedViewModelFactoryProvider;

        private Provider<ReadListViewModel.Factory> readListViewModelFactoryProvider;

        private Provider<WishListViewModel.Factory> wishListViewModelFactoryProvider;

        private Provider<DoneListViewModel.Factory> doneListViewModelFactoryProvider;

        private Provider<OfflineListViewModel.Factory> offlineListViewModelFactoryProvider;

        private Provider<ChildCollectionViewModel.Factory> childCollectionViewModelFactoryProvider;

        private Provider<AuthorBooksViewModel.Factory> authorBooksViewModelFactoryProvider;

        private Provider<ChildMultiCardViewModel.Factory> childMultiCardViewModelFactoryProvider;

        private Provider<ChildSchoolCardContentViewModel.Factory> childSchoolCardContentViewModelFactoryProvider;

        private Provider<LoadBookImage> getLoadBookImageProvider;

        private Provider<ChildSchoolBookListViewModel.Factory> childSchoolBookListViewModelFactoryProvider;

        private Provider<SchoolPurchasedAssetViewModel.Factory> schoolPurchasedAssetViewModelFactoryProvider;

        private Provider<SchoolSubscriptionViewModel.Factory> schoolSubscriptionViewModelFactoryProvider;

        /**
         * Concrete _Factory fields. Each one is built from the dependency providers and then
         * passed to its _Factory_Impl.create to produce the matching Factory provider above.
         */
        private ChildModeEnterViewModel_Factory childModeEnterViewModelProvider;

        private PasswordViewModel_Factory passwordViewModelProvider;

        private LogoutViewModel_Factory logoutViewModelProvider;

        private ChildFeedViewModel_Factory childFeedViewModelProvider;

        private ReadListViewModel_Factory readListViewModelProvider;

        private WishListViewModel_Factory wishListViewModelProvider;

        private DoneListViewModel_Factory doneListViewModelProvider;

        private OfflineListViewModel_Factory offlineListViewModelProvider;

        private ChildCollectionViewModel_Factory childCollectionViewModelProvider;

        private AuthorBooksViewModel_Factory authorBooksViewModelProvider;

        private ChildMultiCardViewModel_Factory childMultiCardViewModelProvider;

        /**
         * Needed only by the four school view models. They are declared and assigned later than
         * the shared providers because nothing before the school section uses them.
         */
        private Provider<ChildSchoolApi> getChildSchoolApiProvider;

        private Provider<Clew> getClewProvider;

        private ChildSchoolCardContentViewModel_Factory childSchoolCardContentViewModelProvider;

        private ChildSchoolBookListViewModel_Factory childSchoolBookListViewModelProvider;

        private SchoolPurchasedAssetViewModel_Factory schoolPurchasedAssetViewModelProvider;

        private SchoolSubscriptionViewModel_Factory schoolSubscriptionViewModelProvider;

        /**
         * Kept because the inject helpers call getClew on it directly rather than going through
         * getClewProvider. It is final, so it must be set in the constructor.
         */
        private final ChildDependencies childDependencies;

        private ChildComponentImpl(ChildDependencies childDependenciesParam) {
            // Stored before initialize runs. initialize itself uses its parameter, but the inject
            // helpers depend on this field being set.
            this.childDependencies = childDependenciesParam;
            initialize(childDependenciesParam);
        }

        /**
         * Order matters here. Every provider field must be assigned before it appears as an
         * argument to a create call, because create receives the field's current value, and a
         * field not yet assigned is still null. For example, getActionSheetApiProvider is set
         * before childFeedViewModelProvider, which consumes it. When adding a binding, create its
         * dependency providers first.
         */
        private void initialize(final ChildDependencies childDependenciesParam) {
            // These four providers are shared by the first eleven view models.
            // getComposeClewProvider and getChildInputApiProvider go to all eleven but to none of
            // the four school view models.
            this.getComposeClewProvider = new GetComposeClewProvider(childDependenciesParam);
            this.getChildInputApiProvider = new GetChildInputApiProvider(childDependenciesParam);
            this.getChildOutputApiProvider = new GetChildOutputApiProvider(childDependenciesParam);
            this.getChildAnalyticsApiProvider = new GetChildAnalyticsApiProvider(childDependenciesParam);
            // Arguments are positional and follow each factory's own parameter order. That order
            // differs between factories: DoneListViewModel_Factory takes the action-sheet provider
            // third, while ReadListViewModel_Factory takes it fourth. Each call must match its own
            // factory's signature, not a neighbour's.
            this.childModeEnterViewModelProvider = ChildModeEnterViewModel_Factory.create(this.getComposeClewProvider, this.getChildInputApiProvider, this.getChildOutputApiProvider, this.getChildAnalyticsApiProvider);
            // Wraps the concrete factory so that callers receive a ChildModeEnterViewModel.Factory
            // rather than the raw _Factory.
            this.childModeEnterViewModelFactoryProvider = ChildModeEnterViewModel_Factory_Impl.create(this.childModeEnterViewModelProvider);
            // PasswordViewModel needs only ComposeClew and ChildInputApi. That is the smallest
            // dependency set among the non-school view models.
            this.passwordViewModelProvider = PasswordViewModel_Factory.create(this.getComposeClewProvider, this.getChildInputApiProvider);
            this.passwordViewModelFactoryProvider = PasswordViewModel_Factory_Impl.create(this.passwordViewModelProvider);
            // LogoutViewModel uses the input and output APIs but no analytics provider.
            this.logoutViewModelProvider = LogoutViewModel_Factory.create(this.getComposeClewProvider, this.getChildInputApiProvider, this.getChildOutputApiProvider);
            this.logoutViewModelFactoryProvider = LogoutViewModel_Factory_Impl.create(this.logoutViewModelProvider);
            // These four providers are first needed by the feed view model on the next statement.
            // That is why they are assigned here and not earlier.
            this.getActionSheetApiProvider = new GetActionSheetApiProvider(childDependenciesParam);
            this.getBookWishServiceProvider = new GetBookWishServiceProvider(childDependenciesParam);
            this.getContentReadServiceProvider = new GetContentReadServiceProvider(childDependenciesParam);
            this.getNetworkExceptionProvider = new GetNetworkExceptionProviderProvider(childDependenciesParam);
            // The feed takes eight providers, the most of any view model here, and it is the only
            // consumer of getContentReadServiceProvider.
            this.childFeedViewModelProvider = ChildFeedViewModel_Factory.create(this.getActionSheetApiProvider, this.getChildInputApiProvider, this.getChildOutputApiProvider, this.getChildAnalyticsApiProvider, this.getBookWishServiceProvider, this.getContentReadServiceProvider, this.getComposeClewProvider, this.getNetworkExceptionProvider);
            this.childFeedViewModelFactoryProvider = ChildFeedViewModel_Factory_Impl.create(this.childFeedViewModelProvider);
            // The read, wish and done list factories each take the same seven providers, in the
            // order of their own signatures.
            this.readListViewModelProvider = ReadListViewModel_Factory.create(this.getChildInputApiProvider, this.getChildOutputApiProvider, this.getChildAnalyticsApiProvider, this.getActionSheetApiProvider, this.getComposeClewProvider, this.getBookWishServiceProvider, this.getNetworkExceptionProvider);
            this.readListViewModelFactoryProvider = ReadListViewModel_Factory_Impl.create(this.readListViewModelProvider);
            this.wishListViewModelProvider = WishListViewModel_Factory.create(this.getChildInputApiProvider, this.getChildOutputApiProvider, this.getChildAnalyticsApiProvider, this.getActionSheetApiProvider, this.getComposeClewProvider, this.getBookWishServiceProvider, this.getNetworkExceptionProvider);
            this.wishListViewModelFactoryProvider = WishListViewModel_Factory_Impl.create(this.wishListViewModelProvider);
            this.doneListViewModelProvider = DoneListViewModel_Factory.create(this.getChildInputApiProvider, this.getChildOutputApiProvider, this.getActionSheetApiProvider, this.getChildAnalyticsApiProvider, this.getComposeClewProvider, this.getBookWishServiceProvider, this.getNetworkExceptionProvider);
            this.doneListViewModelFactoryProvider = DoneListViewModel_Factory_Impl.create(this.doneListViewModelProvider);
            // The offline list omits the wish service and the network-exception provider, so it
            // takes five providers.
            this.offlineListViewModelProvider = OfflineListViewModel_Factory.create(this.getActionSheetApiProvider, this.getChildInputApiProvider, this.getChildOutputApiProvider, this.getChildAnalyticsApiProvider, this.getComposeClewProvider);
            this.offlineListViewModelFactoryProvider = OfflineListViewModel_Factory_Impl.create(this.offlineListViewModelProvider);
            // The collection and author-books factories take the same seven providers in the same
            // order. They differ only in the view model they build.
            this.childCollectionViewModelProvider = ChildCollectionViewModel_Factory.create(this.getComposeClewProvider, this.getActionSheetApiProvider, this.getBookWishServiceProvider, this.getChildInputApiProvider, this.getChildOutputApiProvider, this.getChildAnalyticsApiProvider, this.getNetworkExceptionProvider);
            this.childCollectionViewModelFactoryProvider = ChildCollectionViewModel_Factory_Impl.create(this.childCollectionViewModelProvider);
            this.authorBooksViewModelProvider = AuthorBooksViewModel_Factory.create(this.getComposeClewProvider, this.getActionSheetApiProvider, this.getBookWishServiceProvider, this.getChildInputApiProvider, this.getChildOutputApiProvider, this.getChildAnalyticsApiProvider, this.getNetworkExceptionProvider);
            this.authorBooksViewModelFactoryProvider = AuthorBooksViewModel_Factory_Impl.create(this.authorBooksViewModelProvider);
            // The multi-card view model uses the wish service but neither the action-sheet API nor
            // the network-exception provider.
            this.childMultiCardViewModelProvider = ChildMultiCardViewModel_Factory.create(this.getChildInputApiProvider, this.getChildOutputApiProvider, this.getChildAnalyticsApiProvider, this.getBookWishServiceProvider, this.getComposeClewProvider);
            this.childMultiCardViewModelFactoryProvider = ChildMultiCardViewModel_Factory_Impl.create(this.childMultiCardViewModelProvider);
            // Start of the school section. These view models depend on ChildSchoolApi and Clew
            // instead of ChildInputApi and ComposeClew.
            this.getChildSchoolApiProvider = new GetChildSchoolApiProvider(childDependenciesParam);
            this.getClewProvider = new GetClewProvider(childDependenciesParam);
            // The card-content view model is the only school view model that also takes the
            // analytics provider.
            this.childSchoolCardContentViewModelProvider = ChildSchoolCardContentViewModel_Factory.create(this.getChildSchoolApiProvider, this.getChildAnalyticsApiProvider, this.getClewProvider);
            this.childSchoolCardContentViewModelFactoryProvider = ChildSchoolCardContentViewModel_Factory_Impl.create(this.childSchoolCardContentViewModelProvider);
            // getLoadBookImageProvider is assigned just before its only consumer, the school
            // book-list factory.
            this.getLoadBookImageProvider = new GetLoadBookImageProvider(childDependenciesParam);
            this.childSchoolBookListViewModelProvider = ChildSchoolBookListViewModel_Factory.create(this.getChildSchoolApiProvider, this.getLoadBookImageProvider, this.getClewProvider);
            this.childSchoolBookListViewModelFactoryProvider = ChildSchoolBookListViewModel_Factory_Impl.create(this.childSchoolBookListViewModelProvider);
            // The purchased-asset and subscription view models take the same two providers,
            // ChildSchoolApi then Clew.
            this.schoolPurchasedAssetViewModelProvider = SchoolPurchasedAssetViewModel_Factory.create(this.getChildSchoolApiProvider, this.getClewProvider);
            this.schoolPurchasedAssetViewModelFactoryProvider = SchoolPurchasedAssetViewModel_Factory_Impl.create(this.schoolPurchasedAssetViewModelProvider);
            this.schoolSubscriptionViewModelProvider = SchoolSubscriptionViewModel_Factory.create(this.getChildSchoolApiProvider, this.getClewProvider);
            this.schoolSubscriptionViewModelFactoryProvider = SchoolSubscriptionViewModel_Factory_Impl.create(this.schoolSubscriptionViewModelProvider);
        }

        /**
         * Returns whatever the wrapped Factory provider yields. These getters change no state, so
         * they may be called any number of times after construction.
         */
        @Override
        public ChildModeEnterViewModel.Factory getChildModeEnterViewModel() {
            return this.childModeEnterViewModelFactoryProvider.get();
        }

        @Override
        public PasswordViewModel.Factory getPasswordViewModel() {
            return this.passwordViewModelFactoryProvider.get();
        }

        @Override
        public LogoutViewModel.Factory getLogoutViewModel() {
            return this.logoutViewModelFactoryProvider.get();
        }

        @Override
        public ChildFeedViewModel.Factory getChildFeedViewModel() {
            return this.childFeedViewModelFactoryProvider.get();
        }

        @Override
        public ReadListViewModel.Factory getReadListViewModelFactory() {
            return this.readListViewModelFactoryProvider.get();
        }

        @Override
        public WishListViewModel.Factory getWishListViewModelFactory() {
            return this.wishListViewModelFactoryProvider.get();
        }

        @Override
        public DoneListViewModel.Factory getDoneListViewModelFactory() {
            return this.doneListViewModelFactoryProvider.get();
        }

        @Override
        public OfflineListViewModel.Factory getOfflineListViewModelFactory() {
            return this.offlineListViewModelFactoryProvider.get();
        }

        @Override
        public ChildCollectionViewModel.Factory getChildCollectionViewModelFactory() {
            return this.childCollectionViewModelFactoryProvider.get();
        }

        @Override
        public AuthorBooksViewModel.Factory getAuthorBooksViewModelFactory() {
            return this.authorBooksViewModelFactoryProvider.get();
        }

        @Override
        public ChildMultiCardViewModel.Factory getChildMultiCardViewModelFactory() {
            return this.childMultiCardViewModelFactoryProvider.get();
        }

        /**
         * Same delegation as the other getters. The method name is the one declared by
         * ChildComponent and must stay as written to keep the override.
         */
        @Override
        public ChildSchoolCardContentViewModel.Factory geChildSchoolCardContentViewModelFactory() {
            return this.childSchoolCardContentViewModelFactoryProvider.get();
        }

        @Override
        public ChildSchoolBookListViewModel.Factory getChildSchoolBookListViewModelFactory() {
            return this.childSchoolBookListViewModelFactoryProvider.get();
        }

        @Override
        public SchoolPurchasedAssetViewModel.Factory getSchoolPurchasedAssetViewModelFactory() {
            return this.schoolPurchasedAssetViewModelFactoryProvider.get();
        }

        /**
         * This getter closes the list of fifteen Factory getters, one per view model wired in
         * initialize.
         */
        @Override
        public SchoolSubscriptionViewModel.Factory getSchoolSubscriptionViewModelFactory() {
            return this.schoolSubscriptionViewModelFactoryProvider.get();
        }

        /**
         * The five inject overloads are chosen by the static type of the argument. Each forwards
         * to a private helper that sets the fragment's Clew.
         */
        @Override
        public void inject(ChildSchoolContentCardFragment childSchoolContentCardFragment) {
            injectChildSchoolContentCardFragment(childSchoolContentCardFragment);
        }

        /**
         * Same pattern for the school book-list fragment.
         */
        @Override
        public void inject(ChildSchoolBookListFragment childSchoolBookListFragment) {
            injectChildSchoolBookListFragment(childSchoolBookListFragment);
        }

        /**
         * Same pattern for the purchased-asset fragment.
         */
        @Override
        public void inject(SchoolPurchasedAssetFragment schoolPurchasedAssetFragment) {
            injectSchoolPurchasedAssetFragment(schoolPurchasedAssetFragment);
        }

        /**
         * Same pattern for the subscription fragment.
         */
        @Override
        public void inject(SchoolSubscriptionFragment schoolSubscriptionFragment) {
            injectSchoolSubscriptionFragment(schoolSubscriptionFragment);
        }

        /**
         * SchoolUnsubscribeFragment has an inject method but no view-model Factory in this
         * component. Clew is its only injected member here.
         */
        @Override
        public void inject(SchoolUnsubscribeFragment schoolUnsubscribeFragment) {
            injectSchoolUnsubscribeFragment(schoolUnsubscribeFragment);
        }

        /**
         * Reads getClew afresh on each injection rather than through getClewProvider. If
         * ChildDependencies returns a different Clew over time, each fragment gets the one current
         * at its injection. A null Clew makes checkNotNullFromComponent throw NullPointerException
         * before the fragment is touched.
         */
        private ChildSchoolContentCardFragment injectChildSchoolContentCardFragment(
                        ChildSchoolContentCardFragment instance) {
            ChildSchoolContentCardFragment_MembersInjector.injectClew(instance, Preconditions.checkNotNullFromComponent(
                        this.childDependencies.getClew()));
            return instance;
        }

        /**
         * Same steps for the book-list fragment: fetch Clew, reject null, hand it to the members
         * injector.
         */
        private ChildSchoolBookListFragment injectChildSchoolBookListFragment(ChildSchoolBookListFragment instance) {
            ChildSchoolBookListFragment_MembersInjector.injectClew(instance, Preconditions.checkNotNullFromComponent(
                        this.childDependencies.getClew()));
            return instance;
        }

        /**
         * Same steps for the purchased-asset fragment.
         */
        private SchoolPurchasedAssetFragment injectSchoolPurchasedAssetFragment(
                        SchoolPurchasedAssetFragment instance) {
            SchoolPurchasedAssetFragment_MembersInjector.injectClew(instance, Preconditions.checkNotNullFromComponent(
                        this.childDependencies.getClew()));
            return instance;
        }

        /**
         * Same steps for the subscription fragment.
         */
        private SchoolSubscriptionFragment injectSchoolSubscriptionFragment(SchoolSubscriptionFragment instance) {
            SchoolSubscriptionFragment_MembersInjector.injectClew(instance, Preconditions.checkNotNullFromComponent(
                        this.childDependencies.getClew()));
            return instance;
        }

        /**
         * Same steps for the unsubscribe fragment.
         */
        private SchoolUnsubscribeFragment injectSchoolUnsubscribeFragment(SchoolUnsubscribeFragment instance) {
            SchoolUnsubscribeFragment_MembersInjector.injectClew(instance, Preconditions.checkNotNullFromComponent(
                        this.childDependencies.getClew()));
            return instance;
        }

        /**
         * Each Get*Provider below is static, so it keeps only the ChildDependencies reference and
         * not the component. Nothing is cached: every get() calls the getter again, so consumers
         * see whatever ChildDependencies returns at that moment.
         */
        private static final class GetComposeClewProvider implements Provider<ComposeClew> {
            private final ChildDependencies childDependencies;

            GetComposeClewProvider(ChildDependencies childDependencies) {
                this.childDependencies = childDependencies;
            }

            @Override
            public ComposeClew get() {
                // A null ComposeClew throws NullPointerException when a view model is created, not
                // when the component is built. Creation succeeds even if ChildDependencies cannot
                // supply a value yet.
                return Preconditions.checkNotNullFromComponent(this.childDependencies.getComposeClew());
            }
        }

        /**
         * Used by all eleven non-school view models.
         */
        private static final class GetChildInputApiProvider implements Provider<ChildInputApi> {
            private final ChildDependencies childDependencies;

            GetChildInputApiProvider(ChildDependencies childDependencies) {
                this.childDependencies = childDependencies;
            }

            @Override
            public ChildInputApi get() {
                // Same null rule: a null ChildInputApi fails on the first get(), inside whichever
                // factory asks first.
                return Preconditions.checkNotNullFromComponent(this.childDependencies.getChildInputApi());
            }
        }

        /**
         * Shared by the same eleven view models as the input API.
         */
        private static final class GetChildOutputApiProvider implements Provider<ChildOutputApi> {
            private final ChildDependencies childDependencies;

            GetChildOutputApiProvider(ChildDependencies childDependencies) {
                this.childDependencies = childDependencies;
            }

            @Override
            public ChildOutputApi get() {
                // Rejects a null ChildOutputApi at lookup time with NullPointerException.
                return Preconditions.checkNotNullFromComponent(this.childDependencies.getChildOutputApi());
            }
        }

        /**
         * Consumed by every view model except password and logout, and by none of the school ones
         * apart from card content.
         */
        private static final class GetChildAnalyticsApiProvider implements Provider<ChildAnalyticsApi> {
            private final ChildDependencies childDependencies;

            GetChildAnalyticsApiProvider(ChildDependencies childDependencies) {
                this.childDependencies = childDependencies;
            }

            @Override
            public ChildAnalyticsApi get() {
                // Rejects a null analytics API at lookup time.
                return Preconditions.checkNotNullFromComponent(this.childDependencies.getChildAnalyticsApi());
            }
        }

        /**
         * Consumed by the feed, list, collection and author-books view models.
         */
        private static final class GetActionSheetApiProvider implements Provider<ContentActionSheetApi> {
            private final ChildDependencies childDependencies;

            GetActionSheetApiProvider(ChildDependencies childDependencies) {
                this.childDependencies = childDependencies;
            }

            @Override
            public ContentActionSheetApi get() {
                // Rejects a null ContentActionSheetApi at lookup time.
                return Preconditions.checkNotNullFromComponent(this.childDependencies.getActionSheetApi());
            }
        }

        /**
         * Consumed by the feed, the read, wish and done lists, collection, author books and
         * multi-card.
         */
        private static final class GetBookWishServiceProvider implements Provider<BookWishService> {
            private final ChildDependencies childDependencies;

            GetBookWishServiceProvider(ChildDependencies childDependencies) {
                this.childDependencies = childDependencies;
            }

            @Override
            public BookWishService get() {
                // Rejects a null BookWishService at lookup time.
                return Preconditions.checkNotNullFromComponent(this.childDependencies.getBookWishService());
            }
        }

        /**
         * Its only consumer is the feed view model.
         */
        private static final class GetContentReadServiceProvider implements Provider<ContentReadService> {
            private final ChildDependencies childDependencies;

            GetContentReadServiceProvider(ChildDependencies childDependencies) {
                this.childDependencies = childDependencies;
            }

            @Override
            public ContentReadService get() {
                // Rejects a null ContentReadService at lookup time.
                return Preconditions.checkNotNullFromComponent(this.childDependencies.getContentReadService());
            }
        }

        /**
         * The doubled suffix comes from wrapping a getter that already returns a provider type.
         * The class supplies a NetworkExceptionProvider instance.
         */
        private static final class GetNetworkExceptionProviderProvider implements Provider<NetworkExceptionProvider> {
            private final ChildDependencies childDependencies;

            GetNetworkExceptionProviderProvider(ChildDependencies childDependencies) {
                this.childDependencies = childDependencies;
            }

            @Override
            public NetworkExceptionProvider get() {
                // Rejects a null NetworkExceptionProvider at lookup time.
                return Preconditions.checkNotNullFromComponent(this.childDependencies.getNetworkExceptionProvider());
            }
        }

        /**
         * Shared by all four school view models and by nothing else.
         */
        private static final class GetChildSchoolApiProvider implements Provider<ChildSchoolApi> {
            private final ChildDependencies childDependencies;

            GetChildSchoolApiProvider(ChildDependencies childDependencies) {
                this.childDependencies = childDependencies;
            }

            @Override
            public ChildSchoolApi get() {
                // Rejects a null ChildSchoolApi at lookup time.
                return Preconditions.checkNotNullFromComponent(this.childDependencies.getChildSchoolApi());
            }
        }

        /**
         * Serves the school view models. The fragment inject helpers call getClew themselves
         * instead of using this provider.
         */
        private static final class GetClewProvider implements Provider<Clew> {
            private final ChildDependencies childDependencies;

            GetClewProvider(ChildDependencies childDependencies) {
                this.childDependencies = childDependencies;
            }

            @Override
            public Clew get() {
                // Rejects a null Clew at lookup time, matching the check in the inject helpers.
                return Preconditions.checkNotNullFromComponent(this.childDependencies.getClew());
            }
        }

        /**
         * Its only consumer is the school book-list view model.
         */
        private static final class GetLoadBookImageProvider implements Provider<LoadBookImage> {
            private final ChildDependencies childDependencies;

            GetLoadBookImageProvider(ChildDependencies childDependencies) {
                this.childDependencies = childDependencies;
            }

            @Override
            public LoadBookImage get() {
                // Rejects a null LoadBookImage at lookup time.
                return Preconditions.checkNotNullFromComponent(this.childDependencies.getLoadBookImage());
            }
        }
    }
}
