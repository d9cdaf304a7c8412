// A plain in-memory stand-in for Realm's Table (the real engine is a native library that cannot
// run on the JVM here); never instantiated, and the native calls throw.
package io.realm.internal;

import io.realm.RealmFieldType;

/**
 * Declares the table operations as abstract methods, while each static native method throws
 * UnsupportedOperationException instead of writing to a native table as Realm's does, so any call
 * to one fails at run time.
 */
public abstract class Table {

    public abstract String getName();
    public abstract long getNativeTablePointer();
    public abstract long getColumnCount();
    public abstract String getColumnName(long columnIndex);
    public abstract RealmFieldType getColumnType(long columnIndex);
    public abstract boolean isColumnNullable(long columnIndex);
    public abstract long addColumn(RealmFieldType type, String name, boolean isNullable);
    public abstract long addColumnLink(RealmFieldType type, String name, Table target);
    public abstract Table getLinkTarget(long columnIndex);
    public abstract boolean hasSameSchema(Table table);
    public abstract boolean hasPrimaryKey();
    public abstract long getPrimaryKey();
    public abstract void setPrimaryKey(String columnName);
    public abstract void setLong(long columnIndex, long rowIndex, long value, boolean isDefault);
    public abstract void setBoolean(long columnIndex, long rowIndex, boolean value, boolean isDefault);
    public abstract void setString(long columnIndex, long rowIndex, String value, boolean isDefault);
    public abstract void setNull(long columnIndex, long rowIndex, boolean isDefault);

    public static long nativeAddEmptyRow(long nativeTablePtr, long rows) {
        throw new UnsupportedOperationException("No Realm engine here");
    }

    public static long nativeGetLinkView(long nativeTablePtr, long columnIndex, long rowIndex) {
        throw new UnsupportedOperationException("No Realm engine here");
    }

    public static void nativeSetLong(long nativeTablePtr, long columnIndex, long rowIndex, long value, boolean isDefault) {
        throw new UnsupportedOperationException("No Realm engine here");
    }

    public static void nativeSetBoolean(long nativeTablePtr, long columnIndex, long rowIndex, boolean value, boolean isDefault) {
        throw new UnsupportedOperationException("No Realm engine here");
    }

    public static void nativeSetString(long nativeTablePtr, long columnIndex, long rowIndex, String value, boolean isDefault) {
        throw new UnsupportedOperationException("No Realm engine here");
    }

    public static void nativeSetNull(long nativeTablePtr, long columnIndex, long rowIndex, boolean isDefault) {
        throw new UnsupportedOperationException("No Realm engine here");
    }
}
