// In-process stand-in for Google Play services' API token passed to GoogleApiClient.Builder.addApi.
// It only names the API; the stand-in client serves Games whatever is added.
package com.google.android.gms.common.api;

public final class Api {
    private final String name;

    public Api(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
