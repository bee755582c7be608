/*
 * Holds one activity record as eight strings plus a selection flag, all filled at once by the
 * constructor and read or changed afterwards through getter and setter pairs. It implements
 * Serializable, and every field is a String or a boolean, so Java object serialization can write
 * the whole object without extra code. No value is checked or converted: dates and times stay in
 * whatever text the caller passes, and null is stored as given.
 */
package com.dalrania.sumbar.silaharmobile.Model;

import java.io.Serializable;

public class JmlPerUserDetailModel implements Serializable {
    /**
     * These fields are package-private, so classes in the same package can read or assign them
     * directly and bypass the setters.
     */
    String id_kegiatan, id_detail_kegiatan, tanggal, created_by, kegiatan, dari_pukul, sd_pukul, nm_status;
    /**
     * The accessors for this flag are isSelected and setSelected, the JavaBeans form for a boolean
     * property, rather than names built from the field name.
     */
    boolean isSelected;

    /**
     * Arguments are taken in the same order as the field declarations. Because eight of them are
     * Strings, swapping two, such as dari_pukul and sd_pukul, still compiles and stores each value
     * in the other field.
     */
    public JmlPerUserDetailModel(String id_kegiatan, String id_detail_kegiatan, String tanggal, String created_by, String kegiatan, String dari_pukul, String sd_pukul, String nm_status, boolean isSelected) {
        this.id_kegiatan = id_kegiatan;
        this.id_detail_kegiatan = id_detail_kegiatan;
        this.tanggal = tanggal;
        this.created_by = created_by;
        this.kegiatan = kegiatan;
        this.dari_pukul = dari_pukul;
        this.sd_pukul = sd_pukul;
        this.nm_status = nm_status;
        this.isSelected = isSelected;
    }

    public String getId_kegiatan() {
        return id_kegiatan;
    }

    public void setId_kegiatan(String id_kegiatan) {
        this.id_kegiatan = id_kegiatan;
    }

    public String getId_detail_kegiatan() {
        return id_detail_kegiatan;
    }

    public void setId_detail_kegiatan(String id_detail_kegiatan) {
        this.id_detail_kegiatan = id_detail_kegiatan;
    }

    public String getTanggal() {
        return tanggal;
    }

    public void setTanggal(String tanggal) {
        this.tanggal = tanggal;
    }

    public String getCreated_by() {
        return created_by;
    }

    public void setCreated_by(String created_by) {
        this.created_by = created_by;
    }

    public String getKegiatan() {
        return kegiatan;
    }

    public void setKegiatan(String kegiatan) {
        this.kegiatan = kegiatan;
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

    public String getNm_status() {
        return nm_status;
    }

    public void setNm_status(String nm_status) {
        this.nm_status = nm_status;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
