/*
 * Sets up the DBWicket schema and table, which have a nullable runs string and non-null ballsFaced
 * int and out boolean columns. It also moves DBWicket values between JSON, unmanaged objects and a
 * realm. A JSON object is written into a managed row that is created first. A JSON stream fills an
 * unmanaged object, and copyToRealm copies it in only at the end. copyOrUpdate and copy share one
 * cache keyed by source object, so each source yields one managed copy per pass. insert writes
 * straight to the native table and records row indices in its own cache. createDetachedCopy goes
 * the other way and records the shallowest depth at which each object was reached.
 */
package io.realm;


import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;
import io.realm.internal.ColumnInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.SharedRealm;
import io.realm.internal.Table;
import java.io.IOException;
import java.util.Collections;
import java.util.Map;
import learn.in.playgames.realm.DBWicket;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Class-level statics for DBWicket that DBGamesRealmProxy links to when it follows the myWickets
 * and oppWickets lists: schema and table set-up, JSON import, copying into a realm, bulk insert
 * and detached copies. The per-row accessors are not part of this file.
 */
@SuppressWarnings("all")
public class DBWicketRealmProxy {

    /**
     * Column indices for the three DBWicket fields in the open table.
     */
    static final class DBWicketColumnInfo extends ColumnInfo
            implements Cloneable {

        /**
         * Column positions that the insert path passes to the native setters; they are filled from
         * the open table, not fixed here.
         */
        public long runsIndex;
        public long ballsFacedIndex;
        public long outIndex;

        @Override
        public final void copyColumnInfoFrom(ColumnInfo other) {
            // The cast throws ClassCastException unless the other info describes the same class.
            final DBWicketColumnInfo otherInfo = (DBWicketColumnInfo) other;
            this.runsIndex = otherInfo.runsIndex;
            this.ballsFacedIndex = otherInfo.ballsFacedIndex;
            this.outIndex = otherInfo.outIndex;

            // The name-to-index map comes along with the three fields, so both lookups stay in
            // step after the copy.
            setIndicesMap(otherInfo.getIndicesMap());
        }

    }

    /**
     * Idempotent: an existing DBWicket schema is returned as is, without comparing its properties
     * to the three below.
     */
    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
        if (!realmSchema.contains("DBWicket")) {
            RealmObjectSchema realmObjectSchema = realmSchema.create("DBWicket");
            // runs is the only property allowed to hold null, which matches the JSON readers
            // below: a null runs is stored, while a null ballsFaced or out throws.
            realmObjectSchema.add(new Property("runs", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("ballsFaced", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("out", RealmFieldType.BOOLEAN, false, false, true));
            return realmObjectSchema;
        }
        return realmSchema.get("DBWicket");
    }

    /**
     * The table name is the class name with the "class_" prefix; an existing table is reused
     * without checking its columns.
     */
    public static Table initTable(SharedRealm sharedRealm) {
        if (!sharedRealm.hasTable("class_DBWicket")) {
            Table table = sharedRealm.getTable("class_DBWicket");
            // The third argument marks the column nullable: true only for runs.
            table.addColumn(RealmFieldType.STRING, "runs", true);
            table.addColumn(RealmFieldType.INTEGER, "ballsFaced", false);
            table.addColumn(RealmFieldType.BOOLEAN, "out", false);
            table.setPrimaryKey("");
            return table;
        }
        return sharedRealm.getTable("class_DBWicket");
    }

    @SuppressWarnings("cast")
    public static DBWicket createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // The managed row exists before any field is read, so fields absent from the JSON keep the
        // row's default values.
        DBWicket obj = realm.createObjectInternal(DBWicket.class, true, Collections.<String>emptyList());
        final DBWicketRealmProxyInterface objProxy = (DBWicketRealmProxyInterface) obj;
        // has() and isNull() are checked separately: a missing key leaves runs untouched, while an
        // explicit JSON null sets it to null.
        if (json.has("runs")) {
            if (json.isNull("runs")) {
                objProxy.realmSet$runs(null);
            } else {
                objProxy.realmSet$runs((String) json.getString("runs"));
            }
        }
        // For the non-nullable fields an explicit null is rejected rather than turned into 0 or
        // false.
        if (json.has("ballsFaced")) {
            if (json.isNull("ballsFaced")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'ballsFaced' to null.");
            } else {
                objProxy.realmSet$ballsFaced((int) json.getInt("ballsFaced"));
            }
        }
        if (json.has("out")) {
            if (json.isNull("out")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'out' to null.");
            } else {
                objProxy.realmSet$out((boolean) json.getBoolean("out"));
            }
        }
        return obj;
    }

