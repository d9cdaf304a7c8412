// A plain in-memory stand-in for Realm's Property (the real engine is a native library that
// cannot run on the JVM here); holds nothing.
package io.realm;

class Property {
    Property(String name, RealmFieldType type, boolean isPrimary, boolean isIndexed, boolean isRequired) {
    }

    Property(String name, RealmFieldType type, RealmObjectSchema linkedTo) {
    }
}
