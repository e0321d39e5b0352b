/** Stand-in for the Cast framework's OptionsProvider, named by the manifest's OPTIONS_PROVIDER_CLASS_NAME meta-data. */
package com.google.android.gms.cast.framework;

import android.content.Context;

import java.util.List;

public interface OptionsProvider {
    CastOptions getCastOptions(Context context);

    List<SessionProvider> getAdditionalSessionProviders(Context context);
}
