/*
 * Carries one notice between components as a Parcelable: writeToParcel flattens it and CREATOR
 * rebuilds it through the parcel constructor.
 */
package com.dratevo.android.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A notice or news item. id and classification come with the item; the detail request fills the
 * rest.
 */
public class Notice implements Parcelable {

    public String id = "";
    public String classification = "";
    public String tital = "";
    public String uid = "";
    public String content = "";
    public String time = "";
    public int readcount = 0;

    public Notice() {
    }

    /**
     * Reads must match writeToParcel in order and type, six strings then the int; reordering
     * either side shifts every later field.
     */
    protected Notice(Parcel in) {
        id = in.readString();
        classification = in.readString();
        tital = in.readString();
        uid = in.readString();
        content = in.readString();
        time = in.readString();
        readcount = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(classification);
        dest.writeString(tital);
        dest.writeString(uid);
        dest.writeString(content);
        dest.writeString(time);
        dest.writeInt(readcount);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this static CREATOR to rebuild a Notice from a parcel, for example when an
     * activity reads its "notice" extra.
     */
    public static final Creator<Notice> CREATOR = new Creator<Notice>() {
        @Override
        public Notice createFromParcel(Parcel in) {
            return new Notice(in);
        }

        @Override
        public Notice[] newArray(int size) {
            return new Notice[size];
        }
    };
}
