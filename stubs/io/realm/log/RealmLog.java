// A plain in-memory stand-in for Realm's RealmLog (the real engine is a native library that cannot
// run on the JVM here); logs nothing.
package io.realm.log;

public final class RealmLog {

    private RealmLog() {
    }

    /**
     * Drops the message; Realm would log it.
     */
    public static void debug(String message, Object... args) {
    }
}
