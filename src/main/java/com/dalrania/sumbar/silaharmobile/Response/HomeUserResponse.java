/*
 * Mutable holder for one home-screen reply: a response code, a message, two more text values and a
 * list of KegiatanModel items. Every scalar is a String, so a code such as "00" keeps its leading
 * zero and callers parse any numbers themselves.
 */
package com.dalrania.sumbar.silaharmobile.Response;

import com.dalrania.sumbar.silaharmobile.Model.KegiatanModel;

import java.util.List;

public class HomeUserResponse {
    String response_code;
    String message;
    String jumlahkegiatan;
    String jamkegiatan;
    /**
     * Stays null until set. The getter hands back this same list rather than a copy, so changes
     * made by callers show up here.
     */
    List<KegiatanModel> datarecent;

    public String getResponse_code() {
        return response_code;
    }

    public void setResponse_code(String response_code) {
        this.response_code = response_code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getJumlahkegiatan() {
        return jumlahkegiatan;
    }

    public void setJumlahkegiatan(String jumlahkegiatan) {
        this.jumlahkegiatan = jumlahkegiatan;
    }

    public String getJamkegiatan() {
        return jamkegiatan;
    }

    public void setJamkegiatan(String jamkegiatan) {
        this.jamkegiatan = jamkegiatan;
    }

    public List<KegiatanModel> getDatarecent() {
        return datarecent;
    }

    public void setDatarecent(List<KegiatanModel> datarecent) {
        this.datarecent = datarecent;
    }
}
