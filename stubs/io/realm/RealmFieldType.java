// A plain in-memory stand-in for Realm's RealmFieldType (the real engine is a native library that
// cannot run on the JVM here); only the types the generated proxies name.
package io.realm;

public enum RealmFieldType {
    INTEGER, BOOLEAN, STRING, LIST
}
