// A plain in-memory stand-in for Realm's SharedRealm (the real engine is a native library that
// cannot run on the JVM here); nothing implements it.
package io.realm.internal;

public interface SharedRealm {
    String getPath();
    boolean hasTable(String name);
    Table getTable(String name);
}
