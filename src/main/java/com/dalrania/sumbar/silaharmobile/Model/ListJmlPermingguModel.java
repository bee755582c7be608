/*
 * Pairs a tanggal string with a jml string and makes the pair Parcelable, so lists of them can be
 * passed between Android components. The public constructor builds a pair directly, and CREATOR
 * rebuilds one through the Parcel constructor.
 */
package com.dalrania.sumbar.silaharmobile.Model;

import android.os.Parcel;
import android.os.Parcelable;

public class ListJmlPermingguModel implements Parcelable {
    /**
     * jml is kept as text, so any arithmetic on it needs parsing first.
     */
    String tanggal, jml;

    public ListJmlPermingguModel(String tanggal, String jml) {
        this.tanggal = tanggal;
        this.jml = jml;
    }

    public String getTanggal() {
        return tanggal;
    }

    public void setTanggal(String tanggal) {
        this.tanggal = tanggal;
    }

    public String getJml() {
        return jml;
    }

    public void setJml(String jml) {
        this.jml = jml;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Writes tanggal then jml. The Parcel constructor must read them in that same order, or
        // the two values swap.
        parcel.writeString(tanggal);
        parcel.writeString(jml);
    }

    protected ListJmlPermingguModel(Parcel parcel) {
        this.tanggal = parcel.readString();
        this.jml = parcel.readString();
    }

    public static final Parcelable.Creator<ListJmlPermingguModel> CREATOR = new Parcelable.Creator<ListJmlPermingguModel>() {
        @Override
        public ListJmlPermingguModel createFromParcel(Parcel parcel) {
            return new ListJmlPermingguModel(parcel);
        }

        @Override
        public ListJmlPermingguModel[] newArray(int i) {
            return new ListJmlPermingguModel[i];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
