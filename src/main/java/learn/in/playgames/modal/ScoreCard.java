/*
 * Carries two players' names, scores and batter records between Android components as a
 * Parcelable. The protected constructor reads fields back in the same order writeToParcel writes
 * them, with the wicket arrays rebuilt through DBWicket's creator.
 */
package learn.in.playgames.modal;

import android.os.Parcel;
import android.os.Parcelable;

import learn.in.playgames.realm.DBWicket;

/**
 * This entity holds score card contents
 */
public class ScoreCard implements Parcelable {

    public String myName;
    public String oppName;
    public String myScore;
    public String oppScore;
    /**
     * Per-side batter records, in the DBWicket form that Game keeps.
     */
    public DBWicket[] myWickets;
    public DBWicket[] oppWickets;

    public ScoreCard() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.myName);
        dest.writeString(this.oppName);
        dest.writeString(this.myScore);
        dest.writeString(this.oppScore);
        dest.writeTypedArray(this.myWickets, flags);
        dest.writeTypedArray(this.oppWickets, flags);
    }

    /**
     * Reads must mirror the write order above; reordering either side would shift every later
     * field.
     */
    protected ScoreCard(Parcel in) {
        this.myName = in.readString();
        this.oppName = in.readString();
        this.myScore = in.readString();
        this.oppScore = in.readString();
        this.myWickets = in.createTypedArray(DBWicket.CREATOR);
        this.oppWickets = in.createTypedArray(DBWicket.CREATOR);
    }

    /**
     * Parcelable requires this creator so the framework can rebuild single instances and arrays.
     */
    public static final Creator<ScoreCard> CREATOR = new Creator<ScoreCard>() {
        @Override
        public ScoreCard createFromParcel(Parcel source) {
            return new ScoreCard(source);
        }

        @Override
        public ScoreCard[] newArray(int size) {
            return new ScoreCard[size];
        }
    };
}
