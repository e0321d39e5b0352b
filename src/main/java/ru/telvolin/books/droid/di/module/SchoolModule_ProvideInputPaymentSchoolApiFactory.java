/*
 * Supplies an InputPaymentSchoolApi derived from an InputSchoolApi. get takes the InputSchoolApi
 * from its provider, hands it to SchoolModule.provideInputPaymentSchoolApi and returns the
 * module's result without caching it.
 */
package ru.telvolin.books.droid.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.school.di.api.InputPaymentSchoolApi;
import ru.telvolin.books.school.di.api.InputSchoolApi;

public final class SchoolModule_ProvideInputPaymentSchoolApiFactory implements Factory<InputPaymentSchoolApi> {
    private final SchoolModule module;

    private final Provider<InputSchoolApi> inputSchoolApiProvider;

    public SchoolModule_ProvideInputPaymentSchoolApiFactory(SchoolModule module,
            Provider<InputSchoolApi> inputSchoolApiProvider) {
        this.module = module;
        this.inputSchoolApiProvider = inputSchoolApiProvider;
    }

    @Override
    public InputPaymentSchoolApi get() {
        // The InputSchoolApi is fetched again from its provider on each get. Whether the same
        // object comes back each time depends on how that provider is bound.
        return provideInputPaymentSchoolApi(module, inputSchoolApiProvider.get());
    }

    public static SchoolModule_ProvideInputPaymentSchoolApiFactory create(SchoolModule module,
            Provider<InputSchoolApi> inputSchoolApiProvider) {
        return new SchoolModule_ProvideInputPaymentSchoolApiFactory(module, inputSchoolApiProvider);
    }

    public static InputPaymentSchoolApi provideInputPaymentSchoolApi(SchoolModule instance,
            InputSchoolApi inputSchoolApi) {
        // A null return from the module method raises NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.provideInputPaymentSchoolApi(inputSchoolApi));
    }
}
