// A plain in-memory stand-in for Realm's LinkView (the real engine is a native library that cannot
// run on the JVM here); never instantiated.
package io.realm.internal;

public abstract class LinkView {

    public abstract void add(long rowIndex);

    public abstract void clear();

    public static void nativeAdd(long nativeLinkViewPtr, long rowIndex) {
        throw new UnsupportedOperationException("No Realm engine here");
    }

    public static void nativeClear(long nativeLinkViewPtr) {
        throw new UnsupportedOperationException("No Realm engine here");
    }
}
