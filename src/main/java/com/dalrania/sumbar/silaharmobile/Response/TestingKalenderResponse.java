package com.dalrania.sumbar.silaharmobile.Response;

import com.dalrania.sumbar.silaharmobile.Model.TestingKalenderModel;

import java.util.List;

/**
 * Answer of jadwal_saya.php: the user's activities on one date.
 */
public class TestingKalenderResponse extends BaseResponse {
    List<TestingKalenderModel> data;

    public List<TestingKalenderModel> getData() {
        return data;
    }

    public void setData(List<TestingKalenderModel> data) {
        this.data = data;
    }
}
