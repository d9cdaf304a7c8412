// A plain in-memory stand-in for Realm's RealmResults (the real engine is a native library that
// cannot run on the JVM here): a list of the objects a query found.
package io.realm;

import java.util.ArrayList;
import java.util.Collection;

public class RealmResults<E extends RealmModel> extends ArrayList<E> {

    RealmResults(Collection<E> found) {
        super(found);
    }
}
