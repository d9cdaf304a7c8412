// A plain in-memory stand-in for Realm's ColumnInfo (the real engine is a native library that
// cannot run on the JVM here).
package io.realm.internal;

import java.util.Map;

public abstract class ColumnInfo implements Cloneable {

    private Map<String, Long> indicesMap;

    /**
     * Always throws here; Realm looks up the column index.
     */
    protected final long getValidColumnIndex(String realmPath, Table table, String className, String columnName) {
        throw new UnsupportedOperationException("No Realm engine here");
    }

    public Map<String, Long> getIndicesMap() {
        return indicesMap;
    }

    protected final void setIndicesMap(Map<String, Long> indicesMap) {
        this.indicesMap = indicesMap;
    }

    public abstract void copyColumnInfoFrom(ColumnInfo other);

    @Override
    protected ColumnInfo clone() {
        try {
            return (ColumnInfo) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new UnsupportedOperationException(e);
        }
    }
}
