// A plain in-memory stand-in for Realm's ProxyState (the real engine is a native library that
// cannot run on the JVM here): holds what a generated proxy is given.
package io.realm;

import java.util.List;

import io.realm.internal.Row;

public final class ProxyState<E extends RealmModel> {

    private BaseRealm realm;
    private Row row;
    private boolean acceptDefaultValue;
    private List<String> excludeFields;
    private boolean underConstruction = true;

    public ProxyState(E model) {
    }

    public BaseRealm getRealm$realm() { return realm; }
    public void setRealm$realm(BaseRealm realm) { this.realm = realm; }
    public Row getRow$realm() { return row; }
    public void setRow$realm(Row row) { this.row = row; }
    public boolean getAcceptDefaultValue$realm() { return acceptDefaultValue; }
    public void setAcceptDefaultValue$realm(boolean accept) { this.acceptDefaultValue = accept; }
    public List<String> getExcludeFields$realm() { return excludeFields; }
    public void setExcludeFields$realm(List<String> excludeFields) { this.excludeFields = excludeFields; }
    public boolean isUnderConstruction() { return underConstruction; }
    public void setConstructionFinished() { underConstruction = false; }
}
