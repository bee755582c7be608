/*
 * Screen for adding a new activity, built on KegiatanEditFragment's layout and fields. The
 * constructor gives it an empty argument bundle. onCreateView lets the parent build the view, then
 * fills in today's date, hides the delete button and points the save button at tambahkegiatan.
 * That method posts the form fields with the stored user id. On any HTTP success the server's
 * message is shown, and only a success code pops the back stack to the previous screen.
 */
package com.dalrania.sumbar.silaharmobile.FragmentPackages;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.dalrania.sumbar.silaharmobile.API.MobileAPI;
import com.dalrania.sumbar.silaharmobile.Response.BaseResponse;
import com.dalrania.sumbar.silaharmobile.Utils.AppConstant;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Adds one day's activity. It is the edit screen with empty arguments and no delete button: the
 * same date, time pickers, spinner and fields, and a save button that sends addkegiatan. On
 * success it goes back, so the weekly counts reload.
 */
public class TambahKegiatanHarianFragment extends KegiatanEditFragment {

    /**
     * An empty but non-null bundle, so getArguments() on this screen returns a bundle holding no
     * values rather than null.
     */
    public TambahKegiatanHarianFragment() {
        setArguments(new Bundle());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Locale.US keeps ASCII digits whatever the device locale is, so the field always holds
        // the yyyy-MM-dd form that is sent to the server.
        tanggalkegiatann.setText(new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date()));
        hapusbtnkegiatann.setVisibility(View.GONE);
        // This replaces any click listener the parent set on the save button, so on this screen
        // the button adds a new activity instead of updating one.
        editkegiatann.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tambahkegiatan();
            }
        });
        return view;
    }

    public void tambahkegiatan() {
        progress = new ProgressDialog(getContext());
        progress.setCancelable(false);
        progress.setMessage("Loading ...");
        progress.show();

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(AppConstant.BaseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        MobileAPI api = retrofit.create(MobileAPI.class);
        // Eight form values are passed in the order of addkegiatan's parameters: date, user id,
        // start, end, initt's text, volume, kegiatan and keterangan. Nothing is checked here, so
        // empty fields reach the server, and the server answers with its own message.
        Call<BaseResponse> call = api.addkegiatan(tanggalkegiatann.getText().toString(), prefManager.getIDUSER(),
                jammulaii.getText().toString(), jamselesaii.getText().toString(), initt.getText().toString(),
                volumee.getText().toString(), kegiatann.getText().toString(), keterangann.getText().toString());
        call.enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                if (!response.isSuccessful()) {
                    onFailure(call, new HttpException(response));
                    return;
                }
                progress.dismiss();
                if (!isAdded()) return;
                Toast.makeText(getContext(), response.body().getMessage(), Toast.LENGTH_SHORT).show();
                // A reply with a non-success code keeps the screen open with the server's message
                // showing, as when kegiatan is left empty. Only success returns to the screen
                // below on the back stack.
                if (AppConstant.SUCCESS.equals(response.body().getResponse_code())) {
                    getFragmentManager().popBackStack();
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                progress.dismiss();
                if (!isAdded()) return;
                Toast.makeText(getContext(), "Gagal Menyimpan Data", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
