// A plain in-memory stand-in for Realm's RealmSchema (the real engine is a native library that
// cannot run on the JVM here); never instantiated.
package io.realm;

import io.realm.internal.ColumnInfo;

public abstract class RealmSchema {
    public abstract boolean contains(String className);
    public abstract RealmObjectSchema create(String className);
    public abstract RealmObjectSchema get(String className);
    abstract ColumnInfo getColumnInfo(Class<? extends RealmModel> clazz);
}