    @SuppressWarnings("cast")
    @TargetApi(11)
    public static DBWicket createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // The object stays unmanaged while it is being filled, so a throw part-way through leaves
        // nothing in the realm.
        final DBWicket obj = new DBWicket();
        final DBWicketRealmProxyInterface objProxy = (DBWicketRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("runs")) {
                // peek() looks at the next token without consuming it; the null still has to be
                // consumed with skipValue() to keep the reader positioned.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$runs(null);
                } else {
                    objProxy.realmSet$runs((String) reader.nextString());
                }
            } else if (name.equals("ballsFaced")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'ballsFaced' to null.");
                } else {
                    objProxy.realmSet$ballsFaced((int) reader.nextInt());
                }
            } else if (name.equals("out")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'out' to null.");
                } else {
                    objProxy.realmSet$out((boolean) reader.nextBoolean());
                }
            } else {
                // An unknown key has its whole value skipped, nested objects and arrays included,
                // so extra fields in the input are harmless.
                reader.skipValue();
            }
        }
        // endObject() must match the beginObject() above; trailing tokens inside the object would
        // make it throw.
        reader.endObject();
        // The filled object is copied in as a new row, and the managed copy is returned instead of
        // obj.
        return realm.copyToRealm(obj);
    }

    public static DBWicket copyOrUpdate(Realm realm, DBWicket object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // The thread check runs first, so an object from another thread is rejected even if it
        // lives in the same realm file.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().threadId != realm.threadId) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // An object that is already managed by a realm at the same path is returned itself, with
        // no copy made.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return object;
        }
        // A source object seen earlier in the same pass maps to the managed object already made,
        // so shared references stay shared.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (DBWicket) cachedRealmObject;
        } else {
            return copy(realm, object, update, cache);
        }
    }

    public static DBWicket copy(Realm realm, DBWicket newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // The cache lookup is repeated here because copy is also called directly, not only through
        // copyOrUpdate.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (DBWicket) cachedRealmObject;
        } else {
            DBWicket realmObject = realm.createObjectInternal(DBWicket.class, false, Collections.<String>emptyList());
            // The source is registered before its fields are set, so the mapping exists as soon as
            // the row does.
            cache.put(newObject, (RealmObjectProxy) realmObject);
            DBWicketRealmProxyInterface realmObjectSource = (DBWicketRealmProxyInterface) newObject;
            DBWicketRealmProxyInterface realmObjectCopy = (DBWicketRealmProxyInterface) realmObject;
            realmObjectCopy.realmSet$runs(realmObjectSource.realmGet$runs());
            realmObjectCopy.realmSet$ballsFaced(realmObjectSource.realmGet$ballsFaced());
            realmObjectCopy.realmSet$out(realmObjectSource.realmGet$out());
            return realmObject;
        }
    }

    /**
     * Returns the index of the written row; cache maps each written source object to its row.
     */
    public static long insert(Realm realm, DBWicket object, Map<RealmModel, Long> cache) {
        return insert(realm, object, cache, false);
    }

    public static long insertOrUpdate(Realm realm, DBWicket object, Map<RealmModel, Long> cache) {
        return insert(realm, object, cache, true);
    }

    /**
     * insertOrUpdate differs from insert only in writing a null runs value explicitly.
     */
    private static long insert(Realm realm, DBWicket object, Map<RealmModel, Long> cache, boolean update) {
        // An object already managed in this realm is not written again; its current row index is
        // returned.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(DBWicket.class);
        long tableNativePtr = table.getNativeTablePointer();
        DBWicketColumnInfo columnInfo = (DBWicketColumnInfo) realm.schema.getColumnInfo(DBWicket.class);
        // One empty row is appended and then filled column by column; its index is both cached and
        // returned.
        long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
        cache.put(object, rowIndex);
        String realmGet$runs = ((DBWicketRealmProxyInterface)object).realmGet$runs();
        // With runs null, insert leaves the new row's default in place, while insertOrUpdate
        // (update true) writes the null explicitly.
        if (realmGet$runs != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.runsIndex, rowIndex, realmGet$runs, false);
        } else if (update) {
            Table.nativeSetNull(tableNativePtr, columnInfo.runsIndex, rowIndex, false);
        }
        // The int ballsFaced is widened to long for the native integer setter; out is written as a
        // boolean.
        Table.nativeSetLong(tableNativePtr, columnInfo.ballsFacedIndex, rowIndex, ((DBWicketRealmProxyInterface)object).realmGet$ballsFaced(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.outIndex, rowIndex, ((DBWicketRealmProxyInterface)object).realmGet$out(), false);
        return rowIndex;
    }

    public static DBWicket createDetachedCopy(DBWicket realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Depth limit: with maxDepth 0, the top object (currentDepth 0) is copied, while anything
        // reached at depth 1 returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        DBWicket unmanagedObject;
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        if (cachedObject != null) {
            // A cached copy reached at depth 2 and met again at depth 3 is reused as is; met at
            // depth 1, it is refilled and its minDepth drops to 1.
            if (currentDepth >= cachedObject.minDepth) {
                return (DBWicket)cachedObject.object;
            }
            unmanagedObject = (DBWicket) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        } else {
            unmanagedObject = new DBWicket();
            // The cache entry is added before the fields are copied and records the depth at which
            // the object was first reached.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        DBWicketRealmProxyInterface unmanagedCopy = (DBWicketRealmProxyInterface) unmanagedObject;
        DBWicketRealmProxyInterface realmSource = (DBWicketRealmProxyInterface) realmObject;
        unmanagedCopy.realmSet$runs(realmSource.realmGet$runs());
        unmanagedCopy.realmSet$ballsFaced(realmSource.realmGet$ballsFaced());
        unmanagedCopy.realmSet$out(realmSource.realmGet$out());
        return unmanagedObject;
    }

}
