/*
 * An immutable record of one batter's runs, balls faced and dismissal, flattened into a Parcel and
 * rebuilt field by field in the same order.
 */
package learn.in.playgames.modal;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * This entity class holds a batter's score information
 */
public class Wicket implements Parcelable {
    public final String runs;
    public final int ballsFaced;
    public final boolean out;

    public Wicket(String runs, int ballsFaced, boolean out) {
        this.runs = runs;
        this.ballsFaced = ballsFaced;
        this.out = out;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.runs);
        dest.writeInt(this.ballsFaced);
        // The out flag travels as a byte, 1 for out and 0 otherwise.
        dest.writeByte(this.out ? (byte) 1 : (byte) 0);
    }

    /**
     * Field reads follow writeToParcel's order, and any nonzero byte reads back as out.
     */
    protected Wicket(Parcel in) {
        this.runs = in.readString();
        this.ballsFaced = in.readInt();
        this.out = in.readByte() != 0;
    }

    public static final Creator<Wicket> CREATOR = new Creator<Wicket>() {
        @Override
        public Wicket createFromParcel(Parcel source) {
            return new Wicket(source);
        }

        @Override
        public Wicket[] newArray(int size) {
            return new Wicket[size];
        }
    };
}
