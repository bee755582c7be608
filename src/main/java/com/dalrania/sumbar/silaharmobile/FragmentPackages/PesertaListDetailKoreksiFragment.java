/*
 * Shows the detail rows for one entry chosen on an earlier screen and lets the user approve or
 * reject a selection from them. The fragment's arguments must hold "cb" and "full_name": the name
 * goes into the title, and "cb" picks which rows detailkegiatan loads on every resume. The adapter
 * reports the current selection as a string through onPushData into dataFromAdapter, and the
 * accept and reject buttons post that string with the stored user id and a status of "3" or "2".
 * After either post succeeds, this screen is replaced by a fresh PesertaJMLKoreksiFragment and
 * stays on the back stack. A select-all checkbox sets every row's selected flag and redraws the
 * list.
 */
package com.dalrania.sumbar.silaharmobile.FragmentPackages;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import com.dalrania.sumbar.silaharmobile.API.MobileAPI;
import com.dalrania.sumbar.silaharmobile.Adapter.JmlPerUserDetailAdapter;
import com.dalrania.sumbar.silaharmobile.Model.JmlPerUserDetailModel;
import com.dalrania.sumbar.silaharmobile.R;
import com.dalrania.sumbar.silaharmobile.Response.BaseResponse;
import com.dalrania.sumbar.silaharmobile.Response.JmlPerUserDetailResponse;
import com.dalrania.sumbar.silaharmobile.Utils.AppConstant;
import com.dalrania.sumbar.silaharmobile.Utils.PrefManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class PesertaListDetailKoreksiFragment extends Fragment implements JmlPerUserDetailAdapter.PushDataAdapter {
    TextView judulkk;
    /**
     * Select-all toggle whose state is copied onto every row when it is clicked.
     */
    CheckBox cek;
    Button accbtn;
    Button tolakbtn;
    Button testcheckboxx;
    PrefManager prefManager;
    /**
     * Shared by the load request and both submit requests; each one stores its new dialog here
     * before showing it, and the callbacks dismiss whatever this field holds when they run.
     */
    ProgressDialog progress;
    RecyclerView mRecyclerView;
    RecyclerView.Adapter mAdapter;
    RecyclerView.LayoutManager mLayoutManager;
    /**
     * The adapter is built over this same list, so reloads clear and refill it in place.
     */
    List<JmlPerUserDetailModel> listdata = new ArrayList<>();
    /**
     * Last selection string pushed by the adapter; it starts empty and is sent unchanged by both
     * buttons.
     */
    String dataFromAdapter = "";


    public PesertaListDetailKoreksiFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_peserta_list_detail_koreksi, container, false);
        prefManager = new PrefManager(getContext());

        Bundle args = this.getArguments();
        if(args != null){
            args.get("cb").toString();
            args.get("full_name").toString();
        }

        // The title is "Detail Laporan   " followed directly by the "full_name" argument.
        String fullname=args.get("full_name").toString();
        judulkk = view.findViewById(R.id.judulk);
        judulkk.setText("Detail Laporan   " +fullname);

        cek =  view.findViewById(R.id.checkall);

        accbtn = view.findViewById(R.id.acc);
        tolakbtn = view.findViewById(R.id.tolak);

