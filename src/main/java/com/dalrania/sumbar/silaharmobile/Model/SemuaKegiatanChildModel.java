/*
 * Holds one activity detail record as ten string fields, reached through getter and setter pairs.
 * With only the implicit no-argument constructor, each field is null until it is set. It has
 * volume, ket and id_unit_tugas as well as the id, date, time and activity fields that other
 * models in this package also carry, but it has no status name and no selection flag.
 */
package com.dalrania.sumbar.silaharmobile.Model;

public class SemuaKegiatanChildModel {

    /**
     * Every value, volume included, is a String, so numbers go in and out as text with no parsing
     * or range check.
     */
    String id_detail_kegiatan,id_kegiatan,id_status,tanggal,dari_pukul,sd_pukul,kegiatan,volume,ket,id_unit_tugas;

    public String getKet() {
        return ket;
    }

    public void setKet(String ket) {
        this.ket = ket;
    }

    public String getVolume() {
        return volume;
    }

    public void setVolume(String volume) {
        this.volume = volume;
    }

    public String getId_unit_tugas() {
        return id_unit_tugas;
    }

    public void setId_unit_tugas(String id_unit_tugas) {
        this.id_unit_tugas = id_unit_tugas;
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
}
