// A plain in-memory stand-in for Realm's RealmModel (the real engine is a native library that
// cannot run on the JVM here).
package io.realm;

public interface RealmModel {
}
