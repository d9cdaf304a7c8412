// A plain in-memory stand-in for Realm's Realm (the real engine is a native library that cannot
// run on the JVM here). The store keeps the app's plain model objects themselves.
package io.realm;

import android.content.Context;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

import io.realm.internal.Table;

public class Realm extends BaseRealm {

    public interface Transaction {
        void execute(Realm realm);
    }

    private static Context application;
    private static Realm defaultRealm;

    private final List<RealmModel> objects = new ArrayList<RealmModel>();
    private boolean inTransaction;
    RealmSchema schema; // named by the generated proxies only; nothing backs it here

    private Realm() {
    }

    /** Opens an empty store the first time an application object is given (a fresh install). */
    public static synchronized void init(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (app != application) {
            application = app;
            defaultRealm = new Realm();
        }
    }

    public static synchronized Realm getDefaultInstance() {
        if (defaultRealm == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        }
        return defaultRealm;
    }

    /** Every caller shares the one in-memory store, which holds nothing native to release. */
    public void close() {
    }

    /** Runs the block; objects it stored are dropped again if it throws. */
    public synchronized void executeTransaction(Transaction transaction) {
        if (inTransaction) {
            throw new IllegalStateException("The Realm is already in a write transaction.");
        }
        int before = objects.size();
        boolean done = false;
        inTransaction = true;
        try {
            transaction.execute(this);
            done = true;
        } finally {
            inTransaction = false;
            if (!done) {
                // Only objects added in the block are dropped; Realm also undoes field changes,
                // which stay here.
                objects.subList(before, objects.size()).clear();
            }
        }
    }

    /** A new stored instance whose RealmList fields are empty lists. */
    public synchronized <E extends RealmModel> E createObject(Class<E> clazz) {
        checkInTransaction();
        try {
            Constructor<E> constructor = clazz.getDeclaredConstructor();
            constructor.setAccessible(true);
            E object = constructor.newInstance();
            for (Class<?> k = clazz; k != null && k != RealmObject.class; k = k.getSuperclass()) {
                for (Field field : k.getDeclaredFields()) {
                    if (field.getType() == RealmList.class && !Modifier.isStatic(field.getModifiers())) {
                        field.setAccessible(true);
                        field.set(object, new RealmList<RealmModel>());
                    }
                }
            }
            objects.add(object);
            return object;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Could not create an instance of " + clazz.getName(), e);
        }
    }

    /** Stores the object itself (once) and returns it. */
    public synchronized <E extends RealmModel> E copyToRealm(E object) {
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        }
        checkInTransaction();
        for (RealmModel stored : objects) {
            if (stored == object) {
                return object;
            }
        }
        objects.add(object);
        return object;
    }

    /**
     * No thread check here; Realm throws when an instance is used off its own thread.
     */
    public synchronized <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        List<E> matches = new ArrayList<E>();
        for (RealmModel stored : objects) {
            if (stored.getClass() == clazz) {
                matches.add(clazz.cast(stored));
            }
        }
        return new RealmQuery<E>(clazz, matches);
    }

    <E extends RealmModel> E createObjectInternal(Class<E> clazz, boolean acceptDefaultValue, List<String> excludeFields) {
        throw new UnsupportedOperationException("No Realm engine here");
    }

    Table getTable(Class<? extends RealmModel> clazz) {
        throw new UnsupportedOperationException("No Realm engine here");
    }

    private void checkInTransaction() {
        if (!inTransaction) {
            throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
        }
    }
}
