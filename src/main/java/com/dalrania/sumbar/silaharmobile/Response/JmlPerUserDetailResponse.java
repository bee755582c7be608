package com.dalrania.sumbar.silaharmobile.Response;

import com.dalrania.sumbar.silaharmobile.Model.JmlPerUserDetailModel;

import java.util.List;

/**
 * Answer of detail_persetujuan_peruserlist.php: one user's activities waiting for a check.
 */
public class JmlPerUserDetailResponse extends BaseResponse {
    List<JmlPerUserDetailModel> data;

    public List<JmlPerUserDetailModel> getData() {
        return data;
    }

    public void setData(List<JmlPerUserDetailModel> data) {
        this.data = data;
    }
}
