/*
 * Reads and writes the login flag and a user profile in one private SharedPreferences file. The
 * constructor opens the file and keeps a single editor. Each write method puts its values into
 * that editor and then commits. Every getter reads straight from the file, so it sees values
 * committed by any instance that uses the same file name. Profile getters return an empty string
 * when a key is absent.
 */
package com.dalrania.sumbar.silaharmobile.Utils;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefManager {

    SharedPreferences pref;
    /**
     * This one editor lasts as long as the instance, so values put in one method stay pending
     * until that method's commit.
     */
    SharedPreferences.Editor editor;
    Context _context;
    int PRIVATE_MODE = Context.MODE_PRIVATE;
    private static final String PREF_NAME = "silaharmobile";
    private static final String IS_FIRST_TIME_LAUNCH = "IsFirstTimeLaunch";
    private static final String SAVE_USER_ID = "saveUserID";
    private static final String SAVE_AUTH_ID = "saveAuthID";
    private static final String IS_SAVE_USER_ID = "IsSaveUserID";
    private static final String IS_LOGIN = "isLogin";
    private static final String STATUS_LOGIN = "statusLogin";

    /**
     * These are key names in the file. The same names reappear as parameters of saveLoginData,
     * which shadow them there.
     */
    private static final String IDGROUP = "id_group";
    private static final String IDUSER = "id_user";
    private static final String USERNAME = "username";
    private static final String IDSETTING = "id_setting";
    private static final String JABATAN = "jabatan";
    private static final String SKPD = "skpd";
    private static final String FULLNAME = "full_name";
    private static final String TELP = "telp";
    private static final String EMAIL = "email";
    private static final String ALAMAT = "alamat";
    private static final String IDINSTANSI = "id_instansi";
    private static final String PARENTID = "parent_id";

    public PrefManager(Context context) {
        this._context = context;
        // Android returns the same preferences object for the same name, so separate PrefManager
        // instances share their data.
        pref = _context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        editor = pref.edit();
    }

    public boolean isLogin() {
        // Defaults to false, so a fresh install or cleared data counts as logged out.
        return pref.getBoolean(IS_LOGIN, false);
    }

    public void setLogin(boolean isLoggin) {
        editor.putBoolean(IS_LOGIN, isLoggin);
        // commit writes synchronously before returning, so a read made right after this call sees
        // the new flag.
        editor.commit();
    }

    /**
     * All twelve arguments are Strings of the same type, so passing two of them in swapped order
     * compiles and stores each value under the other's key.
     */
    public void saveLoginData(String IDGROUP,
                              String IDUSER,
                              String USERNAME,
                              String IDSETTING,
                              String JABATAN,
                              String SKPD,
                              String FULLNAME,
                              String TELP,
                              String EMAIL,
                              String ALAMAT,
                              String IDINSTANSI,
                              String PARENTID){
        // Each parameter hides the constant of the same name, so this is needed to reach the key.
        // Without it, the value would be used as its own key.
        editor.putString(this.IDGROUP, IDGROUP);
        editor.putString(this.IDUSER, IDUSER);
        editor.putString(this.USERNAME, USERNAME);
        editor.putString(this.IDSETTING, IDSETTING);
        editor.putString(this.JABATAN, JABATAN);
        editor.putString(this.SKPD, SKPD);
        editor.putString(this.FULLNAME, FULLNAME);
        editor.putString(this.TELP, TELP);
        editor.putString(this.EMAIL, EMAIL);
        editor.putString(this.ALAMAT, ALAMAT);
        editor.putString(this.IDINSTANSI, IDINSTANSI);
        editor.putString(this.PARENTID, PARENTID);
        // One commit saves all twelve values together. On Android, a null argument removes its
        // key, and that key's getter then returns an empty string.
        editor.commit();
    }

    public String getIDGROUP() {
        // Returns an empty string before saveLoginData has ever run, so callers cannot tell an
        // unset value from a stored empty one.
        return pref.getString(IDGROUP, "");
    }

    public String getIDUSER() {
        return pref.getString(IDUSER, "");
    }

    public String getUSERNAME() {
        return pref.getString(USERNAME, "");
    }

    public String getIDSETTING() {
        return pref.getString(IDSETTING, "");
    }

    public String getJABATAN() {
        return pref.getString(JABATAN, "");
    }

    public String getSKPD() {
        return pref.getString(SKPD, "");
    }

    public String getFULLNAME() {
        return pref.getString(FULLNAME, "");
    }

    public String getTELP() {
        return pref.getString(TELP, "");
    }

    public String getEMAIL() {
        return pref.getString(EMAIL, "");
    }

    public String getALAMAT() {
        return pref.getString(ALAMAT, "");
    }

    public String getIDINSTANSI() {
        return pref.getString(IDINSTANSI, "");
    }

    public String getPARENTID() {
        return pref.getString(PARENTID, "");
    }
}
