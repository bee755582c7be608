/*
 * Shows a one-column list of JmlPerUserModel rows fetched from the server for the institution id
 * kept in PrefManager. onCreateView builds the RecyclerView and adapter once, around the listdata
 * list. Each onResume calls jmlperuser, which shows a blocking progress dialog and sends an
 * asynchronous Retrofit request. On success it empties and refills that same list, then tells the
 * adapter to redraw. The adapter and the callbacks share the list object, so its contents change
 * in place and the field is never reassigned.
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
import android.widget.Toast;

import com.dalrania.sumbar.silaharmobile.API.MobileAPI;
import com.dalrania.sumbar.silaharmobile.Adapter.JmlPerUserAdapter;
import com.dalrania.sumbar.silaharmobile.Model.JmlPerUserModel;
import com.dalrania.sumbar.silaharmobile.R;
import com.dalrania.sumbar.silaharmobile.Response.JmlPerUserResponse;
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

public class PesertaJMLKoreksiFragment extends Fragment{

    RecyclerView mRecyclerView;
    RecyclerView.Adapter mAdapter;
    RecyclerView.LayoutManager mLayoutManager;
    /**
     * The adapter keeps a reference to this exact list, so every reload clears and refills it
     * rather than assigning a new list.
     */
    List<JmlPerUserModel> listdata = new ArrayList<>();
    PrefManager prefManager;
    ProgressDialog progress;

    public PesertaJMLKoreksiFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_peserta_jmlkoreksi, container, false);
        prefManager = new PrefManager(getContext());

        mRecyclerView=view.findViewById(R.id.rckoreksi);
        mRecyclerView.setHasFixedSize(true);

        // A grid with a span count of 1 lays the rows out as a single vertical column.
        mLayoutManager = new GridLayoutManager(getActivity(),1);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mAdapter = new JmlPerUserAdapter(listdata);
        mRecyclerView.setAdapter(mAdapter);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume refreshes the rows whenever this screen comes back into view,
        // for example after returning from the back stack; each reload also creates a new progress
        // dialog.
        jmlperuser();
    }

    /**
     * Blocks the screen with a non-cancelable dialog, then asks listpersetujuanperuser for the
     * stored institution id; the request runs off the main thread and Retrofit delivers the
     * callback on the main thread, where the list is updated.
     */
    public  void jmlperuser(){
        progress = new ProgressDialog(getContext());
        progress.setCancelable(false);
        progress.setMessage("Loading ...");
        progress.show();
        String idinstansi=prefManager.getIDINSTANSI();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(AppConstant.BaseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        MobileAPI mobileAPI = retrofit.create(MobileAPI.class);
        Call<JmlPerUserResponse> getJmlPerUser=mobileAPI.listpersetujuanperuser(idinstansi);
        getJmlPerUser.enqueue(new Callback<JmlPerUserResponse>() {
            @Override
            public void onResponse(Call<JmlPerUserResponse> call, Response<JmlPerUserResponse> response) {
                // A non-2xx status is sent through onFailure as an HttpException, so HTTP errors
                // and network errors both dismiss the dialog and show the same toast.
                if (!response.isSuccessful()) {
                    onFailure(call, new HttpException(response));
                    return;
                }
                progress.dismiss();
                // Clearing first means a response with null data leaves an empty list instead of
                // the previous rows.
                listdata.clear();
                if (response.body().getData() != null)
                    listdata.addAll(response.body().getData());
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(Call<JmlPerUserResponse> call, Throwable t) {
                progress.dismiss();
                // The dialog is dismissed even after the fragment has detached, but the toast
                // needs an attached context, so it is skipped then.
                if (!isAdded()) return;
                Toast.makeText(getContext(), "Gagal Terhubung" , Toast.LENGTH_SHORT).show();
            }
        });

    }

}
