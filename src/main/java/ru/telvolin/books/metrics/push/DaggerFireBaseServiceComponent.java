/*
 * Builds a component whose only job is to hand back the FireBaseDependencies it was created with.
 * factory() returns a stateless Factory, and create rejects null with NullPointerException. create
 * wraps the argument in FireBaseServiceComponentImpl, whose getDependencies returns that same
 * object on every call.
 */
package ru.telvolin.books.metrics.push;

import dagger.internal.Preconditions;

public final class DaggerFireBaseServiceComponent {
    public static FireBaseServiceComponent.Factory factory() {
        return new Factory();
    }

    private static final class Factory implements FireBaseServiceComponent.Factory {
        @Override
        public FireBaseServiceComponent create(FireBaseDependencies fireBaseDependencies) {
            Preconditions.checkNotNull(fireBaseDependencies);
            return new FireBaseServiceComponentImpl(fireBaseDependencies);
        }
    }

    private static final class FireBaseServiceComponentImpl implements FireBaseServiceComponent {
        private final FireBaseServiceComponentImpl fireBaseServiceComponentImpl = this;

        private final FireBaseDependencies fireBaseDependencies;

        /**
         * No providers are wired; the stored reference is the component's whole state.
         */
        private FireBaseServiceComponentImpl(FireBaseDependencies fireBaseDependenciesParam) {
            fireBaseDependencies = fireBaseDependenciesParam;
        }

        @Override
        public FireBaseDependencies getDependencies() {
            return fireBaseDependencies;
        }
    }
}
