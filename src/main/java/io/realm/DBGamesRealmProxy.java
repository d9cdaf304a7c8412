/*
 * Maps the DBGames model onto a Realm table of twelve columns: two integers, five nullable
 * strings, three booleans and two lists linking to DBWicket rows. Each proxy wraps one table row
 * through a ProxyState, and every getter and setter reads or writes that row by the column indices
 * held in DBGamesColumnInfo. Static helpers build the schema and the table, check an existing
 * table against the expected layout, and move objects in and out of the Realm: from JSON, by
 * copying unmanaged objects, by raw native inserts, and by detaching managed ones. Work on the
 * wicket lists goes to DBWicketRealmProxy and passes along a shared cache, so a source object
 * reached twice in one operation maps to a single row or copy.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.LinkView;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.SharedRealm;
import io.realm.internal.Table;
import io.realm.log.RealmLog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import learn.in.playgames.realm.DBGames;
import learn.in.playgames.realm.DBWicket;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("all")
public class DBGamesRealmProxy extends DBGames
        implements RealmObjectProxy, DBGamesRealmProxyInterface {

    /**
     * Holds the column index of each DBGames field in one table, so accessors can reach a column
     * without a name lookup. A snapshot can be taken with clone, and copyColumnInfoFrom later
     * writes another instance's indices back into this one.
     */
    static final class DBGamesColumnInfo extends ColumnInfo
            implements Cloneable {

        /**
         * Each index below is a column position in the class_DBGames table, resolved by field name
         * in the constructor; the indices stay as they are until copyColumnInfoFrom overwrites
         * them.
         */
        public long modeIndex;
        public long playedOnIndex;
        public long myNameIndex;
        public long oppponentNameIndex;
        public long resultIndex;
        public long myScoreIndex;
        public long oppScoreIndex;
        public long myWicketsIndex;
        public long oppWicketsIndex;
        public long battingFirstIndex;
        public long tossIndex;
        public long tossWonIndex;

        /**
         * Resolves every field name to its column index through getValidColumnIndex, passing the
         * Realm path and class name along with the column name. The same name-to-index pairs are
         * collected in a map sized for twelve entries, one per field.
         */
        DBGamesColumnInfo(String path, Table table) {
            Map<String, Long> indicesMap = new HashMap<String, Long>(12);
            this.modeIndex = getValidColumnIndex(path, table, "DBGames", "mode");
            indicesMap.put("mode", this.modeIndex);
            this.playedOnIndex = getValidColumnIndex(path, table, "DBGames", "playedOn");
            indicesMap.put("playedOn", this.playedOnIndex);
            this.myNameIndex = getValidColumnIndex(path, table, "DBGames", "myName");
            indicesMap.put("myName", this.myNameIndex);
            this.oppponentNameIndex = getValidColumnIndex(path, table, "DBGames", "oppponentName");
            indicesMap.put("oppponentName", this.oppponentNameIndex);
            this.resultIndex = getValidColumnIndex(path, table, "DBGames", "result");
            indicesMap.put("result", this.resultIndex);
            this.myScoreIndex = getValidColumnIndex(path, table, "DBGames", "myScore");
            indicesMap.put("myScore", this.myScoreIndex);
            this.oppScoreIndex = getValidColumnIndex(path, table, "DBGames", "oppScore");
            indicesMap.put("oppScore", this.oppScoreIndex);
            this.myWicketsIndex = getValidColumnIndex(path, table, "DBGames", "myWickets");
            indicesMap.put("myWickets", this.myWicketsIndex);
            this.oppWicketsIndex = getValidColumnIndex(path, table, "DBGames", "oppWickets");
            indicesMap.put("oppWickets", this.oppWicketsIndex);
            this.battingFirstIndex = getValidColumnIndex(path, table, "DBGames", "battingFirst");
            indicesMap.put("battingFirst", this.battingFirstIndex);
            this.tossIndex = getValidColumnIndex(path, table, "DBGames", "toss");
            indicesMap.put("toss", this.tossIndex);
            this.tossWonIndex = getValidColumnIndex(path, table, "DBGames", "tossWon");
            indicesMap.put("tossWon", this.tossWonIndex);

            // Handing the map to the base class keeps name-based lookups in step with the typed
            // index fields filled above.
            setIndicesMap(indicesMap);
        }

        @Override
        public final void copyColumnInfoFrom(ColumnInfo other) {
            // The cast requires other to be a DBGamesColumnInfo; any other ColumnInfo subtype
            // throws ClassCastException before anything is copied. All twelve indices and the map
            // are copied together, so the typed fields and the map never disagree.
            final DBGamesColumnInfo otherInfo = (DBGamesColumnInfo) other;
            this.modeIndex = otherInfo.modeIndex;
            this.playedOnIndex = otherInfo.playedOnIndex;
            this.myNameIndex = otherInfo.myNameIndex;
            this.oppponentNameIndex = otherInfo.oppponentNameIndex;
            this.resultIndex = otherInfo.resultIndex;
            this.myScoreIndex = otherInfo.myScoreIndex;
            this.oppScoreIndex = otherInfo.oppScoreIndex;
            this.myWicketsIndex = otherInfo.myWicketsIndex;
            this.oppWicketsIndex = otherInfo.oppWicketsIndex;
            this.battingFirstIndex = otherInfo.battingFirstIndex;
            this.tossIndex = otherInfo.tossIndex;
            this.tossWonIndex = otherInfo.tossWonIndex;

            setIndicesMap(otherInfo.getIndicesMap());
        }

        @Override
        public final DBGamesColumnInfo clone() {
            // Narrows the superclass clone result to DBGamesColumnInfo, so callers get the typed
            // index fields without a cast of their own.
            return (DBGamesColumnInfo) super.clone();
        }

    }
    /**
     * Set in realm$injectObjectContext from the object context; every accessor reads its indices,
     * so it must be set before any getter or setter runs.
     */
    private DBGamesColumnInfo columnInfo;
    /**
     * Connects this proxy to its Realm and row, and records whether construction is still under
     * way, which switches the setters between their two modes.
     */
    private ProxyState<DBGames> proxyState;
    /**
     * Wrapper over the myWickets link list, built on the first getter call and then returned again
     * by later calls.
     */
    private RealmList<DBWicket> myWicketsRealmList;
    /**
     * Same kind of cached wrapper as myWicketsRealmList, kept separately for the oppWickets
     * column.
     */
    private RealmList<DBWicket> oppWicketsRealmList;
    /**
     * Field names in the same order as the schema properties and table columns are declared
     * further down; handed out read-only by getFieldNames.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("mode");
        fieldNames.add("playedOn");
        fieldNames.add("myName");
        fieldNames.add("oppponentName");
        fieldNames.add("result");
        fieldNames.add("myScore");
        fieldNames.add("oppScore");
        fieldNames.add("myWickets");
        fieldNames.add("oppWickets");
        fieldNames.add("battingFirst");
        fieldNames.add("toss");
        fieldNames.add("tossWon");
        // Wrapped as unmodifiable, so callers of getFieldNames cannot change the one shared list.
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * The body dereferences proxyState, so realm$injectObjectContext must already have run during
     * construction; because the field has no initializer, a value set before this body runs is
     * kept. Once construction is marked finished, setters stop using their construction-time
     * branch.
     */
    DBGamesRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Returns early when the state is already present, so a second call keeps the first Realm,
        // row and column info.
        if (this.proxyState != null) {
            return;
        }

        // Copies realm, row, column info, the default-value flag and the excluded field names from
        // BaseRealm.objectContext, so that context must be filled before this proxy is built.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (DBGamesColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<DBGames>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Reads the INTEGER column as a long and narrows it to int; a stored value outside the int
     * range wraps, for example 4294967297 comes back as 1.
     */
    @SuppressWarnings("cast")
    public int realmGet$mode() {
        // Each getter checks the Realm with checkIfValid before touching the row, so an unusable
        // Realm fails here instead of during the row read.
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.modeIndex);
    }

    /**
     * Setters have two modes. While the proxy is under construction a value reaches the row only
     * if the context accepts default values, and it is written through the Table with a trailing
     * true argument; after construction the Realm is checked and the row is written directly.
     */
    public void realmSet$mode(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                // When default values are not accepted, values assigned during construction are
                // dropped here and never reach the row.
                return;
            }
            final Row row = proxyState.getRow$realm();
            // Under construction the write goes through row.getTable() with the row index rather
            // than through the Row, and the method returns without the checkIfValid call used
            // after construction.
            row.getTable().setLong(columnInfo.modeIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // The int widens to long with no loss, so every int value stored here reads back unchanged
        // through realmGet$mode.
        proxyState.getRow$realm().setLong(columnInfo.modeIndex, (long) value);
    }

    /**
     * Stored and returned as a full long, so unlike mode nothing is narrowed on the way out.
     */
    public long realmGet$playedOn() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.playedOnIndex);
    }

    public void realmSet$playedOn(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.playedOnIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.playedOnIndex, (long) value);
    }

    @SuppressWarnings("cast")
    public String realmGet$myName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.myNameIndex);
    }

    public void realmSet$myName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // Null has to go through setNull because setString takes a value; the column is
            // nullable, so null is a valid stored state here.
            if (value == null) {
                row.getTable().setNull(columnInfo.myNameIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.myNameIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // The same null split applies after construction: setNull for null, setString otherwise.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.myNameIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.myNameIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$oppponentName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.oppponentNameIndex);
    }

    public void realmSet$oppponentName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.oppponentNameIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.oppponentNameIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.oppponentNameIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.oppponentNameIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$result() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.resultIndex);
    }

    public void realmSet$result(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.resultIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.resultIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.resultIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.resultIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$myScore() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.myScoreIndex);
    }

    public void realmSet$myScore(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.myScoreIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.myScoreIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.myScoreIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.myScoreIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$oppScore() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.oppScoreIndex);
    }

    public void realmSet$oppScore(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.oppScoreIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.oppScoreIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.oppScoreIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.oppScoreIndex, value);
        }
    }

    /**
     * The first call wraps the row's LinkView for myWickets in a RealmList tied to this Realm and
     * stores it in myWicketsRealmList; later calls skip the LinkView lookup entirely.
     */
    public RealmList<DBWicket> realmGet$myWickets() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (myWicketsRealmList != null) {
            return myWicketsRealmList;
        } else {
            LinkView linkView = proxyState.getRow$realm().getLinkList(columnInfo.myWicketsIndex);
            myWicketsRealmList = new RealmList<DBWicket>(DBWicket.class, linkView, proxyState.getRealm$realm());
            return myWicketsRealmList;
        }
    }

    /**
     * Replaces the whole myWickets link list with value. During construction it returns early
     * unless default values are accepted and myWickets is not among the excluded fields; an
     * unmanaged list is then rebuilt with its unmanaged elements copied into this Realm, and
     * control falls through to the shared code below instead of returning.
     */
    public void realmSet$myWickets(RealmList<DBWicket> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // createOrUpdateUsingJsonObject puts myWickets in the excluded fields when the JSON
            // has that key, so the list is filled later from the JSON array and not here.
            if (proxyState.getExcludeFields$realm().contains("myWickets")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<DBWicket> original = value;
                // A fresh list is built instead of editing original, so the caller's list keeps
                // its unmanaged elements; null and already managed elements are carried over as
                // they are.
                value = new RealmList<DBWicket>();
                for (DBWicket item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        LinkView links = proxyState.getRow$realm().getLinkList(columnInfo.myWicketsIndex);
        // Existing links are removed first, so a null value leaves an empty list and a non-null
        // value replaces the content rather than appending, e.g. three links and a value of two
        // elements end as two links.
        links.clear();
        if (value == null) {
            return;
        }
        for (RealmModel linkedObject : (RealmList<? extends RealmModel>) value) {
            // Elements are checked one at a time after the clear, so an element that fails part
            // way through throws with the earlier elements already linked.
            if (!(RealmObject.isManaged(linkedObject) && RealmObject.isValid(linkedObject))) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            // Compares Realm instances by identity, so an object from a different Realm instance
            // is rejected even when both instances open the same file.
            if (((RealmObjectProxy)linkedObject).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            // Only the target row index is stored in the link list; the wicket object itself is
            // not kept.
            links.add(((RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    /**
     * Same lazy build as realmGet$myWickets, with its own cache field so the two lists never share
     * a wrapper.
     */
    public RealmList<DBWicket> realmGet$oppWickets() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (oppWicketsRealmList != null) {
            return oppWicketsRealmList;
        } else {
            LinkView linkView = proxyState.getRow$realm().getLinkList(columnInfo.oppWicketsIndex);
            oppWicketsRealmList = new RealmList<DBWicket>(DBWicket.class, linkView, proxyState.getRealm$realm());
            return oppWicketsRealmList;
        }
    }

    /**
     * Mirrors realmSet$myWickets for the oppWickets column, using oppWickets as its name in the
     * excluded fields.
     */
    public void realmSet$oppWickets(RealmList<DBWicket> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("oppWickets")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<DBWicket> original = value;
                value = new RealmList<DBWicket>();
                for (DBWicket item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        LinkView links = proxyState.getRow$realm().getLinkList(columnInfo.oppWicketsIndex);
        // As with myWickets, clearing first means a null value empties the list and a non-null one
        // replaces it.
        links.clear();
        if (value == null) {
            return;
        }
        for (RealmModel linkedObject : (RealmList<? extends RealmModel>) value) {
            if (!(RealmObject.isManaged(linkedObject) && RealmObject.isValid(linkedObject))) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            if (((RealmObjectProxy)linkedObject).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            links.add(((RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    /**
     * Boolean columns are non-nullable, so the getter always returns a plain true or false.
     */
    public boolean realmGet$battingFirst() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.battingFirstIndex);
    }

    /**
     * Same two-mode setter as the numeric fields, writing a boolean column.
     */
    public void realmSet$battingFirst(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.battingFirstIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.battingFirstIndex, (boolean) value);
    }

    public boolean realmGet$toss() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.tossIndex);
    }

    public void realmSet$toss(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.tossIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.tossIndex, (boolean) value);
    }

    public boolean realmGet$tossWon() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.tossWonIndex);
    }

    public void realmSet$tossWon(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.tossWonIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.tossWonIndex, (boolean) value);
    }

    /**
     * Registers DBGames in the schema only when absent and otherwise returns the existing entry
     * unchanged, so repeated calls add nothing. Properties are added in the same order as
     * FIELD_NAMES; the last flag is true for the integer and boolean fields and false for the
     * strings, matching the nullability that validateTable enforces.
     */
    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
        final RealmObjectSchema realmObjectSchema;
        if (!realmSchema.contains("DBGames")) {
            realmObjectSchema = realmSchema.create("DBGames");
            realmObjectSchema.add(new Property("mode", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("playedOn", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("myName", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("oppponentName", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("result", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("myScore", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("oppScore", RealmFieldType.STRING, false, false, false));
            // A LIST property needs its target schema to exist, so DBWicket is registered on
            // demand before the link property is added.
            if (!realmSchema.contains("DBWicket")) {
                DBWicketRealmProxy.createRealmObjectSchema(realmSchema);
            }
            // The list property is bound to the DBWicket schema entry fetched by name, which the
            // check just above ensures is present.
            realmObjectSchema.add(new Property("myWickets", RealmFieldType.LIST, realmSchema.get("DBWicket")));
            if (!realmSchema.contains("DBWicket")) {
                DBWicketRealmProxy.createRealmObjectSchema(realmSchema);
            }
            realmObjectSchema.add(new Property("oppWickets", RealmFieldType.LIST, realmSchema.get("DBWicket")));
            realmObjectSchema.add(new Property("battingFirst", RealmFieldType.BOOLEAN, false, false, true));
            realmObjectSchema.add(new Property("toss", RealmFieldType.BOOLEAN, false, false, true));
            realmObjectSchema.add(new Property("tossWon", RealmFieldType.BOOLEAN, false, false, true));
        } else {
            realmObjectSchema = realmSchema.get("DBGames");
        }
        return realmObjectSchema;
    }

    /**
     * Creates class_DBGames and its columns only when the table is missing; an existing table is
     * returned as is, with no column checks, which are left to validateTable.
     */
    public static Table initTable(SharedRealm sharedRealm) {
        final Table table;
        if (!sharedRealm.hasTable("class_DBGames")) {
            table = sharedRealm.getTable("class_DBGames");
            table.addColumn(RealmFieldType.INTEGER, "mode", false);
            table.addColumn(RealmFieldType.INTEGER, "playedOn", false);
            // The third argument is the nullable flag: false for the integer and boolean columns,
            // true for the five string columns, as validateTable later requires.
            table.addColumn(RealmFieldType.STRING, "myName", true);
            table.addColumn(RealmFieldType.STRING, "oppponentName", true);
            table.addColumn(RealmFieldType.STRING, "result", true);
            table.addColumn(RealmFieldType.STRING, "myScore", true);
            table.addColumn(RealmFieldType.STRING, "oppScore", true);
            // The link target table must exist before addColumnLink can reference it, so
            // DBWicket's table is created first when absent.
            if (!sharedRealm.hasTable("class_DBWicket")) {
                DBWicketRealmProxy.initTable(sharedRealm);
            }
            table.addColumnLink(RealmFieldType.LIST, "myWickets", sharedRealm.getTable("class_DBWicket"));
            if (!sharedRealm.hasTable("class_DBWicket")) {
                DBWicketRealmProxy.initTable(sharedRealm);
            }
            table.addColumnLink(RealmFieldType.LIST, "oppWickets", sharedRealm.getTable("class_DBWicket"));
            table.addColumn(RealmFieldType.BOOLEAN, "battingFirst", false);
            table.addColumn(RealmFieldType.BOOLEAN, "toss", false);
            table.addColumn(RealmFieldType.BOOLEAN, "tossWon", false);
            table.setPrimaryKey("");
        } else {
            table = sharedRealm.getTable("class_DBGames");
        }
        return table;
    }

    /**
     * Checks an existing class_DBGames table against this class and returns the resolved column
     * indices; any mismatch throws RealmMigrationNeededException with the Realm path. Checks run
     * in order: table present, column count, no primary key, then each field's presence, type and
     * nullability, and for the two lists their target table.
     */
    public static DBGamesColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (!sharedRealm.hasTable("class_DBGames")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'DBGames' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.getTable("class_DBGames");
        final long columnCount = table.getColumnCount();
        // Example: 11 columns always throw; 13 columns only log when allowExtraColumns is true and
        // throw otherwise; exactly 12 skip this block.
        if (columnCount != 12) {
            if (columnCount < 12) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is less than expected - expected 12 but was " + columnCount);
            }
            if (allowExtraColumns) {
                RealmLog.debug("Field count is more than expected - expected 12 but was %1$d", columnCount);
            } else {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is more than expected - expected 12 but was " + columnCount);
            }
        }
        // Name-to-type map of every column, extras included, so the checks below look fields up by
        // name whatever their position.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Built before the per-field checks because the nullability and link-target checks below
        // need the resolved indices.
        final DBGamesColumnInfo columnInfo = new DBGamesColumnInfo(sharedRealm.getPath(), table);

        // DBGames declares no primary key, so any primary key on the table is reported as one
        // removed from the class.
        if (table.hasPrimaryKey()) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary Key defined for field " + table.getColumnName(table.getPrimaryKey()) + " was removed.");
        }

        if (!columnTypes.containsKey("mode")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'mode' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("mode") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'mode' in existing Realm file.");
        }
        // Primitive field: the column must not be nullable, so a nullable INTEGER column is
        // rejected even though its type matches.
        if (table.isColumnNullable(columnInfo.modeIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'mode' does support null values in the existing Realm file. Use corresponding boxed type for field 'mode' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("playedOn")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'playedOn' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("playedOn") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'long' for field 'playedOn' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.playedOnIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'playedOn' does support null values in the existing Realm file. Use corresponding boxed type for field 'playedOn' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("myName")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'myName' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("myName") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'myName' in existing Realm file.");
        }
        // The string fields are the opposite case: the column must be nullable, and a non-nullable
        // string column is rejected.
        if (!table.isColumnNullable(columnInfo.myNameIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'myName' is required. Either set @Required to field 'myName' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("oppponentName")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'oppponentName' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("oppponentName") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'oppponentName' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.oppponentNameIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'oppponentName' is required. Either set @Required to field 'oppponentName' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("result")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'result' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("result") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'result' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.resultIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'result' is required. Either set @Required to field 'result' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("myScore")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'myScore' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("myScore") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'myScore' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.myScoreIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'myScore' is required. Either set @Required to field 'myScore' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("oppScore")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'oppScore' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("oppScore") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'oppScore' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.oppScoreIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'oppScore' is required. Either set @Required to field 'oppScore' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("myWickets")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'myWickets'");
        }
        if (columnTypes.get("myWickets") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'DBWicket' for field 'myWickets'");
        }
        // A list field also needs its target table to exist; hasSameSchema then compares the
        // column's link target with class_DBWicket.
        if (!sharedRealm.hasTable("class_DBWicket")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing class 'class_DBWicket' for field 'myWickets'");
        }
        final Table myWicketsTable = sharedRealm.getTable("class_DBWicket");
        if (!table.getLinkTarget(columnInfo.myWicketsIndex).hasSameSchema(myWicketsTable)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid RealmList type for field 'myWickets': '" + table.getLinkTarget(columnInfo.myWicketsIndex).getName() + "' expected - was '" + myWicketsTable.getName() + "'");
        }
        if (!columnTypes.containsKey("oppWickets")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'oppWickets'");
        }
        if (columnTypes.get("oppWickets") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'DBWicket' for field 'oppWickets'");
        }
        // The oppWickets check repeats the presence and link-target tests on its own column, so
        // each list column is validated on its own.
        if (!sharedRealm.hasTable("class_DBWicket")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing class 'class_DBWicket' for field 'oppWickets'");
        }
        final Table oppWicketsTable = sharedRealm.getTable("class_DBWicket");
        if (!table.getLinkTarget(columnInfo.oppWicketsIndex).hasSameSchema(oppWicketsTable)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid RealmList type for field 'oppWickets': '" + table.getLinkTarget(columnInfo.oppWicketsIndex).getName() + "' expected - was '" + oppWicketsTable.getName() + "'");
        }
        if (!columnTypes.containsKey("battingFirst")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'battingFirst' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("battingFirst") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'boolean' for field 'battingFirst' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.battingFirstIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'battingFirst' does support null values in the existing Realm file. Use corresponding boxed type for field 'battingFirst' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("toss")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'toss' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("toss") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'boolean' for field 'toss' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.tossIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'toss' does support null values in the existing Realm file. Use corresponding boxed type for field 'toss' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("tossWon")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'tossWon' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("tossWon") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'boolean' for field 'tossWon' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.tossWonIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'tossWon' does support null values in the existing Realm file. Use corresponding boxed type for field 'tossWon' or migrate using RealmObjectSchema.setNullable().");
        }
        // Reaching this point means all twelve expected fields passed; any extra columns allowed
        // above are left unchecked.
        return columnInfo;
    }

    /**
     * The table name carries the class_ prefix used by initTable and validateTable.
     */
    public static String getTableName() {
        return "class_DBGames";
    }

    /**
     * Returns the shared unmodifiable list, so every caller sees the same field order.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Creates a new managed DBGames and fills only the keys present in json; absent keys keep what
     * the row held at creation. The update flag is not applied to this object and only goes to
     * DBWicket for the list items.
     */
    @SuppressWarnings("cast")
    public static DBGames createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // List keys present in json are excluded at creation so the construction-time setters
        // leave those lists alone; they are set from the JSON arrays further down. Example: json
        // with only myWickets gives excludeFields ["myWickets"].
        final List<String> excludeFields = new ArrayList<String>(2);
        if (json.has("myWickets")) {
            excludeFields.add("myWickets");
        }
        if (json.has("oppWickets")) {
            excludeFields.add("oppWickets");
        }
        // The object is managed from here on, so each setter below writes straight to its row.
        DBGames obj = realm.createObjectInternal(DBGames.class, true, excludeFields);
        final DBGamesRealmProxyInterface objProxy = (DBGamesRealmProxyInterface) obj;
        if (json.has("mode")) {
            // JSON null on a primitive field throws IllegalArgumentException rather than storing a
            // zero.
            if (json.isNull("mode")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'mode' to null.");
            } else {
                objProxy.realmSet$mode((int) json.getInt("mode"));
            }
        }
        if (json.has("playedOn")) {
            if (json.isNull("playedOn")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'playedOn' to null.");
            } else {
                objProxy.realmSet$playedOn((long) json.getLong("playedOn"));
            }
        }
        // For string fields, a JSON null stores null; any other value is read with getString.
        if (json.has("myName")) {
            if (json.isNull("myName")) {
                objProxy.realmSet$myName(null);
            } else {
                objProxy.realmSet$myName((String) json.getString("myName"));
            }
        }
        if (json.has("oppponentName")) {
            if (json.isNull("oppponentName")) {
                objProxy.realmSet$oppponentName(null);
            } else {
                objProxy.realmSet$oppponentName((String) json.getString("oppponentName"));
            }
        }
        if (json.has("result")) {
            if (json.isNull("result")) {
                objProxy.realmSet$result(null);
            } else {
                objProxy.realmSet$result((String) json.getString("result"));
            }
        }
        if (json.has("myScore")) {
            if (json.isNull("myScore")) {
                objProxy.realmSet$myScore(null);
            } else {
                objProxy.realmSet$myScore((String) json.getString("myScore"));
            }
        }
        if (json.has("oppScore")) {
            if (json.isNull("oppScore")) {
                objProxy.realmSet$oppScore(null);
            } else {
                objProxy.realmSet$oppScore((String) json.getString("oppScore"));
            }
        }
        if (json.has("myWickets")) {
            if (json.isNull("myWickets")) {
                // A JSON null empties the list, because realmSet$myWickets with null only clears
                // the links.
                objProxy.realmSet$myWickets(null);
            } else {
                // Clears the current links, then creates or updates one DBWicket per array entry
                // and appends it, so the list ends with exactly the array's items in array order,
                // e.g. two entries give two links.
                objProxy.realmGet$myWickets().clear();
                JSONArray array = json.getJSONArray("myWickets");
                for (int i = 0; i < array.length(); i++) {
                    DBWicket item = DBWicketRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$myWickets().add(item);
                }
            }
        }
        if (json.has("oppWickets")) {
            if (json.isNull("oppWickets")) {
                objProxy.realmSet$oppWickets(null);
            } else {
                // Same clear-then-append handling for oppWickets, with each entry again passed to
                // DBWicket's JSON reader with the same update flag.
                objProxy.realmGet$oppWickets().clear();
                JSONArray array = json.getJSONArray("oppWickets");
                for (int i = 0; i < array.length(); i++) {
                    DBWicket item = DBWicketRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$oppWickets().add(item);
                }
            }
        }
        // Boolean fields follow the primitive rule: present and null throws, present and non-null
        // is written, absent is left alone.
        if (json.has("battingFirst")) {
            if (json.isNull("battingFirst")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'battingFirst' to null.");
            } else {
                objProxy.realmSet$battingFirst((boolean) json.getBoolean("battingFirst"));
            }
        }
        if (json.has("toss")) {
            if (json.isNull("toss")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'toss' to null.");
            } else {
                objProxy.realmSet$toss((boolean) json.getBoolean("toss"));
            }
        }
        if (json.has("tossWon")) {
            if (json.isNull("tossWon")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'tossWon' to null.");
            } else {
                objProxy.realmSet$tossWon((boolean) json.getBoolean("tossWon"));
            }
        }
        return obj;
    }

    /**
     * Reads fields into a new unmanaged DBGames and only copies it into the Realm at the end, so
     * nothing is written if parsing throws midway. Keys may come in any order, a repeated key
     * overwrites the earlier value, and keys this class does not know are skipped.
     */
    @SuppressWarnings("cast")
    @TargetApi(11)
    public static DBGames createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        final DBGames obj = new DBGames();
        final DBGamesRealmProxyInterface objProxy = (DBGamesRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("mode")) {
                if (reader.peek() == JsonToken.NULL) {
                    // The null token is consumed before throwing, so the reader is past the value
                    // when the exception leaves.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'mode' to null.");
                } else {
                    objProxy.realmSet$mode((int) reader.nextInt());
                }
            } else if (name.equals("playedOn")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'playedOn' to null.");
                } else {
                    objProxy.realmSet$playedOn((long) reader.nextLong());
                }
            } else if (name.equals("myName")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    // A JSON null on a string field sets null on the unmanaged object, which
                    // copyToRealm later carries into the row.
                    objProxy.realmSet$myName(null);
                } else {
                    objProxy.realmSet$myName((String) reader.nextString());
                }
            } else if (name.equals("oppponentName")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$oppponentName(null);
                } else {
                    objProxy.realmSet$oppponentName((String) reader.nextString());
                }
            } else if (name.equals("result")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$result(null);
                } else {
                    objProxy.realmSet$result((String) reader.nextString());
                }
            } else if (name.equals("myScore")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$myScore(null);
                } else {
                    objProxy.realmSet$myScore((String) reader.nextString());
                }
            } else if (name.equals("oppScore")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$oppScore(null);
                } else {
                    objProxy.realmSet$oppScore((String) reader.nextString());
                }
            } else if (name.equals("myWickets")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$myWickets(null);
                } else {
                    // An empty unmanaged list is set first so realmGet$myWickets has a list to
                    // append to while the array is read element by element.
                    objProxy.realmSet$myWickets(new RealmList<DBWicket>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        // Each array element is handed to DBWicket's stream reader, which is
                        // passed the same Realm.
                        DBWicket item = DBWicketRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$myWickets().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("oppWickets")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$oppWickets(null);
                } else {
                    // Same array handling as myWickets, filling a fresh list for oppWickets.
                    objProxy.realmSet$oppWickets(new RealmList<DBWicket>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        DBWicket item = DBWicketRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$oppWickets().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("battingFirst")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'battingFirst' to null.");
                } else {
                    objProxy.realmSet$battingFirst((boolean) reader.nextBoolean());
                }
            } else if (name.equals("toss")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'toss' to null.");
                } else {
                    objProxy.realmSet$toss((boolean) reader.nextBoolean());
                }
            } else if (name.equals("tossWon")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'tossWon' to null.");
                } else {
                    objProxy.realmSet$tossWon((boolean) reader.nextBoolean());
                }
            } else {
                // Names outside DBGames are skipped together with their value, nested objects or
                // arrays included.
                reader.skipValue();
            }
        }
        reader.endObject();
        // The managed copy returned by copyToRealm is what the caller gets; the unmanaged obj
        // built above is not returned.
        return realm.copyToRealm(obj);
    }

    /**
     * Returns a managed DBGames for object: object itself if it already belongs to a Realm at this
     * path, the cached copy if this operation already made one, otherwise a new copy from copy.
     */
    public static DBGames copyOrUpdate(Realm realm, DBGames object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // Checked first, so an object from another thread's Realm throws before the same-path
        // shortcut could hand it back.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().threadId != realm.threadId) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // Managed objects are matched by file path, so one from another Realm instance on the same
        // file is returned as is, not copied.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return object;
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to their managed copies within one copy operation, so an
        // object reached twice yields a single row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (DBGames) cachedRealmObject;
        } else {
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Creates a new row for the source, since nothing is looked up by key, and copies every field
     * through the accessor interfaces; lists are copied item by item in source order.
     */
    public static DBGames copy(Realm realm, DBGames newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (DBGames) cachedRealmObject;
        } else {
            DBGames realmObject = realm.createObjectInternal(DBGames.class, false, Collections.<String>emptyList());
            // The new copy is cached before the lists are walked, so any later lookup of this
            // source during the list copies finds this copy instead of creating another.
            cache.put(newObject, (RealmObjectProxy) realmObject);
            DBGamesRealmProxyInterface realmObjectSource = (DBGamesRealmProxyInterface) newObject;
            DBGamesRealmProxyInterface realmObjectCopy = (DBGamesRealmProxyInterface) realmObject;
            realmObjectCopy.realmSet$mode(realmObjectSource.realmGet$mode());
            realmObjectCopy.realmSet$playedOn(realmObjectSource.realmGet$playedOn());
            realmObjectCopy.realmSet$myName(realmObjectSource.realmGet$myName());
            realmObjectCopy.realmSet$oppponentName(realmObjectSource.realmGet$oppponentName());
            realmObjectCopy.realmSet$result(realmObjectSource.realmGet$result());
            realmObjectCopy.realmSet$myScore(realmObjectSource.realmGet$myScore());
            realmObjectCopy.realmSet$oppScore(realmObjectSource.realmGet$oppScore());

            RealmList<DBWicket> myWicketsList = realmObjectSource.realmGet$myWickets();
            // A null source list is skipped; each item is taken from the cache if already copied,
            // otherwise copied through DBWicketRealmProxy.copyOrUpdate with the same update flag.
            if (myWicketsList != null) {
                RealmList<DBWicket> myWicketsRealmList = realmObjectCopy.realmGet$myWickets();
                for (int i = 0; i < myWicketsList.size(); i++) {
                    DBWicket myWicketsItem = myWicketsList.get(i);
                    DBWicket cachemyWickets = (DBWicket) cache.get(myWicketsItem);
                    if (cachemyWickets != null) {
                        myWicketsRealmList.add(cachemyWickets);
                    } else {
                        myWicketsRealmList.add(DBWicketRealmProxy.copyOrUpdate(realm, myWicketsList.get(i), update, cache));
                    }
                }
            }

            RealmList<DBWicket> oppWicketsList = realmObjectSource.realmGet$oppWickets();
            // Same per-item cache lookup as for myWickets, appending to the copy's oppWickets
            // list.
            if (oppWicketsList != null) {
                RealmList<DBWicket> oppWicketsRealmList = realmObjectCopy.realmGet$oppWickets();
                for (int i = 0; i < oppWicketsList.size(); i++) {
                    DBWicket oppWicketsItem = oppWicketsList.get(i);
                    DBWicket cacheoppWickets = (DBWicket) cache.get(oppWicketsItem);
                    if (cacheoppWickets != null) {
                        oppWicketsRealmList.add(cacheoppWickets);
                    } else {
                        oppWicketsRealmList.add(DBWicketRealmProxy.copyOrUpdate(realm, oppWicketsList.get(i), update, cache));
                    }
                }
            }

            realmObjectCopy.realmSet$battingFirst(realmObjectSource.realmGet$battingFirst());
            realmObjectCopy.realmSet$toss(realmObjectSource.realmGet$toss());
            realmObjectCopy.realmSet$tossWon(realmObjectSource.realmGet$tossWon());
            return realmObject;
        }
    }

    /**
     * Writes object as a new row through native table calls, without building proxies, and returns
     * its row index; a managed object of the same Realm file returns its existing index instead.
     * Row indices are recorded in cache, so DBWicket items shared between objects are linked
     * rather than inserted twice.
     */
    public static long insert(Realm realm, DBGames object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(DBGames.class);
        long tableNativePtr = table.getNativeTablePointer();
        DBGamesColumnInfo columnInfo = (DBGamesColumnInfo) realm.schema.getColumnInfo(DBGames.class);
        // One empty row is appended and its index cached before any field is written.
        long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.modeIndex, rowIndex, ((DBGamesRealmProxyInterface)object).realmGet$mode(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.playedOnIndex, rowIndex, ((DBGamesRealmProxyInterface)object).realmGet$playedOn(), false);
        String realmGet$myName = ((DBGamesRealmProxyInterface)object).realmGet$myName();
        // A null string is skipped here, leaving the new row's column untouched; insertOrUpdate
        // writes an explicit null instead.
        if (realmGet$myName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.myNameIndex, rowIndex, realmGet$myName, false);
        }
        String realmGet$oppponentName = ((DBGamesRealmProxyInterface)object).realmGet$oppponentName();
        if (realmGet$oppponentName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.oppponentNameIndex, rowIndex, realmGet$oppponentName, false);
        }
        String realmGet$result = ((DBGamesRealmProxyInterface)object).realmGet$result();
        if (realmGet$result != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.resultIndex, rowIndex, realmGet$result, false);
        }
        String realmGet$myScore = ((DBGamesRealmProxyInterface)object).realmGet$myScore();
        if (realmGet$myScore != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.myScoreIndex, rowIndex, realmGet$myScore, false);
        }
        String realmGet$oppScore = ((DBGamesRealmProxyInterface)object).realmGet$oppScore();
        if (realmGet$oppScore != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.oppScoreIndex, rowIndex, realmGet$oppScore, false);
        }

        // Items are appended to the new row's link list in order; an item seen before reuses its
        // cached row index, so the same wicket listed twice gives two links to one row.
        RealmList<DBWicket> myWicketsList = ((DBGamesRealmProxyInterface)object).realmGet$myWickets();
        if (myWicketsList != null) {
            long myWicketsNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.myWicketsIndex, rowIndex);
            for (DBWicket myWicketsItem : myWicketsList) {
                Long cacheItemIndexmyWickets = cache.get(myWicketsItem);
                if (cacheItemIndexmyWickets == null) {
                    cacheItemIndexmyWickets = DBWicketRealmProxy.insert(realm, myWicketsItem, cache);
                }
                LinkView.nativeAdd(myWicketsNativeLinkViewPtr, cacheItemIndexmyWickets);
            }
        }

        // A null oppWickets list is skipped, so no link view is fetched and the new row's list
        // stays as created.
        RealmList<DBWicket> oppWicketsList = ((DBGamesRealmProxyInterface)object).realmGet$oppWickets();
        if (oppWicketsList != null) {
            long oppWicketsNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.oppWicketsIndex, rowIndex);
            for (DBWicket oppWicketsItem : oppWicketsList) {
                Long cacheItemIndexoppWickets = cache.get(oppWicketsItem);
                if (cacheItemIndexoppWickets == null) {
                    cacheItemIndexoppWickets = DBWicketRealmProxy.insert(realm, oppWicketsItem, cache);
                }
                LinkView.nativeAdd(oppWicketsNativeLinkViewPtr, cacheItemIndexoppWickets);
            }
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.battingFirstIndex, rowIndex, ((DBGamesRealmProxyInterface)object).realmGet$battingFirst(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.tossIndex, rowIndex, ((DBGamesRealmProxyInterface)object).realmGet$toss(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.tossWonIndex, rowIndex, ((DBGamesRealmProxyInterface)object).realmGet$tossWon(), false);
        return rowIndex;
    }

    /**
     * Batch form of insert: the table, its native pointer and the column info are fetched once for
     * all objects. Objects already in cache are skipped entirely, and managed objects of this
     * Realm file only have their existing row index recorded.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(DBGames.class);
        long tableNativePtr = table.getNativeTablePointer();
        DBGamesColumnInfo columnInfo = (DBGamesColumnInfo) realm.schema.getColumnInfo(DBGames.class);
        DBGames object = null;
        while (objects.hasNext()) {
            object = (DBGames) objects.next();
            // Lets an object repeated in the iterator, or one already written through the same
            // cache, be written only once.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.modeIndex, rowIndex, ((DBGamesRealmProxyInterface)object).realmGet$mode(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.playedOnIndex, rowIndex, ((DBGamesRealmProxyInterface)object).realmGet$playedOn(), false);
                String realmGet$myName = ((DBGamesRealmProxyInterface)object).realmGet$myName();
                if (realmGet$myName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.myNameIndex, rowIndex, realmGet$myName, false);
                }
                String realmGet$oppponentName = ((DBGamesRealmProxyInterface)object).realmGet$oppponentName();
                if (realmGet$oppponentName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.oppponentNameIndex, rowIndex, realmGet$oppponentName, false);
                }
                String realmGet$result = ((DBGamesRealmProxyInterface)object).realmGet$result();
                if (realmGet$result != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.resultIndex, rowIndex, realmGet$result, false);
                }
                String realmGet$myScore = ((DBGamesRealmProxyInterface)object).realmGet$myScore();
                if (realmGet$myScore != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.myScoreIndex, rowIndex, realmGet$myScore, false);
                }
                String realmGet$oppScore = ((DBGamesRealmProxyInterface)object).realmGet$oppScore();
                if (realmGet$oppScore != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.oppScoreIndex, rowIndex, realmGet$oppScore, false);
                }

                RealmList<DBWicket> myWicketsList = ((DBGamesRealmProxyInterface)object).realmGet$myWickets();
                if (myWicketsList != null) {
                    long myWicketsNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.myWicketsIndex, rowIndex);
                    for (DBWicket myWicketsItem : myWicketsList) {
                        Long cacheItemIndexmyWickets = cache.get(myWicketsItem);
                        if (cacheItemIndexmyWickets == null) {
                            cacheItemIndexmyWickets = DBWicketRealmProxy.insert(realm, myWicketsItem, cache);
                        }
                        LinkView.nativeAdd(myWicketsNativeLinkViewPtr, cacheItemIndexmyWickets);
                    }
                }

                RealmList<DBWicket> oppWicketsList = ((DBGamesRealmProxyInterface)object).realmGet$oppWickets();
                if (oppWicketsList != null) {
                    long oppWicketsNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.oppWicketsIndex, rowIndex);
                    for (DBWicket oppWicketsItem : oppWicketsList) {
                        Long cacheItemIndexoppWickets = cache.get(oppWicketsItem);
                        if (cacheItemIndexoppWickets == null) {
                            cacheItemIndexoppWickets = DBWicketRealmProxy.insert(realm, oppWicketsItem, cache);
                        }
                        LinkView.nativeAdd(oppWicketsNativeLinkViewPtr, cacheItemIndexoppWickets);
                    }
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.battingFirstIndex, rowIndex, ((DBGamesRealmProxyInterface)object).realmGet$battingFirst(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.tossIndex, rowIndex, ((DBGamesRealmProxyInterface)object).realmGet$toss(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.tossWonIndex, rowIndex, ((DBGamesRealmProxyInterface)object).realmGet$tossWon(), false);
            }
        }
    }

    /**
     * Like insert, this appends a new row for each object that is not managed by this Realm file,
     * since nothing is looked up by key. It differs in writing explicit nulls for null strings,
     * clearing each link list before filling it, and using DBWicketRealmProxy.insertOrUpdate for
     * uncached items.
     */
    public static long insertOrUpdate(Realm realm, DBGames object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(DBGames.class);
        long tableNativePtr = table.getNativeTablePointer();
        DBGamesColumnInfo columnInfo = (DBGamesColumnInfo) realm.schema.getColumnInfo(DBGames.class);
        long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.modeIndex, rowIndex, ((DBGamesRealmProxyInterface)object).realmGet$mode(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.playedOnIndex, rowIndex, ((DBGamesRealmProxyInterface)object).realmGet$playedOn(), false);
        String realmGet$myName = ((DBGamesRealmProxyInterface)object).realmGet$myName();
        if (realmGet$myName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.myNameIndex, rowIndex, realmGet$myName, false);
        } else {
            // Writes null explicitly, where insert would leave the column untouched.
            Table.nativeSetNull(tableNativePtr, columnInfo.myNameIndex, rowIndex, false);
        }
        String realmGet$oppponentName = ((DBGamesRealmProxyInterface)object).realmGet$oppponentName();
        if (realmGet$oppponentName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.oppponentNameIndex, rowIndex, realmGet$oppponentName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.oppponentNameIndex, rowIndex, false);
        }
        String realmGet$result = ((DBGamesRealmProxyInterface)object).realmGet$result();
        if (realmGet$result != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.resultIndex, rowIndex, realmGet$result, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.resultIndex, rowIndex, false);
        }
        String realmGet$myScore = ((DBGamesRealmProxyInterface)object).realmGet$myScore();
        if (realmGet$myScore != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.myScoreIndex, rowIndex, realmGet$myScore, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.myScoreIndex, rowIndex, false);
        }
        String realmGet$oppScore = ((DBGamesRealmProxyInterface)object).realmGet$oppScore();
        if (realmGet$oppScore != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.oppScoreIndex, rowIndex, realmGet$oppScore, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.oppScoreIndex, rowIndex, false);
        }

        // The link view is fetched and cleared even when the source list is null, so a null list
        // ends as an empty link list.
        long myWicketsNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.myWicketsIndex, rowIndex);
        LinkView.nativeClear(myWicketsNativeLinkViewPtr);
        RealmList<DBWicket> myWicketsList = ((DBGamesRealmProxyInterface)object).realmGet$myWickets();
        if (myWicketsList != null) {
            for (DBWicket myWicketsItem : myWicketsList) {
                Long cacheItemIndexmyWickets = cache.get(myWicketsItem);
                if (cacheItemIndexmyWickets == null) {
                    // Uncached items go through DBWicket's insertOrUpdate, which returns the row
                    // index that is linked here and, by the check above, later reused from the
                    // cache.
                    cacheItemIndexmyWickets = DBWicketRealmProxy.insertOrUpdate(realm, myWicketsItem, cache);
                }
                LinkView.nativeAdd(myWicketsNativeLinkViewPtr, cacheItemIndexmyWickets);
            }
        }

        long oppWicketsNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.oppWicketsIndex, rowIndex);
        LinkView.nativeClear(oppWicketsNativeLinkViewPtr);
        RealmList<DBWicket> oppWicketsList = ((DBGamesRealmProxyInterface)object).realmGet$oppWickets();
        if (oppWicketsList != null) {
            for (DBWicket oppWicketsItem : oppWicketsList) {
                Long cacheItemIndexoppWickets = cache.get(oppWicketsItem);
                if (cacheItemIndexoppWickets == null) {
                    cacheItemIndexoppWickets = DBWicketRealmProxy.insertOrUpdate(realm, oppWicketsItem, cache);
                }
                LinkView.nativeAdd(oppWicketsNativeLinkViewPtr, cacheItemIndexoppWickets);
            }
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.battingFirstIndex, rowIndex, ((DBGamesRealmProxyInterface)object).realmGet$battingFirst(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.tossIndex, rowIndex, ((DBGamesRealmProxyInterface)object).realmGet$toss(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.tossWonIndex, rowIndex, ((DBGamesRealmProxyInterface)object).realmGet$tossWon(), false);
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate with the same per-object steps, sharing one table pointer and
     * column info across the iterator and skipping objects already in cache.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(DBGames.class);
        long tableNativePtr = table.getNativeTablePointer();
        DBGamesColumnInfo columnInfo = (DBGamesColumnInfo) realm.schema.getColumnInfo(DBGames.class);
        DBGames object = null;
        while (objects.hasNext()) {
            object = (DBGames) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.modeIndex, rowIndex, ((DBGamesRealmProxyInterface)object).realmGet$mode(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.playedOnIndex, rowIndex, ((DBGamesRealmProxyInterface)object).realmGet$playedOn(), false);
                String realmGet$myName = ((DBGamesRealmProxyInterface)object).realmGet$myName();
                if (realmGet$myName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.myNameIndex, rowIndex, realmGet$myName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.myNameIndex, rowIndex, false);
                }
                String realmGet$oppponentName = ((DBGamesRealmProxyInterface)object).realmGet$oppponentName();
                if (realmGet$oppponentName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.oppponentNameIndex, rowIndex, realmGet$oppponentName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.oppponentNameIndex, rowIndex, false);
                }
                String realmGet$result = ((DBGamesRealmProxyInterface)object).realmGet$result();
                if (realmGet$result != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.resultIndex, rowIndex, realmGet$result, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.resultIndex, rowIndex, false);
                }
                String realmGet$myScore = ((DBGamesRealmProxyInterface)object).realmGet$myScore();
                if (realmGet$myScore != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.myScoreIndex, rowIndex, realmGet$myScore, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.myScoreIndex, rowIndex, false);
                }
                String realmGet$oppScore = ((DBGamesRealmProxyInterface)object).realmGet$oppScore();
                if (realmGet$oppScore != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.oppScoreIndex, rowIndex, realmGet$oppScore, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.oppScoreIndex, rowIndex, false);
                }

                long myWicketsNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.myWicketsIndex, rowIndex);
                LinkView.nativeClear(myWicketsNativeLinkViewPtr);
                RealmList<DBWicket> myWicketsList = ((DBGamesRealmProxyInterface)object).realmGet$myWickets();
                if (myWicketsList != null) {
                    for (DBWicket myWicketsItem : myWicketsList) {
                        Long cacheItemIndexmyWickets = cache.get(myWicketsItem);
                        if (cacheItemIndexmyWickets == null) {
                            cacheItemIndexmyWickets = DBWicketRealmProxy.insertOrUpdate(realm, myWicketsItem, cache);
                        }
                        LinkView.nativeAdd(myWicketsNativeLinkViewPtr, cacheItemIndexmyWickets);
                    }
                }

                long oppWicketsNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.oppWicketsIndex, rowIndex);
                LinkView.nativeClear(oppWicketsNativeLinkViewPtr);
                RealmList<DBWicket> oppWicketsList = ((DBGamesRealmProxyInterface)object).realmGet$oppWickets();
                if (oppWicketsList != null) {
                    for (DBWicket oppWicketsItem : oppWicketsList) {
                        Long cacheItemIndexoppWickets = cache.get(oppWicketsItem);
                        if (cacheItemIndexoppWickets == null) {
                            cacheItemIndexoppWickets = DBWicketRealmProxy.insertOrUpdate(realm, oppWicketsItem, cache);
                        }
                        LinkView.nativeAdd(oppWicketsNativeLinkViewPtr, cacheItemIndexoppWickets);
                    }
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.battingFirstIndex, rowIndex, ((DBGamesRealmProxyInterface)object).realmGet$battingFirst(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.tossIndex, rowIndex, ((DBGamesRealmProxyInterface)object).realmGet$toss(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.tossWonIndex, rowIndex, ((DBGamesRealmProxyInterface)object).realmGet$tossWon(), false);
            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed DBGames, following the wicket lists down to maxDepth.
     * The cache maps each managed object to its copy and the smallest depth it was copied at, so
     * an object reached twice shares one copy.
     */
    public static DBGames createDetachedCopy(DBGames realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Past the depth limit, or for null input, null is returned; e.g. with maxDepth 0 the call
        // at depth 0 still copies fields while any call at depth 1 returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        DBGames unmanagedObject;
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Example: cached at minDepth 2 and reached again at depth 3, the existing copy is
                // returned unchanged.
                return (DBGames)cachedObject.object;
            }
            // Reached at a smaller depth than before: the same copy is refilled below and its
            // recorded depth lowered, e.g. first copied at 2, now at 1, so its lists can go one
            // level deeper.
            unmanagedObject = (DBGames) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        } else {
            unmanagedObject = new DBGames();
            // Cached before the fields are filled, so any nested call that reaches this object
            // again gets this copy.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        DBGamesRealmProxyInterface unmanagedCopy = (DBGamesRealmProxyInterface) unmanagedObject;
        DBGamesRealmProxyInterface realmSource = (DBGamesRealmProxyInterface) realmObject;
        unmanagedCopy.realmSet$mode(realmSource.realmGet$mode());
        unmanagedCopy.realmSet$playedOn(realmSource.realmGet$playedOn());
        unmanagedCopy.realmSet$myName(realmSource.realmGet$myName());
        unmanagedCopy.realmSet$oppponentName(realmSource.realmGet$oppponentName());
        unmanagedCopy.realmSet$result(realmSource.realmGet$result());
        unmanagedCopy.realmSet$myScore(realmSource.realmGet$myScore());
        unmanagedCopy.realmSet$oppScore(realmSource.realmGet$oppScore());

        // Deep copy of myWickets
        if (currentDepth == maxDepth) {
            // At the depth limit the list is set to null rather than empty, so the copy at
            // maxDepth carries no wicket list.
            unmanagedCopy.realmSet$myWickets(null);
        } else {
            RealmList<DBWicket> managedmyWicketsList = realmSource.realmGet$myWickets();
            RealmList<DBWicket> unmanagedmyWicketsList = new RealmList<DBWicket>();
            unmanagedCopy.realmSet$myWickets(unmanagedmyWicketsList);
            // Since currentDepth is below maxDepth here, nextDepth is at most maxDepth, so each
            // non-null item gets at least its own fields copied.
            int nextDepth = currentDepth + 1;
            int size = managedmyWicketsList.size();
            for (int i = 0; i < size; i++) {
                DBWicket item = DBWicketRealmProxy.createDetachedCopy(managedmyWicketsList.get(i), nextDepth, maxDepth, cache);
                unmanagedmyWicketsList.add(item);
            }
        }

        // Deep copy of oppWickets
        if (currentDepth == maxDepth) {
            // Same depth rule as myWickets: at maxDepth the oppWickets list is null on the copy.
            unmanagedCopy.realmSet$oppWickets(null);
        } else {
            RealmList<DBWicket> managedoppWicketsList = realmSource.realmGet$oppWickets();
            RealmList<DBWicket> unmanagedoppWicketsList = new RealmList<DBWicket>();
            unmanagedCopy.realmSet$oppWickets(unmanagedoppWicketsList);
            int nextDepth = currentDepth + 1;
            int size = managedoppWicketsList.size();
            for (int i = 0; i < size; i++) {
                DBWicket item = DBWicketRealmProxy.createDetachedCopy(managedoppWicketsList.get(i), nextDepth, maxDepth, cache);
                unmanagedoppWicketsList.add(item);
            }
        }
        unmanagedCopy.realmSet$battingFirst(realmSource.realmGet$battingFirst());
        unmanagedCopy.realmSet$toss(realmSource.realmGet$toss());
        unmanagedCopy.realmSet$tossWon(realmSource.realmGet$tossWon());
        return unmanagedObject;
    }

    /**
     * Returns a fixed message for an invalid object without touching its row. Otherwise lists are
     * shown only by size, e.g. RealmList<DBWicket>[3], and null strings print as null, giving text
     * such as DBGames = [{mode:1},{playedOn:...},...].
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("DBGames = [");
        stringBuilder.append("{mode:");
        stringBuilder.append(realmGet$mode());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{playedOn:");
        stringBuilder.append(realmGet$playedOn());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{myName:");
        stringBuilder.append(realmGet$myName() != null ? realmGet$myName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{oppponentName:");
        stringBuilder.append(realmGet$oppponentName() != null ? realmGet$oppponentName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{result:");
        stringBuilder.append(realmGet$result() != null ? realmGet$result() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{myScore:");
        stringBuilder.append(realmGet$myScore() != null ? realmGet$myScore() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{oppScore:");
        stringBuilder.append(realmGet$oppScore() != null ? realmGet$oppScore() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{myWickets:");
        // Reads the list through its getter, so the first toString call also builds and caches the
        // wrapper.
        stringBuilder.append("RealmList<DBWicket>[").append(realmGet$myWickets().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{oppWickets:");
        stringBuilder.append("RealmList<DBWicket>[").append(realmGet$oppWickets().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{battingFirst:");
        stringBuilder.append(realmGet$battingFirst());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{toss:");
        stringBuilder.append(realmGet$toss());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{tossWon:");
        stringBuilder.append(realmGet$tossWon());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState realmGet$proxyState() {
        // Exposes the shared state so the static helpers can reach another proxy's Realm and row.
        return proxyState;
    }

    /**
     * Hashes where the object is stored, not its field values: Realm path, table name and row
     * index. Two proxies of the same row hash alike, and changing a field does not change the
     * hash.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        // Starts at 17 and mixes each part by multiplying by 31, with a null path or table name
        // counting as 0.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into an int by XOR of its two halves; e.g. row 5 adds 5, and
        // row 2^32 adds 1.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they point at the same row: same Realm path, same table name and
     * same row index; field values are never compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass means an unmanaged DBGames is never equal to a proxy, even with
        // identical field values.
        if (o == null || getClass() != o.getClass()) return false;
        DBGamesRealmProxy aDBGames = (DBGamesRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aDBGames.proxyState.getRealm$realm().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aDBGames.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Row indices are compared last, only after path and table name already match.
        if (proxyState.getRow$realm().getIndex() != aDBGames.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
