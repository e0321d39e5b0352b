/*
 * Wires the school feature's screens and dialogs to the objects they need, all of them drawn from
 * one SchoolDependencies instance. A caller gets a factory from factory(), passes the dependencies
 * to create, and receives a SchoolComponentImpl whose constructor builds a graph of providers in
 * initialize. Each public inject overload forwards to a private helper that sets the target's
 * fields in one of three ways: with an assisted view model factory, with a
 * ViewModelProviderFactory backed by a three-entry map, or with values read straight from the
 * dependencies. The dependencies object is the only shared state, and no provider here caches what
 * it returns.
 */
package ru.telvolin.books.school.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

import ru.telvolin.books.core.manager.PostalManagerCoroutine;
import ru.telvolin.books.core.utils.NetworkExceptionProvider;
import ru.telvolin.books.dagger.ViewModelProviderFactory;
import ru.telvolin.books.school.di.api.AnalyticSchoolApi;
import ru.telvolin.books.school.di.api.InputSchoolApi;
import ru.telvolin.books.school.di.api.OutputSchoolApi;
import ru.telvolin.books.school.ui.catalog.SchoolCatalogBookFragment;
import ru.telvolin.books.school.ui.catalog.SchoolCatalogBookFragment_MembersInjector;
import ru.telvolin.books.school.ui.catalog.SchoolCatalogBookViewModel;
import ru.telvolin.books.school.ui.catalog.SchoolCatalogBookViewModel_Factory;
import ru.telvolin.books.school.ui.catalog.confirm.ConfirmPurchaseFragment;
import ru.telvolin.books.school.ui.catalog.confirm.ConfirmPurchaseFragment_MembersInjector;
import ru.telvolin.books.school.ui.catalog.confirm.ConfirmPurchaseViewModel;
import ru.telvolin.books.school.ui.catalog.confirm.ConfirmPurchaseViewModel_Factory;
import ru.telvolin.books.school.ui.catalog.confirm.ConfirmPurchaseViewModel_Factory_Impl;
import ru.telvolin.books.school.ui.catalog.specific.grade.SchoolBookSpecificPackageFragment;
import ru.telvolin.books.school.ui.catalog.specific.grade.SchoolBookSpecificPackageFragment_MembersInjector;
import ru.telvolin.books.school.ui.catalog.specific.grade.SchoolBookSpecificPackageViewModel;
import ru.telvolin.books.school.ui.catalog.specific.grade.SchoolBookSpecificPackageViewModel_Factory;
import ru.telvolin.books.school.ui.catalog.specific.grade.SchoolBookSpecificPackageViewModel_Factory_Impl;
import ru.telvolin.books.school.ui.content.SchoolContentCardFragment;
import ru.telvolin.books.school.ui.content.SchoolContentCardFragment_MembersInjector;
import ru.telvolin.books.school.ui.content.SchoolContentCardViewModel;
import ru.telvolin.books.school.ui.content.SchoolContentCardViewModel_Factory;
import ru.telvolin.books.school.ui.content.SchoolContentCardViewModel_Factory_Impl;
import ru.telvolin.books.school.ui.dialog.grade.BaseGradePickerDialogFragment_MembersInjector;
import ru.telvolin.books.school.ui.dialog.grade.GradePickerDialogFragment;
import ru.telvolin.books.school.ui.dialog.grade.GradePickerDialogFragment_MembersInjector;
import ru.telvolin.books.school.ui.dialog.grade.PackageGradePickerDialogFragment;
import ru.telvolin.books.school.ui.dialog.grade.PackageGradePickerDialogFragment_MembersInjector;
import ru.telvolin.books.school.ui.list.SchoolBookListFragment;
import ru.telvolin.books.school.ui.list.SchoolBookListFragment_MembersInjector;
import ru.telvolin.books.school.ui.list.SchoolBookListViewModel;
import ru.telvolin.books.school.ui.list.SchoolBookListViewModel_Factory;
import ru.telvolin.books.school.ui.list.SchoolBookListViewModel_Factory_Impl;
import ru.telvolin.books.school.ui.main.MainSchoolFragment;
import ru.telvolin.books.school.ui.main.MainSchoolFragment_MembersInjector;
import ru.telvolin.books.school.ui.main.MainSchoolInputApi;
import ru.telvolin.books.school.ui.main.MainSchoolViewModel;
import ru.telvolin.books.school.ui.main.MainSchoolViewModel_Factory;
import ru.telvolin.books.school.ui.payment.BaseAndroidFragment_MembersInjector;
import ru.telvolin.books.school.ui.payment.PaymentSubscriptionFragment;
import ru.telvolin.books.school.ui.payment.PaymentSubscriptionFragment_MembersInjector;
import ru.telvolin.books.school.ui.purchased.InputSchoolPurchasedAssetApi;
import ru.telvolin.books.school.ui.purchased.SchoolPurchasedAssetFragment;
import ru.telvolin.books.school.ui.purchased.SchoolPurchasedAssetFragment_MembersInjector;
import ru.telvolin.books.school.ui.purchased.SchoolPurchasedAssetViewModel;
import ru.telvolin.books.school.ui.purchased.SchoolPurchasedAssetViewModel_Factory;
import ru.telvolin.books.school.ui.purchased.SchoolPurchasedAssetViewModel_Factory_Impl;
import ru.telvolin.books.school.ui.search.SchoolSearchFragment;
import ru.telvolin.books.school.ui.search.SchoolSearchFragment_MembersInjector;
import ru.telvolin.books.school.ui.search.SchoolSearchSuggestions;
import ru.telvolin.books.school.ui.search.SchoolSearchSuggestions_MembersInjector;
import ru.telvolin.books.school.ui.search.SchoolSearchViewModel;
import ru.telvolin.books.school.ui.search.SchoolSearchViewModel_Factory;
import ru.telvolin.clew.modo.Clew;

