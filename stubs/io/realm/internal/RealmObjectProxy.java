// A plain in-memory stand-in for Realm's RealmObjectProxy (the real engine is a native library
// that cannot run on the JVM here).
package io.realm.internal;

import io.realm.ProxyState;
import io.realm.RealmModel;

public interface RealmObjectProxy {

    void realm$injectObjectContext();

    ProxyState realmGet$proxyState();

    class CacheData<E extends RealmModel> {
        public int minDepth;
        public final E object;

        public CacheData(int minDepth, E object) {
            this.minDepth = minDepth;
            this.object = object;
        }
    }
}
