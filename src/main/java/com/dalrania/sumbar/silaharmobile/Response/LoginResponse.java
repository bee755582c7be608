/*
 * Holds the user fields of the login reply, on top of the code and message that BaseResponse
 * carries. LoginActivity reads all twelve through the getters and passes them on to
 * PrefManager.saveLoginData.
 */
package com.dalrania.sumbar.silaharmobile.Response;

/**
 * Answer of login.php: the twelve user values that PrefManager.saveLoginData stores, under the
 * same keys.
 */
public class LoginResponse extends BaseResponse {
    /**
     * Gson matches JSON keys to these field names exactly, so the snake_case names must stay as
     * the server sends them. A key that is absent from the reply leaves its field null.
     */
    String id_group, id_user, username, id_setting, jabatan, skpd, full_name, telp, email, alamat, id_instansi, parent_id;

    public String getId_group() {
        return id_group;
    }

    /**
     * Gson fills the fields directly by reflection, not through these setters.
     */
    public void setId_group(String id_group) {
        this.id_group = id_group;
    }

    public String getId_user() {
        return id_user;
    }

    public void setId_user(String id_user) {
        this.id_user = id_user;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getId_setting() {
        return id_setting;
    }

    public void setId_setting(String id_setting) {
        this.id_setting = id_setting;
    }

    public String getJabatan() {
        return jabatan;
    }

    public void setJabatan(String jabatan) {
        this.jabatan = jabatan;
    }

    public String getSkpd() {
        return skpd;
    }

    public void setSkpd(String skpd) {
        this.skpd = skpd;
    }

    public String getFull_name() {
        return full_name;
    }

    public void setFull_name(String full_name) {
        this.full_name = full_name;
    }

    public String getTelp() {
        return telp;
    }

    public void setTelp(String telp) {
        this.telp = telp;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getAlamat() {
        return alamat;
    }

    public void setAlamat(String alamat) {
        this.alamat = alamat;
    }

    public String getId_instansi() {
        return id_instansi;
    }

    public void setId_instansi(String id_instansi) {
        this.id_instansi = id_instansi;
    }

    public String getParent_id() {
        return parent_id;
    }

    public void setParent_id(String parent_id) {
        this.parent_id = parent_id;
    }
}
