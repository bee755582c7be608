/*
 * Shows the logged-in user's activity count, hours and a one-column list of recent activities.
 * onCreateView builds the views and binds RecentAdapter to listdata once. onResume calls datahome
 * on every return to the screen; datahome shows a blocking progress dialog and asks the server
 * through homeuser with the stored user id. The answer fills both text views and refills listdata
 * in place. An HTTP error and a network failure both end in onFailure, which closes the dialog and
 * shows a toast only while the fragment is still attached.
 */
package com.dalrania.sumbar.silaharmobile.FragmentPackages;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.dalrania.sumbar.silaharmobile.API.MobileAPI;
import com.dalrania.sumbar.silaharmobile.Adapter.RecentAdapter;
import com.dalrania.sumbar.silaharmobile.Model.KegiatanModel;
import com.dalrania.sumbar.silaharmobile.R;
import com.dalrania.sumbar.silaharmobile.Response.HomeUserResponse;
import com.dalrania.sumbar.silaharmobile.Utils.AppConstant;
import com.dalrania.sumbar.silaharmobile.Utils.PrefManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Home screen: the user's number of activities, their hours and the latest activities, fetched
 * again each time the fragment resumes.
 */
public class HomeFragment extends Fragment {
    TextView jumlahkegiatann, jamkegiatann;
    RecyclerView mRecyclerView;
    RecyclerView.Adapter mAdapter;
    /**
     * Given to the adapter in onCreateView; datahome refills this same list object rather than
     * assigning a new one.
     */
    List<KegiatanModel> listdata = new ArrayList<>();
    PrefManager prefManager;
    ProgressDialog progress;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        prefManager = new PrefManager(getContext());

        jumlahkegiatann = view.findViewById(R.id.jumlahkegiatan);
        jamkegiatann = view.findViewById(R.id.jamkegiatan);
        mRecyclerView = view.findViewById(R.id.rcrecent);
        // A grid with a span of 1 lays the rows out as a single vertical column.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 1));
        mAdapter = new RecentAdapter(listdata);
        mRecyclerView.setAdapter(mAdapter);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not only the first, so coming back to this screen reloads the
        // counts and the list.
        datahome();
    }

    public void datahome() {
        progress = new ProgressDialog(getContext());
        // Not cancelable, so the dialog stays up until one of the callbacks below dismisses it.
        progress.setCancelable(false);
        progress.setMessage("Loading ...");
        progress.show();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(AppConstant.BaseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        MobileAPI mobileAPI = retrofit.create(MobileAPI.class);
        Call<HomeUserResponse> getHome = mobileAPI.homeuser(prefManager.getIDUSER());
        getHome.enqueue(new Callback<HomeUserResponse>() {
            @Override
            public void onResponse(Call<HomeUserResponse> call, Response<HomeUserResponse> response) {
                // A non-2xx status is routed through onFailure, so HTTP errors and network errors
                // end the same way: the dialog closes and the network toast appears.
                if (!response.isSuccessful()) {
                    onFailure(call, new HttpException(response));
                    return;
                }
                progress.dismiss();
                jumlahkegiatann.setText("Jumlah Kegiatan : " + response.body().getJumlahkegiatan());
                jamkegiatann.setText("Jam Kegiatan : " + response.body().getJamkegiatan());
                // Clearing before addAll makes a reload replace the rows instead of appending a
                // second copy of them.
                listdata.clear();
                listdata.addAll(response.body().getDatarecent());
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(Call<HomeUserResponse> call, Throwable t) {
                progress.dismiss();
                // An answer can arrive after the user has moved to another screen. The dialog
                // above is still closed, but the toast is skipped because a detached fragment has
                // no context to show it with.
                if (!isAdded()) return;
                Toast.makeText(getContext(), "Gagal Terhubung ke Jaringan, Periksa Koneksi Anda..", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
