/*
 * Holds one activity row as strings plus a selection flag. It has three constructors: an empty
 * one, one taking the detail id and status name, and one that also takes the activity text. Any
 * field a constructor does not take stays null until its setter is called, and selected starts
 * false.
 */
package com.dalrania.sumbar.silaharmobile.Model;

public class KegiatanModel {

    /**
     * No constructor sets id_kegiatan, id_status, tanggal, dari_pukul or sd_pukul; only their
     * setters do.
     */
    String id_kegiatan, id_status, tanggal, dari_pukul, sd_pukul, kegiatan, nm_status, id_detail_kegiatan;

    public KegiatanModel(String id_detail_kegiatan, String kegiatan, String nm_status) {
        this.id_detail_kegiatan = id_detail_kegiatan;
        this.kegiatan = kegiatan;
        this.nm_status = nm_status;
    }

    public KegiatanModel() {
    }

    /**
     * This field is declared after a constructor, but Java still sets it to false before any
     * constructor body runs, as it does for every field.
     */
    boolean selected;

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * Unlike the three-argument constructor, this one leaves kegiatan null.
     */
    public KegiatanModel(String id_detail_kegiatan, String nm_status) {
        this.id_detail_kegiatan = id_detail_kegiatan;
        this.nm_status = nm_status;
    }

    public String getId_detail_kegiatan() {
        return id_detail_kegiatan;
    }

    public void setId_detail_kegiatan(String id_detail_kegiatan) {
        this.id_detail_kegiatan = id_detail_kegiatan;
    }

    public String getId_kegiatan() {
        return id_kegiatan;
    }

    public void setId_kegiatan(String id_kegiatan) {
        this.id_kegiatan = id_kegiatan;
    }

    public String getId_status() {
        return id_status;
    }

    public void setId_status(String id_status) {
        this.id_status = id_status;
    }

    public String getTanggal() {
        return tanggal;
    }

    public void setTanggal(String tanggal) {
        this.tanggal = tanggal;
    }

    public String getDari_pukul() {
        return dari_pukul;
    }

    public void setDari_pukul(String dari_pukul) {
        this.dari_pukul = dari_pukul;
    }

    public String getSd_pukul() {
        return sd_pukul;
    }

    public void setSd_pukul(String sd_pukul) {
        this.sd_pukul = sd_pukul;
    }

    public String getKegiatan() {
        return kegiatan;
    }

    public void setKegiatan(String kegiatan) {
        this.kegiatan = kegiatan;
    }

    public String getNm_status() {
        return nm_status;
    }

    public void setNm_status(String nm_status) {
        this.nm_status = nm_status;
    }
}
