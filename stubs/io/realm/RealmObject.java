// A plain in-memory stand-in for Realm's RealmObject (the real engine is a native library that
// cannot run on the JVM here): model classes stay plain objects.
package io.realm;

import io.realm.internal.RealmObjectProxy;

public abstract class RealmObject implements RealmModel {

    public static <E extends RealmModel> boolean isManaged(E object) {
        return object instanceof RealmObjectProxy;
    }

    /**
     * Always true, unlike Realm, which gives false for a deleted managed object.
     */
    public static <E extends RealmModel> boolean isValid(E object) {
        return true;
    }
}
