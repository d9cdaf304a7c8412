// In-process stand-in for Google Play services' OAuth scope passed to GoogleApiClient.Builder.addScope.
// It only holds the scope string; nothing is authorised against a server.
package com.google.android.gms.common.api;

public final class Scope {
    private final String uri;

    public Scope(String uri) {
        this.uri = uri;
    }

    @Override
    public String toString() {
        return uri;
    }
}
