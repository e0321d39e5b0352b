/*
 * Bridges SchoolContentCardViewModel_Factory to SchoolContentCardViewModel.Factory. create(int,
 * SchoolParam) forwards both arguments to the delegate's get in the same order. The static create
 * wraps one adapter in an InstanceFactory, giving a Provider that always returns that adapter.
 */
package ru.telvolin.books.school.ui.content;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

import ru.telvolin.books.entity.pojo.school.SchoolParam;

public final class SchoolContentCardViewModel_Factory_Impl implements SchoolContentCardViewModel.Factory {
    private final SchoolContentCardViewModel_Factory delegateFactory;

    SchoolContentCardViewModel_Factory_Impl(SchoolContentCardViewModel_Factory delegateFactory) {
        this.delegateFactory = delegateFactory;
    }

    @Override
    public SchoolContentCardViewModel create(int contentId, SchoolParam schoolParam) {
        return delegateFactory.get(contentId, schoolParam);
    }

    public static Provider<SchoolContentCardViewModel.Factory> create(
            SchoolContentCardViewModel_Factory delegateFactory) {
        return InstanceFactory.create(new SchoolContentCardViewModel_Factory_Impl(delegateFactory));
    }
}
