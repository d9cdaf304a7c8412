// A plain in-memory stand-in for Realm's Row (the real engine is a native library that cannot run
// on the JVM here); nothing implements it.
package io.realm.internal;

public interface Row {
    long getIndex();
    Table getTable();
    long getLong(long columnIndex);
    void setLong(long columnIndex, long value);
    boolean getBoolean(long columnIndex);
    void setBoolean(long columnIndex, boolean value);
    String getString(long columnIndex);
    void setString(long columnIndex, String value);
    void setNull(long columnIndex);
    LinkView getLinkList(long columnIndex);
}