//list
        mRecyclerView=view.findViewById(R.id.rcdetail);
        mRecyclerView.setHasFixedSize(true);

        // A grid with a span count of 1 gives a single column of rows.
        mLayoutManager = new GridLayoutManager(getActivity(),1);
        mRecyclerView.setLayoutManager(mLayoutManager);
        // Passing this fragment as the PushDataAdapter lets the adapter call onPushData whenever
        // its selection changes.
        mAdapter = new JmlPerUserDetailAdapter(listdata,this);
        mRecyclerView.setAdapter(mAdapter);


        // Copies the checkbox state onto every loaded row, then redraws all rows so their own
        // checkboxes match; dataFromAdapter is not changed here and is updated only through
        // onPushData.
        cek.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(cek.isChecked()){
                    for(JmlPerUserDetailModel p:listdata){
                        p.setSelected(true);
                    }
                }else{
                    for(JmlPerUserDetailModel p:listdata){
                        p.setSelected(false);
                    }
                }
                mAdapter.notifyDataSetChanged();
            }
        });

        // Accept sends the current selection with status "3"; the reject handler below follows the
        // same steps with "2".
        accbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               String stts= "3";
                progress = new ProgressDialog(getContext());
                progress.setCancelable(false);
                progress.setMessage("Loading ...");
                progress.show();
                final Retrofit retrofit = new Retrofit.Builder()
                        .baseUrl(AppConstant.BaseUrl)
                        .addConverterFactory(GsonConverterFactory.create())
                        .build();
                final MobileAPI mobileAPI = retrofit.create(MobileAPI.class);
                // The body carries the adapter's selection string, the stored user id and the
                // status chosen by this button.
                Call<BaseResponse> insertPersetujuanKegiatan= mobileAPI.persetujuankegiatan(dataFromAdapter,prefManager.getIDUSER(),stts);
                insertPersetujuanKegiatan.enqueue(new Callback<BaseResponse>() {
                    @Override
                    public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                        // Non-2xx replies go through onFailure so the dialog is dismissed and the
                        // same error toast is shown.
                        if (!response.isSuccessful()) {
                            onFailure(call, new HttpException(response));
                            return;
                        }
                        progress.dismiss();
                        // A response can arrive after the user has left; without an attached
                        // fragment there is no context or fragment manager to use, so the toast
                        // and navigation are skipped.
                        if (!isAdded()) return;
                        Toast.makeText(getContext(), "Sukses", Toast.LENGTH_SHORT).show();
                        // A successful answer replaces this screen with a fresh count list. This
                        // screen stays on the back stack.
                        PesertaJMLKoreksiFragment detpage = new PesertaJMLKoreksiFragment();
                        FragmentManager fm = getFragmentManager();
                        FragmentTransaction ft = fm.beginTransaction();
                        ft.replace(R.id.framefragment, detpage);
                        ft.addToBackStack(null);
                        ft.commit();
                    }

                    @Override
                    public void onFailure(Call<BaseResponse> call, Throwable t) {
                        progress.dismiss();
                        if (!isAdded()) return;
                        Toast.makeText(getContext(), "Gagal Terhubung" , Toast.LENGTH_SHORT).show();
                    }
                });

            }
        });

        // Reject runs the same request and navigation as accept, but with status "2" and a
        // different success message.
        tolakbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String stts= "2";
                progress = new ProgressDialog(getContext());
                progress.setCancelable(false);
                progress.setMessage("Loading ...");
                progress.show();
                final Retrofit retrofit = new Retrofit.Builder()
                        .baseUrl(AppConstant.BaseUrl)
                        .addConverterFactory(GsonConverterFactory.create())
                        .build();
                final MobileAPI mobileAPI = retrofit.create(MobileAPI.class);
                Call<BaseResponse> insertPersetujuanKegiatan= mobileAPI.persetujuankegiatan(dataFromAdapter,prefManager.getIDUSER(),stts);
                insertPersetujuanKegiatan.enqueue(new Callback<BaseResponse>() {
                    @Override
                    public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                        if (!response.isSuccessful()) {
                            onFailure(call, new HttpException(response));
                            return;
                        }
                        progress.dismiss();
                        if (!isAdded()) return;
                        Toast.makeText(getContext(), "Data Berhasil Diupdate" , Toast.LENGTH_SHORT).show();
                        // As with accept, the count list replaces this screen and this screen is
                        // kept on the back stack.
                        PesertaJMLKoreksiFragment detpage = new PesertaJMLKoreksiFragment();
                        FragmentManager fm = getFragmentManager();
                        FragmentTransaction ft = fm.beginTransaction();
                        ft.replace(R.id.framefragment, detpage);
                        ft.addToBackStack(null);
                        ft.commit();

                    }

                    @Override
                    public void onFailure(Call<BaseResponse> call, Throwable t) {
                        progress.dismiss();
                        if (!isAdded()) return;
                        Toast.makeText(getContext(), "Gagal Terhubung" , Toast.LENGTH_SHORT).show();
                    }
                });




            }
        });
        return view;

    }

    @Override
    public void onResume() {
        super.onResume();
        detailkegiatan();
    }

    /**
     * Reloads the rows on each resume: it reads the "cb" argument again and sends it with the
     * stored parent id, not the user id that the submit calls send.
     */
    public  void detailkegiatan(){

        Bundle args = this.getArguments();
        progress = new ProgressDialog(getContext());
        progress.setCancelable(false);
        progress.setMessage("Loading ...");
        progress.show();

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(AppConstant.BaseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        MobileAPI mobileAPI = retrofit.create(MobileAPI.class);
        Call<JmlPerUserDetailResponse> getJmlPerUserDetail=mobileAPI.listpersetujuandetail(args.get("cb").toString(), prefManager.getPARENTID());
        getJmlPerUserDetail.enqueue(new Callback<JmlPerUserDetailResponse>() {
            @Override
            public void onResponse(Call<JmlPerUserDetailResponse> call, Response<JmlPerUserDetailResponse> response) {
                if (!response.isSuccessful()) {
                    onFailure(call, new HttpException(response));
                    return;
                }
                progress.dismiss();
                // Clearing before adding means null data leaves the list empty rather than showing
                // stale rows.
                listdata.clear();
                if (response.body().getData() != null)
                    listdata.addAll(response.body().getData());
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(Call<JmlPerUserDetailResponse> call, Throwable t) {
                // A failed load only closes the dialog; no message is shown and the list keeps
                // what it had before.
                progress.dismiss();
            }
        });

    }

    @Override
    public void onPushData(String data) {
        dataFromAdapter = data;
    }

    @Override
    public void pushDataHashMap(HashMap<String, String> json) {

    }
}
