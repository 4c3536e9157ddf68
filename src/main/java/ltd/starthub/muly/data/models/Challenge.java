/* A challenge shown on the discover screen; travels in fragment arguments. */
package ltd.starthub.muly.data.models;

import android.os.Parcel;
import android.os.Parcelable;

public class Challenge implements Parcelable {
    /**
     * Reads id, name and image in the order writeToParcel writes them; changing the order on one
     * side only would mix the fields up.
     */
    public static final Creator<Challenge> CREATOR = new Creator<Challenge>() {
        @Override
        public Challenge createFromParcel(Parcel in) {
            Challenge challenge = new Challenge();
            challenge.id = in.readInt();
            challenge.name = in.readString();
            challenge.image = in.readString();
            return challenge;
        }

        @Override
        public Challenge[] newArray(int size) {
            return new Challenge[size];
        }
    };

    public int id;
    public String name;
    public String image;

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are set.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Parcelable lets a challenge travel in a Bundle, as ChallengeFragment reads it back under
        // "challenge".
        out.writeInt(id);
        out.writeString(name);
        out.writeString(image);
    }
}
