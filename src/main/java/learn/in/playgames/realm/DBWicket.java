/*
 * Stores one batter's innings (runs as text, balls faced, and whether out) as a Realm object that
 * can also be passed between Android components as a Parcelable. writeToParcel and the Parcel
 * constructor must keep the same field order, and CREATOR rebuilds instances through that
 * constructor. The public no-argument constructor is the one Realm needs to create instances.
 */
package learn.in.playgames.realm;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import io.realm.RealmList;
import io.realm.RealmObject;

public class DBWicket extends RealmObject implements Parcelable {

    public static final Creator<DBWicket> CREATOR = new Creator<DBWicket>() {
        @Override
        public DBWicket createFromParcel(Parcel in) {
            return new DBWicket(in);
        }

        @Override
        public DBWicket[] newArray(int size) {
            return new DBWicket[size];
        }
    };

    public String getRuns() {
        return runs;
    }

    public int getBallsFaced() {
        return ballsFaced;
    }

    public boolean isOut() {
        return out;
    }

    public DBWicket(String runs, int ballsFaced, boolean out) {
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
        dest.writeString(runs);
        dest.writeInt(ballsFaced);
        // The boolean goes into the parcel as a byte, 1 for out and 0 for not out; the reader
        // treats any nonzero byte as out.
        dest.writeByte((byte) (out ? 1 : 0));
    }

    public DBWicket() {

    }

    /**
     * Reads in the same order writeToParcel wrote: runs, then balls faced, then the out byte;
     * changing the order on one side only would shift every field.
     */
    protected DBWicket(Parcel in) {
        runs = in.readString();
        ballsFaced = in.readInt();
        out = in.readByte() != 0;
    }

    public static void print(RealmList<DBWicket> list) {
        // Logs under the same "DBGames" tag, so wicket lines appear together with their game's
        // lines.
        for (DBWicket wk : list) {
            Log.d("DBGames", "Runs:" + wk.getRuns() + "  BallsFaced:" + wk.getBallsFaced() + "  Out:" + wk.isOut());
        }
    }

    private String runs;
    private int ballsFaced;
    private boolean out;
}
