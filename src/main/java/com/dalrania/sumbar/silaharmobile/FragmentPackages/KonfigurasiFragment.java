/*
 * Loads the current user's report settings from the server and shows them in ten text fields, one
 * per setting. The fetch runs once when the view is created and again on every pull-to-refresh;
 * the swipe indicator marks a request in flight, and both callbacks clear it. A reply with no data
 * object puts a dash in every field. A failed or non-2xx reply leaves the fields as they were and
 * shows a retry toast.
 */
package com.dalrania.sumbar.silaharmobile.FragmentPackages;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import com.dalrania.sumbar.silaharmobile.API.MobileAPI;
import com.dalrania.sumbar.silaharmobile.R;
import com.dalrania.sumbar.silaharmobile.Response.KonfigurasiLaporanResponse;
import com.dalrania.sumbar.silaharmobile.Utils.AppConstant;
import com.dalrania.sumbar.silaharmobile.Utils.PrefManager;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class KonfigurasiFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * Shared between onCreateView and the async callbacks, which write into these views after the
     * request returns.
     */
    SwipeRefreshLayout swipee;
    EditText judullaporann,jabatann,unitkerjaa,skpdd,mengetahuii,namamengetahuii,nipmengetahuii,memeriksaa,namamemeriksa,nipmemeriksa;
    ProgressDialog progress;
    PrefManager prefManager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_konfigurasi, container, false);

        judullaporann = view.findViewById(R.id.judullaporan);
        jabatann = view.findViewById(R.id.jabatan);
        unitkerjaa = view.findViewById(R.id.unitkerja);
        skpdd = view.findViewById(R.id.skpd);
        mengetahuii = view.findViewById(R.id.mengetahui);
        namamengetahuii = view.findViewById(R.id.namamengetahui);
        nipmengetahuii = view.findViewById(R.id.nipmengetahui);
        memeriksaa = view.findViewById(R.id.memeriksa);
        namamemeriksa = view.findViewById(R.id.namamemeriksa);
        nipmemeriksa = view.findViewById(R.id.nipmemeriksa);

        swipee = view.findViewById(R.id.swipe);
        // Registered before the first load, so the same datakonfigurasi call serves both the
        // initial fill and later pulls.
        swipee.setOnRefreshListener(this);

        // Must follow the findViewById calls above, because datakonfigurasi calls
        // swipee.setRefreshing and its callbacks write into the text fields.
        datakonfigurasi();

        return view;
    }

    public void datakonfigurasi(){
        // The user id is read from preferences on each call, so a refresh picks up whatever id is
        // stored at that moment.
        prefManager = new PrefManager(getContext());
        final String iduser = prefManager.getIDUSER();

        // Shows the indicator for the initial load as well as for pulls; both callbacks turn it
        // off.
        swipee.setRefreshing(true);

        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .readTimeout(15, TimeUnit.SECONDS)
                .writeTimeout(15, TimeUnit.SECONDS)
                .connectTimeout(15, TimeUnit.SECONDS)
                .build();

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(AppConstant.BaseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .client(okHttpClient)
                .build();

        MobileAPI api = retrofit.create(MobileAPI.class);

        Call<KonfigurasiLaporanResponse> call = api.konfigurasi(iduser);
        call.enqueue(new Callback<KonfigurasiLaporanResponse>() {
            @Override
            public void onResponse(Call<KonfigurasiLaporanResponse> call, Response<KonfigurasiLaporanResponse> response) {
                // A non-2xx status is converted into an HttpException and routed to onFailure, so
                // the error toast appears and the fields keep their previous values.
                if (!response.isSuccessful()) {
                    onFailure(call, new HttpException(response));
                    return;
                }
                swipee.setRefreshing(false);

                // A null data object fills every field with "-". An error status, which has no
                // body, went to onFailure above.
                if (response.body().getData() == null) {
                    judullaporann.setText("-");
                    jabatann.setText("-");
                    unitkerjaa.setText("-");
                    skpdd.setText("-");
                    mengetahuii.setText("-");
                    namamengetahuii.setText("-");
                    nipmengetahuii.setText("-");
                    memeriksaa.setText("-");
                    namamemeriksa.setText("-");
                    nipmemeriksa.setText("-");
                } else if (response.body().getData() != null) {
                    judullaporann.setText(response.body().getData().getCaption());
                    jabatann.setText(response.body().getData().getJabatan());
                    unitkerjaa.setText(response.body().getData().getBidang_kerja());
                    skpdd.setText(response.body().getData().getSkpd());
                    mengetahuii.setText(response.body().getData().getJabatan_mengetahui());
                    namamengetahuii.setText(response.body().getData().getNama_pejabat_mengetahui());
                    nipmengetahuii.setText(response.body().getData().getNip_mengetahui());
                    memeriksaa.setText(response.body().getData().getJabatan_memeriksa());
                    namamemeriksa.setText(response.body().getData().getNama_pejabat_memeriksa());
                    nipmemeriksa.setText(response.body().getData().getNip_memeriksa());
                } else {
                    Toast.makeText(getContext(), "Data Kosong", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<KonfigurasiLaporanResponse> call, Throwable t) {
                swipee.setRefreshing(false);
                // The indicator is stopped before this check, while the toast waits for it because
                // it needs a context, which is gone once the fragment is detached.
                if (!isAdded()) return;
                Toast.makeText(getContext(), "Gagal Terhubung ke Jaringan, Coba Lagi", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Pull-to-refresh repeats the full load, rebuilding the client and re-reading the user id.
     */
    @Override
    public void onRefresh() {
        datakonfigurasi();
    }
}
