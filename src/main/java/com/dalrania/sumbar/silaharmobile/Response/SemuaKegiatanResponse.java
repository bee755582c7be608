package com.dalrania.sumbar.silaharmobile.Response;

import com.dalrania.sumbar.silaharmobile.Model.SemuaKegiatanParentModel;

import java.util.List;

/**
 * Answer of semua_kegiatan.php: one page of dates; result stays null past the last page.
 */
public class SemuaKegiatanResponse extends BaseResponse {
    List<SemuaKegiatanParentModel> result;

    public List<SemuaKegiatanParentModel> getResult() {
        return result;
    }

    public void setResult(List<SemuaKegiatanParentModel> result) {
        this.result = result;
    }
}
