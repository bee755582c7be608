/*
 * Holds one activity record as nine string fields with getter and setter pairs and the implicit
 * no-argument constructor, so all fields start null. It stores id_status and nm_status side by
 * side, and nothing keeps the two consistent. Likewise, dari_pukul and sd_pukul are stored with no
 * check that one comes before the other.
 */
package com.dalrania.sumbar.silaharmobile.Model;

public class TestingKalenderModel {
    String id_detail_kegiatan, id_kegiatan, id_status, nm_status, tanggal, dari_pukul, sd_pukul, kegiatan, volume;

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

    public String getNm_status() {
        return nm_status;
    }

    public void setNm_status(String nm_status) {
        this.nm_status = nm_status;
    }

    public String getTanggal() {
        return tanggal;
    }

    public void setTanggal(String tanggal) {
        this.tanggal = tanggal;
    }

    /**
     * Times are plain strings, so comparing them as text gives the right order only if every value
     * uses the same zero-padded format.
     */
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

    public String getVolume() {
        return volume;
    }

    public void setVolume(String volume) {
        this.volume = volume;
    }
}
