/*
 * Declares Realm getter/setter pairs for a wicket record: runs as text, balls faced, and an out
 * flag.
 */
package io.realm;

public interface DBWicketRealmProxyInterface {
    public String realmGet$runs();
    public void realmSet$runs(String value);
    public int realmGet$ballsFaced();
    public void realmSet$ballsFaced(int value);
    public boolean realmGet$out();
    public void realmSet$out(boolean value);
}
