// A plain in-memory stand-in for Realm's RealmMigrationNeededException (the real engine is a native
// library that cannot run on the JVM here).
package io.realm.exceptions;

public final class RealmMigrationNeededException extends RuntimeException {

    /**
     * Drops the path, which Realm keeps for getPath().
     */
    public RealmMigrationNeededException(String canonicalRealmPath, String detailMessage) {
        super(detailMessage);
    }
}
