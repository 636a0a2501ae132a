/*
 * Carries view state across a save and restore: the superclass state plus two strings and two
 * ints. writeToParcel writes them, and the private Parcel constructor reads them back when Android
 * calls CREATOR to rebuild the object.
 */
package com.solnovan.ui.views;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

public class WeTokenAutoCompleteSavedState extends View.BaseSavedState {
    // Must keep these Since This class is being Parceled
    String simpleText;
    String queryToSave;
    int selection;
    int lineCount;

    public WeTokenAutoCompleteSavedState(Parcelable superState) {
        super(superState);
    }

    /**
     * Reads the fields in the same order writeToParcel writes them: queryToSave, simpleText,
     * selection, lineCount. Reordering either side would put the values into the wrong fields.
     */
    private WeTokenAutoCompleteSavedState(Parcel in) {
        super(in);
        queryToSave = in.readString();
        simpleText = in.readString();
        selection = in.readInt();
        lineCount = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        out.writeString(queryToSave);
        out.writeString(simpleText);
        out.writeInt(selection);
        out.writeInt(lineCount);
    }

    public static final Parcelable.Creator<WeTokenAutoCompleteSavedState> CREATOR
            = new Parcelable.Creator<WeTokenAutoCompleteSavedState>() {
        public WeTokenAutoCompleteSavedState createFromParcel(Parcel in) {
            return new WeTokenAutoCompleteSavedState(in);
        }

        public WeTokenAutoCompleteSavedState[] newArray(int size) {
            return new WeTokenAutoCompleteSavedState[size];
        }
    };
}
