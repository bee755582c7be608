package com.dalrania.sumbar.silaharmobile.Response;

import com.dalrania.sumbar.silaharmobile.Model.ListJmlPermingguModel;

import java.util.List;

/**
 * Answer of list_kegiatan_perminggu_jml.php: one row per date of the last week with its count.
 */
public class ListJmlPermingguResponse extends BaseResponse {
    List<ListJmlPermingguModel> data;

    public List<ListJmlPermingguModel> getData() {
        return data;
    }

    public void setData(List<ListJmlPermingguModel> data) {
        this.data = data;
    }
}
