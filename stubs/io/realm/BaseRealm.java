// A plain in-memory stand-in for Realm's BaseRealm (the real engine is a native library that
// cannot run on the JVM here); only what the generated proxies name.
package io.realm;

import java.util.List;

import io.realm.internal.ColumnInfo;
import io.realm.internal.Row;

public abstract class BaseRealm {

    static final ThreadLocal<RealmObjectContext> objectContext = new ThreadLocal<RealmObjectContext>();

    final long threadId = Thread.currentThread().getId();

    public String getPath() {
        // Null here; Realm gives the file's path.
        return null;
    }

    protected void checkIfValid() {
    }

    abstract static class RealmObjectContext {
        abstract BaseRealm getRealm();
        abstract Row getRow();
        abstract ColumnInfo getColumnInfo();
        abstract boolean getAcceptDefaultValue();
        abstract List<String> getExcludeFields();
    }
}
