// A plain in-memory stand-in for Realm's RealmList (the real engine is a native library that
// cannot run on the JVM here): a plain list.
package io.realm;

import java.util.ArrayList;

import io.realm.internal.LinkView;

public class RealmList<E extends RealmModel> extends ArrayList<E> {

    public RealmList() {
    }

    /**
     * Ignores its arguments, so unlike Realm's, this list stays unmanaged.
     */
    RealmList(Class<E> clazz, LinkView linkView, BaseRealm realm) {
    }

    public boolean isManaged() {
        return false;
    }
}
