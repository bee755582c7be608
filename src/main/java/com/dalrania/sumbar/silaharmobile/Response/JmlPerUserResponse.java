package com.dalrania.sumbar.silaharmobile.Response;

import com.dalrania.sumbar.silaharmobile.Model.JmlPerUserModel;

import java.util.List;

/**
 * Answer of persetujuan_list.php: each user waiting for a check, with their count.
 */
public class JmlPerUserResponse extends BaseResponse {
    List<JmlPerUserModel> data;

    public List<JmlPerUserModel> getData() {
        return data;
    }

    public void setData(List<JmlPerUserModel> data) {
        this.data = data;
    }
}
