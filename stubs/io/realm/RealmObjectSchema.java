// A plain in-memory stand-in for Realm's RealmObjectSchema (the real engine is a native library
// that cannot run on the JVM here); never instantiated.
package io.realm;

public abstract class RealmObjectSchema {
    abstract void add(Property property);
}
