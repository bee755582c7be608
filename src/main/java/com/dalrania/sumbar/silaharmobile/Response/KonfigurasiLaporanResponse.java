package com.dalrania.sumbar.silaharmobile.Response;

import com.dalrania.sumbar.silaharmobile.Model.KonfigurasiLaporanModel;

/**
 * Answer of konfigurasi_laporan.php; data stays null for a user who has no report settings.
 */
public class KonfigurasiLaporanResponse extends BaseResponse {
    KonfigurasiLaporanModel data;

    public KonfigurasiLaporanModel getData() {
        return data;
    }

    public void setData(KonfigurasiLaporanModel data) {
        this.data = data;
    }
}
