/*
 * Holds a set of report settings as strings: a setting id, a user id, a caption, the user's
 * jabatan, bidang_kerja and skpd, and two groups of jabatan, nama_pejabat and nip fields. The
 * groups end in mengetahui and memeriksa. Only the implicit no-argument constructor exists, so
 * every field starts null and is filled one at a time through its setter. No value is checked, and
 * no field is tied to another.
 */
package com.dalrania.sumbar.silaharmobile.Model;

public class KonfigurasiLaporanModel {
    /**
     * Twelve package-private String fields. The three mengetahui fields and the three memeriksa
     * fields have the same shape, but the class does not require a group to be filled as a whole.
     */
    String caption, id_setting, id_user, jabatan, bidang_kerja, skpd, jabatan_mengetahui, nama_pejabat_mengetahui, nip_mengetahui, jabatan_memeriksa, nama_pejabat_memeriksa, nip_memeriksa;

    public String getId_setting() {
        return id_setting;
    }

    public void setId_setting(String id_setting) {
        this.id_setting = id_setting;
    }

    public String getId_user() {
        return id_user;
    }

    public void setId_user(String id_user) {
        this.id_user = id_user;
    }

    public String getCaption() {
        return caption;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    public String getJabatan() {
        return jabatan;
    }

    public void setJabatan(String jabatan) {
        this.jabatan = jabatan;
    }

    public String getBidang_kerja() {
        return bidang_kerja;
    }

    public void setBidang_kerja(String bidang_kerja) {
        this.bidang_kerja = bidang_kerja;
    }

    public String getSkpd() {
        return skpd;
    }

    public void setSkpd(String skpd) {
        this.skpd = skpd;
    }

    public String getJabatan_mengetahui() {
        return jabatan_mengetahui;
    }

    public void setJabatan_mengetahui(String jabatan_mengetahui) {
        this.jabatan_mengetahui = jabatan_mengetahui;
    }

    public String getNama_pejabat_mengetahui() {
        return nama_pejabat_mengetahui;
    }

    public void setNama_pejabat_mengetahui(String nama_pejabat_mengetahui) {
        this.nama_pejabat_mengetahui = nama_pejabat_mengetahui;
    }

    /**
     * NIP values are kept as String, so leading zeros and separators come back exactly as they
     * were stored.
     */
    public String getNip_mengetahui() {
        return nip_mengetahui;
    }

    public void setNip_mengetahui(String nip_mengetahui) {
        this.nip_mengetahui = nip_mengetahui;
    }

    public String getJabatan_memeriksa() {
        return jabatan_memeriksa;
    }

    public void setJabatan_memeriksa(String jabatan_memeriksa) {
        this.jabatan_memeriksa = jabatan_memeriksa;
    }

    public String getNama_pejabat_memeriksa() {
        return nama_pejabat_memeriksa;
    }

    public void setNama_pejabat_memeriksa(String nama_pejabat_memeriksa) {
        this.nama_pejabat_memeriksa = nama_pejabat_memeriksa;
    }

    public String getNip_memeriksa() {
        return nip_memeriksa;
    }

    public void setNip_memeriksa(String nip_memeriksa) {
        this.nip_memeriksa = nip_memeriksa;
    }
}