/**
 * The raw Provider casts in mapOfClassOfAndProviderOfViewModel are what make the unchecked and
 * rawtypes suppressions necessary.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class DaggerSchoolComponent {
  // Each call returns a new stateless Factory, so separate factories share nothing and each create
  // call yields an independent component.
  public static SchoolComponent.Factory factory() {
    return new Factory();
  }

  // create rejects a null dependencies object at once with a NullPointerException. Without this
  // check, the failure would surface only later, when an inject call or a provider first invoked a
  // getter on it.
  private static final class Factory implements SchoolComponent.Factory {
    @Override
    public SchoolComponent create(SchoolDependencies schoolDependencies) {
      Preconditions.checkNotNull(schoolDependencies);
      return new SchoolComponentImpl(schoolDependencies);
    }
  }

  // Holds the dependencies and the provider graph built from them. None of the providers is
  // wrapped in a caching provider such as DoubleCheck. Every get() therefore builds a new assisted
  // factory or view model, or reads the dependency getter again.
  private static final class SchoolComponentImpl extends SchoolComponent {
    private final SchoolDependencies schoolDependencies;

    private final SchoolComponentImpl schoolComponentImpl = this;

    /**
     * The Provider fields hold one of three things: thin adapters over SchoolDependencies getters,
     * view model providers built on those adapters, or assisted factory wrappers. All of them are
     * assigned once in initialize.
     */
    private Provider<InputSchoolApi> getInputSchoolApiProvider;

    private Provider<OutputSchoolApi> getOutputSchoolApiProvider;

    private Provider<AnalyticSchoolApi> getAnalyticSchoolApiProvider;

    private Provider<Clew> getClewProvider;

    /**
     * The content card view model provider is stored under its concrete _Factory type because the
     * matching _Factory_Impl.create at the assisted-factory step takes that type. It is not used
     * on its own anywhere else.
     */
    private SchoolContentCardViewModel_Factory schoolContentCardViewModelProvider;

    /**
     * The assisted factory handed to SchoolContentCardFragment. It implements
     * SchoolContentCardViewModel.Factory by delegating to the _Factory above, so the fragment
     * supplies any runtime arguments while the four injected APIs come from the graph.
     */
    private Provider<SchoolContentCardViewModel.Factory> schoolContentCardFactoryProvider;

    /**
     * Only the main screen's view model consumes this adapter.
     */
    private Provider<MainSchoolInputApi> getMainSchoolInputApiProvider;

    /**
     * This and the next two providers are the only ones placed in the view model map. Their view
     * models are built with no runtime arguments.
     */
    private Provider<MainSchoolViewModel> mainSchoolViewModelProvider;

    private Provider<SchoolSearchViewModel> schoolSearchViewModelProvider;

    private Provider<SchoolCatalogBookViewModel> schoolCatalogBookViewModelProvider;

    /**
     * The same _Factory plus _Factory_Impl pairing as the content card. Here it produces
     * SchoolBookSpecificPackageViewModel.Factory for the package fragment.
     */
    private SchoolBookSpecificPackageViewModel_Factory schoolBookSpecificPackageViewModelProvider;

    private Provider<SchoolBookSpecificPackageViewModel.Factory> schoolBookSpecificPackageFactoryProvider;

    /**
     * Only the book list view model consumes this adapter.
     */
    private Provider<NetworkExceptionProvider> getNetworkExceptionProvider;

    private SchoolBookListViewModel_Factory schoolBookListViewModelProvider;

    private Provider<SchoolBookListViewModel.Factory> schoolBookListFactoryProvider;

    private Provider<InputSchoolPurchasedAssetApi> getInputSchoolPurchasedAssetApiProvider;

    private SchoolPurchasedAssetViewModel_Factory schoolPurchasedAssetViewModelProvider;

    private Provider<SchoolPurchasedAssetViewModel.Factory> schoolPurchasedAssetFactoryProvider;

    /**
     * Only the confirm purchase view model consumes this adapter; the payment fragment reads the
     * postal manager directly from the dependencies instead.
     */
    private Provider<PostalManagerCoroutine> getPostalManagerCoroutineProvider;

    private ConfirmPurchaseViewModel_Factory confirmPurchaseViewModelProvider;

    private Provider<ConfirmPurchaseViewModel.Factory> confirmPurchaseFactoryProvider;

    /**
     * The field is assigned before initialize runs because the inject helpers read
     * schoolDependencies directly, while initialize uses the parameter. Both end up referring to
     * the same object.
     */
    private SchoolComponentImpl(SchoolDependencies schoolDependenciesParam) {
      this.schoolDependencies = schoolDependenciesParam;
      initialize(schoolDependenciesParam);
    }

    /**
     * Builds a new ViewModelProviderFactory on every call, so each fragment injected with it gets
     * its own instance. Those instances still share the three underlying view model providers.
     */
    private ViewModelProviderFactory viewModelProviderFactory() {
      return new ViewModelProviderFactory(mapOfClassOfAndProviderOfViewModel());
    }

    /**
     * Registers exactly three view model classes, matching the capacity of 3 given to
     * newMapBuilder. The raw (Provider) cast is needed because, for example,
     * Provider<MainSchoolViewModel> is not a subtype of Provider<ViewModel> under Java generics.
     * View models built through assisted factories are deliberately absent from this map.
     */
    private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
        ) {
      return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(3).put(MainSchoolViewModel.class, (Provider) mainSchoolViewModelProvider).put(SchoolSearchViewModel.class, (Provider) schoolSearchViewModelProvider).put(SchoolCatalogBookViewModel.class, (Provider) schoolCatalogBookViewModelProvider).build();
    }

    /**
     * Order matters here. Each create call captures the current field values, so every adapter
     * must be assigned before the factory that takes it. For example, the content card view model
     * provider needs all four adapters (input, output, analytic, Clew) already set; moving it
     * above them would capture nulls.
     */
    @SuppressWarnings("unchecked")
    private void initialize(SchoolDependencies schoolDependenciesParam) {
      this.getInputSchoolApiProvider = new GetInputSchoolApiProvider(schoolDependenciesParam);
      this.getOutputSchoolApiProvider = new GetOutputSchoolApiProvider(schoolDependenciesParam);
      this.getAnalyticSchoolApiProvider = new GetAnalyticSchoolApiProvider(schoolDependenciesParam);
      this.getClewProvider = new GetClewProvider(schoolDependenciesParam);
      // Content card view models are built from input, output, analytic and Clew. The next line
      // wraps this provider into the assisted factory the fragment receives.
      this.schoolContentCardViewModelProvider = SchoolContentCardViewModel_Factory.create(getInputSchoolApiProvider, getOutputSchoolApiProvider, getAnalyticSchoolApiProvider, getClewProvider);
      this.schoolContentCardFactoryProvider = SchoolContentCardViewModel_Factory_Impl.create(schoolContentCardViewModelProvider);
      this.getMainSchoolInputApiProvider = new GetMainSchoolInputApiProvider(schoolDependenciesParam);
      // The main view model takes MainSchoolInputApi in place of InputSchoolApi, together with
      // output, analytic and Clew.
      this.mainSchoolViewModelProvider = MainSchoolViewModel_Factory.create(getMainSchoolInputApiProvider, getOutputSchoolApiProvider, getAnalyticSchoolApiProvider, getClewProvider);
      // Search needs input, analytic and Clew. The catalog provider below needs only input and
      // Clew.
      this.schoolSearchViewModelProvider = SchoolSearchViewModel_Factory.create(getInputSchoolApiProvider, getAnalyticSchoolApiProvider, getClewProvider);
      this.schoolCatalogBookViewModelProvider = SchoolCatalogBookViewModel_Factory.create(getInputSchoolApiProvider, getClewProvider);
      this.schoolBookSpecificPackageViewModelProvider = SchoolBookSpecificPackageViewModel_Factory.create(getInputSchoolApiProvider, getOutputSchoolApiProvider, getAnalyticSchoolApiProvider, getClewProvider);
      this.schoolBookSpecificPackageFactoryProvider = SchoolBookSpecificPackageViewModel_Factory_Impl.create(schoolBookSpecificPackageViewModelProvider);
      this.getNetworkExceptionProvider = new GetNetworkExceptionProviderProvider(schoolDependenciesParam);
      // The book list view model is the only one given the NetworkExceptionProvider, alongside
      // input, output and Clew.
      this.schoolBookListViewModelProvider = SchoolBookListViewModel_Factory.create(getInputSchoolApiProvider, getOutputSchoolApiProvider, getClewProvider, getNetworkExceptionProvider);
      this.schoolBookListFactoryProvider = SchoolBookListViewModel_Factory_Impl.create(schoolBookListViewModelProvider);
      this.getInputSchoolPurchasedAssetApiProvider = new GetInputSchoolPurchasedAssetApiProvider(schoolDependenciesParam);
      // The purchased asset view model takes Clew first and then the purchased asset API, in that
      // argument order.
      this.schoolPurchasedAssetViewModelProvider = SchoolPurchasedAssetViewModel_Factory.create(getClewProvider, getInputSchoolPurchasedAssetApiProvider);
      this.schoolPurchasedAssetFactoryProvider = SchoolPurchasedAssetViewModel_Factory_Impl.create(schoolPurchasedAssetViewModelProvider);
      this.getPostalManagerCoroutineProvider = new GetPostalManagerCoroutineProvider(schoolDependenciesParam);
      // Confirm purchase uses the widest set: input, output, analytic, Clew and the postal
      // manager.
      this.confirmPurchaseViewModelProvider = ConfirmPurchaseViewModel_Factory.create(getInputSchoolApiProvider, getOutputSchoolApiProvider, getAnalyticSchoolApiProvider, getClewProvider, getPostalManagerCoroutineProvider);
      this.confirmPurchaseFactoryProvider = ConfirmPurchaseViewModel_Factory_Impl.create(confirmPurchaseViewModelProvider);
    }

    /**
     * The inject overloads are the public entry points. Each one runs a single private helper and
     * discards the returned instance. A fragment must call its overload before it reads any
     * injected field.
     */
    @Override
    public void inject(SchoolContentCardFragment fragment) {
      injectSchoolContentCardFragment(fragment);
    }

    @Override
    public void inject(MainSchoolFragment fragment) {
      injectMainSchoolFragment(fragment);
    }

    @Override
    public void inject(SchoolSearchFragment fragment) {
      injectSchoolSearchFragment(fragment);
    }

    @Override
    public void inject(SchoolSearchSuggestions fragment) {
      injectSchoolSearchSuggestions(fragment);
    }

    @Override
    public void inject(SchoolCatalogBookFragment fragment) {
      injectSchoolCatalogBookFragment(fragment);
    }

    @Override
    public void inject(SchoolBookSpecificPackageFragment fragment) {
      injectSchoolBookSpecificPackageFragment(fragment);
    }

    @Override
    public void inject(SchoolBookListFragment fragment) {
      injectSchoolBookListFragment(fragment);
    }

    @Override
    public void inject(SchoolPurchasedAssetFragment fragment) {
      injectSchoolPurchasedAssetFragment(fragment);
    }

    @Override
    public void inject(ConfirmPurchaseFragment fragment) {
      injectConfirmPurchaseFragment(fragment);
    }

    @Override
    public void inject(PackageGradePickerDialogFragment fragment) {
      injectPackageGradePickerDialogFragment(fragment);
    }

    @Override
    public void inject(GradePickerDialogFragment fragment) {
      injectGradePickerDialogFragment(fragment);
    }

    @Override
    public void inject(PaymentSubscriptionFragment fragment) {
      injectPaymentSubscriptionFragment(fragment);
    }

    /**
     * Takes a fresh assisted factory from its provider on each injection. Clew comes straight from
     * the dependencies; checkNotNullFromComponent throws a NullPointerException if the getter
     * returns null, leaving the assisted factory already set.
     */
    private SchoolContentCardFragment injectSchoolContentCardFragment(
        SchoolContentCardFragment instance) {
      SchoolContentCardFragment_MembersInjector.injectAssistedFactory(instance, schoolContentCardFactoryProvider.get());
      SchoolContentCardFragment_MembersInjector.injectClew(instance, Preconditions.checkNotNullFromComponent(schoolDependencies.getClew()));
      return instance;
    }

    /**
     * The main fragment receives a ViewModelProviderFactory rather than a view model. The view
     * model is built only when the fragment asks that factory for MainSchoolViewModel.class.
     */
    private MainSchoolFragment injectMainSchoolFragment(MainSchoolFragment instance) {
      MainSchoolFragment_MembersInjector.injectFactory(instance, viewModelProviderFactory());
      MainSchoolFragment_MembersInjector.injectClew(instance, Preconditions.checkNotNullFromComponent(schoolDependencies.getClew()));
      return instance;
    }

    /**
     * Same pattern as the main fragment; the search view model is resolved from the shared map by
     * SchoolSearchViewModel.class.
     */
    private SchoolSearchFragment injectSchoolSearchFragment(SchoolSearchFragment instance) {
      SchoolSearchFragment_MembersInjector.injectFactory(instance, viewModelProviderFactory());
      SchoolSearchFragment_MembersInjector.injectClew(instance, Preconditions.checkNotNullFromComponent(schoolDependencies.getClew()));
      return instance;
    }

    /**
     * The search suggestions receive InputSchoolApi and Clew directly, with no view model
     * involved.
     */
    private SchoolSearchSuggestions injectSchoolSearchSuggestions(
        SchoolSearchSuggestions instance) {
      SchoolSearchSuggestions_MembersInjector.injectInputSchoolApi(instance, Preconditions.checkNotNullFromComponent(schoolDependencies.getInputSchoolApi()));
      SchoolSearchSuggestions_MembersInjector.injectClew(instance, Preconditions.checkNotNullFromComponent(schoolDependencies.getClew()));
      return instance;
    }

    /**
     * The catalog fragment resolves SchoolCatalogBookViewModel through a new
     * ViewModelProviderFactory, like the other map-based screens.
     */
    private SchoolCatalogBookFragment injectSchoolCatalogBookFragment(
        SchoolCatalogBookFragment instance) {
      SchoolCatalogBookFragment_MembersInjector.injectFactory(instance, viewModelProviderFactory());
      SchoolCatalogBookFragment_MembersInjector.injectClew(instance, Preconditions.checkNotNullFromComponent(schoolDependencies.getClew()));
      return instance;
    }

    /**
     * Receives the package assisted factory and Clew. Any per-screen arguments are supplied by the
     * fragment when it calls the factory.
     */
    private SchoolBookSpecificPackageFragment injectSchoolBookSpecificPackageFragment(
        SchoolBookSpecificPackageFragment instance) {
      SchoolBookSpecificPackageFragment_MembersInjector.injectAssistedFactory(instance, schoolBookSpecificPackageFactoryProvider.get());
      SchoolBookSpecificPackageFragment_MembersInjector.injectClew(instance, Preconditions.checkNotNullFromComponent(schoolDependencies.getClew()));
      return instance;
    }

    /**
     * Three fields are set in turn. If a later getter returns null, the exception leaves the
     * fields set before it already assigned.
     */
    private SchoolBookListFragment injectSchoolBookListFragment(SchoolBookListFragment instance) {
      SchoolBookListFragment_MembersInjector.injectAssistedFactory(instance, schoolBookListFactoryProvider.get());
      SchoolBookListFragment_MembersInjector.injectClew(instance, Preconditions.checkNotNullFromComponent(schoolDependencies.getClew()));
      SchoolBookListFragment_MembersInjector.injectInputSchoolApi(instance, Preconditions.checkNotNullFromComponent(schoolDependencies.getInputSchoolApi()));
      return instance;
    }

    /**
     * Receives the purchased asset assisted factory, whose view model reads
     * InputSchoolPurchasedAssetApi from the graph.
     */
    private SchoolPurchasedAssetFragment injectSchoolPurchasedAssetFragment(
        SchoolPurchasedAssetFragment instance) {
      SchoolPurchasedAssetFragment_MembersInjector.injectAssistedFactory(instance, schoolPurchasedAssetFactoryProvider.get());
      SchoolPurchasedAssetFragment_MembersInjector.injectClew(instance, Preconditions.checkNotNullFromComponent(schoolDependencies.getClew()));
      return instance;
    }

    /**
     * Clew is set before the assisted factory here, the reverse of the other assisted-factory
     * helpers.
     */
    private ConfirmPurchaseFragment injectConfirmPurchaseFragment(ConfirmPurchaseFragment instance) {
      ConfirmPurchaseFragment_MembersInjector.injectClew(instance, Preconditions.checkNotNullFromComponent(schoolDependencies.getClew()));
      ConfirmPurchaseFragment_MembersInjector.injectAssistedFactory(instance, confirmPurchaseFactoryProvider.get());
      return instance;
    }

    /**
     * The base-class injector sets Clew on the shared grade picker base. The subclass injector
     * then sets the package grades API and analytic API. Both APIs are read directly from the
     * dependencies, since initialize builds no adapters for them.
     */
    private PackageGradePickerDialogFragment injectPackageGradePickerDialogFragment(
        PackageGradePickerDialogFragment instance) {
      BaseGradePickerDialogFragment_MembersInjector.injectClew(instance, Preconditions.checkNotNullFromComponent(schoolDependencies.getClew()));
      PackageGradePickerDialogFragment_MembersInjector.injectInputSchoolPackageGradesApi(instance, Preconditions.checkNotNullFromComponent(schoolDependencies.getInputSchoolPackageGradesApi()));
      PackageGradePickerDialogFragment_MembersInjector.injectAnalyticSchoolApi(instance, Preconditions.checkNotNullFromComponent(schoolDependencies.getAnalyticSchoolApi()));
      return instance;
    }

    /**
     * Like the package picker, but with only the grades API added to the base-class Clew.
     */
    private GradePickerDialogFragment injectGradePickerDialogFragment(
        GradePickerDialogFragment instance) {
      BaseGradePickerDialogFragment_MembersInjector.injectClew(instance, Preconditions.checkNotNullFromComponent(schoolDependencies.getClew()));
      GradePickerDialogFragment_MembersInjector.injectInputSchoolGradesApi(instance, Preconditions.checkNotNullFromComponent(schoolDependencies.getInputSchoolGradesApi()));
      return instance;
    }

    /**
     * Two fields come from the BaseAndroidFragment injector and four from the fragment's own
     * injector, each read directly from the dependencies. Injection stops at the first getter that
     * returns null, so the fields set before it remain assigned.
     */
    private PaymentSubscriptionFragment injectPaymentSubscriptionFragment(
        PaymentSubscriptionFragment instance) {
      BaseAndroidFragment_MembersInjector.injectClew(instance, Preconditions.checkNotNullFromComponent(schoolDependencies.getClew()));
      BaseAndroidFragment_MembersInjector.injectMainPresenterStore(instance, Preconditions.checkNotNullFromComponent(schoolDependencies.getPresenterStore()));
      PaymentSubscriptionFragment_MembersInjector.injectInputApi(instance, Preconditions.checkNotNullFromComponent(schoolDependencies.getInputPaymentSchoolApi()));
      PaymentSubscriptionFragment_MembersInjector.injectOutputApi(instance, Preconditions.checkNotNullFromComponent(schoolDependencies.getOutputPaymentSchoolApi()));
      PaymentSubscriptionFragment_MembersInjector.injectPostalManagerCoroutine(instance, Preconditions.checkNotNullFromComponent(schoolDependencies.getPostalManagerCoroutine()));
      PaymentSubscriptionFragment_MembersInjector.injectCertificateManager(instance, Preconditions.checkNotNullFromComponent(schoolDependencies.getCertificateManager()));
      return instance;
    }

    /**
     * The adapters below share one pattern. Each keeps the dependencies and, on every get(), calls
     * the matching getter and null-checks the result, so later changes in what the getter returns
     * are seen on the next call.
     */
    private static final class GetInputSchoolApiProvider implements Provider<InputSchoolApi> {
      private final SchoolDependencies schoolDependencies;

      GetInputSchoolApiProvider(SchoolDependencies schoolDependencies) {
        this.schoolDependencies = schoolDependencies;
      }

      @Override
      public InputSchoolApi get() {
        return Preconditions.checkNotNullFromComponent(schoolDependencies.getInputSchoolApi());
      }
    }

    private static final class GetOutputSchoolApiProvider implements Provider<OutputSchoolApi> {
      private final SchoolDependencies schoolDependencies;

      GetOutputSchoolApiProvider(SchoolDependencies schoolDependencies) {
        this.schoolDependencies = schoolDependencies;
      }

      @Override
      public OutputSchoolApi get() {
        return Preconditions.checkNotNullFromComponent(schoolDependencies.getOutputSchoolApi());
      }
    }

    private static final class GetAnalyticSchoolApiProvider implements Provider<AnalyticSchoolApi> {
      private final SchoolDependencies schoolDependencies;

      GetAnalyticSchoolApiProvider(SchoolDependencies schoolDependencies) {
        this.schoolDependencies = schoolDependencies;
      }

      @Override
      public AnalyticSchoolApi get() {
        return Preconditions.checkNotNullFromComponent(schoolDependencies.getAnalyticSchoolApi());
      }
    }

    private static final class GetClewProvider implements Provider<Clew> {
      private final SchoolDependencies schoolDependencies;

      GetClewProvider(SchoolDependencies schoolDependencies) {
        this.schoolDependencies = schoolDependencies;
      }

      @Override
      public Clew get() {
        return Preconditions.checkNotNullFromComponent(schoolDependencies.getClew());
      }
    }

    private static final class GetMainSchoolInputApiProvider implements Provider<MainSchoolInputApi> {
      private final SchoolDependencies schoolDependencies;

      GetMainSchoolInputApiProvider(SchoolDependencies schoolDependencies) {
        this.schoolDependencies = schoolDependencies;
      }

      @Override
      public MainSchoolInputApi get() {
        return Preconditions.checkNotNullFromComponent(schoolDependencies.getMainSchoolInputApi());
      }
    }

    private static final class GetNetworkExceptionProviderProvider implements Provider<NetworkExceptionProvider> {
      private final SchoolDependencies schoolDependencies;

      GetNetworkExceptionProviderProvider(SchoolDependencies schoolDependencies) {
        this.schoolDependencies = schoolDependencies;
      }

      @Override
      public NetworkExceptionProvider get() {
        return Preconditions.checkNotNullFromComponent(schoolDependencies.getNetworkExceptionProvider());
      }
    }

    private static final class GetInputSchoolPurchasedAssetApiProvider implements Provider<InputSchoolPurchasedAssetApi> {
      private final SchoolDependencies schoolDependencies;

      GetInputSchoolPurchasedAssetApiProvider(SchoolDependencies schoolDependencies) {
        this.schoolDependencies = schoolDependencies;
      }

      @Override
      public InputSchoolPurchasedAssetApi get() {
        return Preconditions.checkNotNullFromComponent(schoolDependencies.getInputSchoolPurchasedAssetApi());
      }
    }

    private static final class GetPostalManagerCoroutineProvider implements Provider<PostalManagerCoroutine> {
      private final SchoolDependencies schoolDependencies;

      GetPostalManagerCoroutineProvider(SchoolDependencies schoolDependencies) {
        this.schoolDependencies = schoolDependencies;
      }

      @Override
      public PostalManagerCoroutine get() {
        return Preconditions.checkNotNullFromComponent(schoolDependencies.getPostalManagerCoroutine());
      }
    }
  }
}
