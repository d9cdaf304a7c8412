// A plain in-memory stand-in for Realm's RealmQuery (the real engine is a native library that
// cannot run on the JVM here): filters the stored objects of one class, fields read by name.
package io.realm;

import java.lang.reflect.Field;
import java.util.Iterator;
import java.util.List;

/**
 * Filters one class's objects in place: each equalTo drops entries whose field, found by
 * reflection up the superclass chain, differs, with numbers compared as longs; Realm instead runs
 * queries lazily in its native engine.
 */
public class RealmQuery<E extends RealmModel> {

    private final Class<E> clazz;
    private final List<E> matches;

    RealmQuery(Class<E> clazz, List<E> matches) {
        this.clazz = clazz;
        this.matches = matches;
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return filter(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Long value) {
        return filter(fieldName, value);
    }

    public long count() {
        return matches.size();
    }

    public RealmResults<E> findAll() {
        return new RealmResults<E>(matches);
    }

    public E findFirst() {
        return matches.isEmpty() ? null : matches.get(0);
    }

    private RealmQuery<E> filter(String fieldName, Object value) {
        Field field = field(fieldName);
        try {
            for (Iterator<E> it = matches.iterator(); it.hasNext(); ) {
                Object v = field.get(it.next());
                boolean same = v instanceof Number && value instanceof Number
                        ? ((Number) v).longValue() == ((Number) value).longValue()
                        : v == null ? value == null : v.equals(value);
                if (!same) {
                    it.remove();
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return this;
    }

    private Field field(String fieldName) {
        for (Class<?> k = clazz; k != null; k = k.getSuperclass()) {
            try {
                Field field = k.getDeclaredField(fieldName);
                field.setAccessible(true);
                return field;
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        throw new IllegalArgumentException("Invalid field name: '" + fieldName + "'");
    }
}
