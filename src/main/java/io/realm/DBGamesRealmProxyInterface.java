/*
 * Declares the realmGet$/realmSet$ accessor pair for each stored field of a played game. These
 * cover the mode, both players' names and score strings, when it was played, the toss and
 * batting-order flags, the result, and two lists of DBWicket records, one per side. Each getter's
 * return type matches its setter's parameter.
 */
package io.realm;

import learn.in.playgames.realm.DBWicket;

public interface DBGamesRealmProxyInterface {
    public int realmGet$mode();
    public void realmSet$mode(int value);
    public String realmGet$myScore();
    public void realmSet$myScore(String value);
    public String realmGet$oppScore();
    public void realmSet$oppScore(String value);
    public String realmGet$oppponentName();
    public void realmSet$oppponentName(String value);
    public String realmGet$myName();
    public void realmSet$myName(String value);
    public long realmGet$playedOn();
    public void realmSet$playedOn(long value);
    public boolean realmGet$tossWon();
    public void realmSet$tossWon(boolean value);
    public boolean realmGet$battingFirst();
    public void realmSet$battingFirst(boolean value);
    public String realmGet$result();
    public void realmSet$result(String value);
    public boolean realmGet$toss();
    public void realmSet$toss(boolean value);
    /**
     * The wicket lists are Realm-managed RealmList collections of DBWicket, not plain Java lists.
     */
    public RealmList<DBWicket> realmGet$myWickets();
    public void realmSet$myWickets(RealmList<DBWicket> value);
    public RealmList<DBWicket> realmGet$oppWickets();
    public void realmSet$oppWickets(RealmList<DBWicket> value);
}
