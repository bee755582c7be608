package com.dalrania.sumbar.silaharmobile.Model;

import java.util.List;

/**
 * One date of the activity list: the date text and that date's activities.
 */
public class SemuaKegiatanParentModel {
    String texttanggal;
    List<SemuaKegiatanChildModel> resultkegiatan;

    public String getTexttanggal() {
        return texttanggal;
    }

    public void setTexttanggal(String texttanggal) {
        this.texttanggal = texttanggal;
    }

    public List<SemuaKegiatanChildModel> getResultkegiatan() {
        return resultkegiatan;
    }

    public void setResultkegiatan(List<SemuaKegiatanChildModel> resultkegiatan) {
        this.resultkegiatan = resultkegiatan;
    }
}
