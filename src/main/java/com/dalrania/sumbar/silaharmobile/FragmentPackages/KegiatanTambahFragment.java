/*
 * Shows a single-column list of weekly activity counts fetched from the server, plus a button that
 * opens TambahKegiatanHarianFragment to add an entry. The list is refetched in onResume, so it
 * loads when the screen first appears and again when the user comes back from the add screen
 * through the back stack. Fetched rows are copied into listdata, the same list the adapter holds,
 * and the adapter is then notified.
 */
package com.dalrania.sumbar.silaharmobile.FragmentPackages;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import com.dalrania.sumbar.silaharmobile.API.MobileAPI;
import com.dalrania.sumbar.silaharmobile.Adapter.ListJmlKegiatanPermingguAdapter;
import com.dalrania.sumbar.silaharmobile.Model.ListJmlPermingguModel;
import com.dalrania.sumbar.silaharmobile.R;
import com.dalrania.sumbar.silaharmobile.Response.ListJmlPermingguResponse;
import com.dalrania.sumbar.silaharmobile.Utils.AppConstant;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class KegiatanTambahFragment extends Fragment {
    Button tbhbtn;
    RecyclerView mRecyclerView;
    RecyclerView.Adapter mAdapter;
    RecyclerView.LayoutManager mLayoutManager;
    ProgressDialog progress;


    /**
     * Created once with the fragment and handed to the adapter; later loads change its contents in
     * place rather than replacing it, so the adapter keeps seeing the current rows.
     */
    List<ListJmlPermingguModel> listdata = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_kegiatan_tambah, container, false);

        mRecyclerView = view.findViewById(R.id.rcjmlperminggu);
        mRecyclerView.setHasFixedSize(true);
        // A span count of 1 makes the grid lay items out as a single vertical column.
        mLayoutManager = new GridLayoutManager(getActivity(), 1);
        mRecyclerView.setLayoutManager(mLayoutManager);

        mAdapter = new ListJmlKegiatanPermingguAdapter(listdata);
        mRecyclerView.setAdapter(mAdapter);

        tbhbtn = view.findViewById(R.id.tambahbtn);
        tbhbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Fragment fragment = new TambahKegiatanHarianFragment();
                FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.framefragment, fragment);
                // Going back from the add screen restores this fragment, and its onResume then
                // reloads the counts.
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commit();
            }
        });

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs after onCreateView has set up the adapter, so the callback has a list and an
        // adapter to update.
        dataperminggujml();
    }

    public void dataperminggujml(){
        // This local dialog shadows the progress field, so each load owns and dismisses its own
        // dialog.
        final ProgressDialog progress = new ProgressDialog(getContext());
        progress.setCancelable(false);
        progress.show();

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

        Call<ListJmlPermingguResponse> call = api.listperminggu();
        call.enqueue(new Callback<ListJmlPermingguResponse>() {
            @Override
            public void onResponse(Call<ListJmlPermingguResponse> call, Response<ListJmlPermingguResponse>
                    response) {
                // A failed status is passed to onFailure, which dismisses the dialog and shows
                // Gagal.
                if (!response.isSuccessful()) {
                    onFailure(call, new HttpException(response));
                    return;
                }
                progress.dismiss();
                // Clearing first keeps repeated resumes from stacking duplicate rows; when data is
                // null the list ends up empty and the view is redrawn empty.
                listdata.clear();
                if (response.body().getData() != null)
                    listdata.addAll(response.body().getData());
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(Call<ListJmlPermingguResponse> call, Throwable t) {
                progress.dismiss();
                if (!isAdded()) return;
                Toast.makeText(getContext(), "Gagal", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
