/*
 * Holds three string fields and implements Android's Parcelable, so instances can be put into a
 * Parcel, for example as an Intent extra, and rebuilt on the other side. writeToParcel writes the
 * fields, the Parcel constructor reads them back, and CREATOR calls that constructor.
 */
package com.dalrania.sumbar.silaharmobile.Model;

import android.os.Parcel;
import android.os.Parcelable;

public class JmlPerUserModel implements Parcelable {
    String  created_by, username, jml;

    public String getCreated_by() {
        return created_by;
    }

    public void setCreated_by(String created_by) {
        this.created_by = created_by;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getJml() {
        return jml;
    }

    public void setJml(String jml) {
        this.jml = jml;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(created_by);
        parcel.writeString(username);
        parcel.writeString(jml);
    }

    public JmlPerUserModel() {
    }

    protected JmlPerUserModel(Parcel parcel) {
        this.created_by = parcel.readString();
        this.username = parcel.readString();
        this.jml = parcel.readString();

    }

    /**
     * Android looks up this static field by the name CREATOR to unmarshal instances. newArray
     * supplies a typed array when a list of them is read.
     */
    public static final Parcelable.Creator<JmlPerUserModel> CREATOR = new Parcelable.Creator<JmlPerUserModel>() {
        @Override
        public JmlPerUserModel createFromParcel(Parcel parcel) {
            return new JmlPerUserModel(parcel);
        }

        @Override
        public JmlPerUserModel[] newArray(int i) {
            return new JmlPerUserModel[i];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
