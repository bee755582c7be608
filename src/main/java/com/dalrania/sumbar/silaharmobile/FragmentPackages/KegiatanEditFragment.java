/*
 * Shows one stored activity entry in editable fields and lets the user delete it or send changes
 * back to the server. onCreateView reads the entry from the arguments bundle, fills the fields and
 * wires time pickers to the start and end fields. It also binds a four-item category spinner,
 * whose selection onItemSelected writes into the init field as a 1-based number. Delete and update
 * each ask for confirmation, then run an asynchronous Retrofit call; both share the progress
 * field, and a successful reply replaces the screen with SemuaKegiatanFragment.
 */
package com.dalrania.sumbar.silaharmobile.FragmentPackages;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TimePicker;
import android.widget.Toast;

import com.dalrania.sumbar.silaharmobile.API.MobileAPI;
import com.dalrania.sumbar.silaharmobile.R;
import com.dalrania.sumbar.silaharmobile.Response.BaseResponse;
import com.dalrania.sumbar.silaharmobile.Utils.AppConstant;
import com.dalrania.sumbar.silaharmobile.Utils.PrefManager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Edit screen for one activity entry. The caller must set the arguments bundle with the keys read
 * below. Delete and update each go to the server first and, on a successful reply, swap in
 * SemuaKegiatanFragment.
 */
public class KegiatanEditFragment extends Fragment implements AdapterView.OnItemSelectedListener {
    /**
     * View references are assigned once in onCreateView and read later by the click listeners and
     * spinner callbacks, so those callbacks depend on the view having been created.
     */
    EditText tanggalkegiatann, jammulaii, jamselesaii, volumee, kegiatann, keterangann,initt;
    Button hapusbtnkegiatann, editkegiatann;
    private Spinner spinnerr;
    ProgressDialog progress;
    PrefManager prefManager;

    /**
     * hour and minute are not assigned anywhere in this class, so they keep their default of 0 and
     * the start-time picker opens at 00:00; the end-time picker uses its own locals instead.
     */
    int hour, minute, second;

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_kegiatan_edit, container, false);

        // Every value arrives as a String from the arguments bundle. The listeners below capture
        // these final locals, so iddetail and kegiatanawal keep the values the screen was opened
        // with even after the fields are edited.
        final String iddetail = getArguments().getString("iddetail");
        final String idkegiatan = getArguments().getString("idkegiatan");
        final String tanggalawal = getArguments().getString("tanggal");
        final String mulaiawal = getArguments().getString("mulai");
        final String selesaiawal = getArguments().getString("selesai");
        final String kegiatanawal = getArguments().getString("kegiatan");
        final String volumeawal = getArguments().getString("volume");
        final String inittugas = getArguments().getString("inittugas");
        final String keteranganawal = getArguments().getString("keterangan");

        // PrefManager supplies the logged-in user's id, which both the delete and the update
        // request send along with the entry id.
        prefManager = new PrefManager(getContext());

        tanggalkegiatann = view.findViewById(R.id.tanggalkegiatan);
        jammulaii = view.findViewById(R.id.jammulai);
        jamselesaii = view.findViewById(R.id.jamselesai);
        volumee = view.findViewById(R.id.volume);
        kegiatann = view.findViewById(R.id.kegiatan);
        keterangann = view.findViewById(R.id.keterangan);
        initt = view.findViewById(R.id.init);
        spinnerr = view.findViewById(R.id.spinner);
        hapusbtnkegiatann = view.findViewById(R.id.hapusbtnkegiatan);
        editkegiatann = view.findViewById(R.id.editkegiatan);

        //set nilai
        tanggalkegiatann.setText(tanggalawal);
        jammulaii.setText(mulaiawal);
        jamselesaii.setText(selesaiawal);
        volumee.setText(volumeawal);
        kegiatann.setText(kegiatanawal);
        keterangann.setText(keteranganawal);

        // Tapping the start field opens a 24-hour picker; the chosen time overwrites the field
        // text, and the update sends that text as the start time.
        jammulaii.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TimePickerDialog timePickerDialog = new TimePickerDialog(getContext(), AlertDialog.THEME_HOLO_LIGHT, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker timePicker, int selectedHour, int selectedMinute) {
                        // Hours and minutes are zero-padded and seconds fixed at zero, so 9 and 5
                        // become 09:05:00.
                        jammulaii.setText(String.format("%02d:%02d",selectedHour,selectedMinute)+":00");
                    }
                }, hour, minute, true);
                timePickerDialog.setTitle("Pilih Waktu Mulai");
                timePickerDialog.show();
            }
        });

        // The end picker starts at the device's current time, read fresh on each tap, and writes
        // its result to the end field in the same HH:mm:ss form.
        jamselesaii.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //Get Current Time
                Calendar mcurrentTime = Calendar.getInstance();
                int hour = mcurrentTime.get(Calendar.HOUR_OF_DAY);
                int minute = mcurrentTime.get(Calendar.MINUTE);
                TimePickerDialog timePickerDialog = new TimePickerDialog(getContext(), AlertDialog.THEME_HOLO_LIGHT, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker timePicker, int selectedHour, int selectedMinute) {
                        jamselesaii.setText(String.format("%02d:%02d",selectedHour,selectedMinute)+":00");
                    }
                }, hour, minute, true);
                timePickerDialog.setTitle("Pilih Waktu Selesai");
                timePickerDialog.show();
            }
        });

        // The listener is attached before the adapter. The spinner reports its first selection
        // to it: the stored init's position when editing, else position 0, so init starts as "1".
        spinnerr.setOnItemSelectedListener(this);

        // The order of this list fixes the numeric codes: positions 0 to 3 map to init 1 to 4 in
        // onItemSelected, so reordering or inserting items changes what is sent to the server.
        List<String> categories = new ArrayList<String>();
        categories.add("Kegiatan");
        categories.add("Lembar");
        categories.add("Berkas");
        categories.add("Istirahat");

        // Creating adapter for spinner
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getContext(), android.R.layout.simple_spinner_item, categories);

        // Drop down layout style - list view with radio button
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        // attaching data adapter to spinner
        spinnerr.setAdapter(dataAdapter);
        // Maps the stored code back to a position: inittugas "3" selects index 2, Berkas. The code
        // must be a number from 1 to 4 to land inside the four categories. When no code is passed,
        // the spinner stays on its default first item.
        if (inittugas != null) spinnerr.setSelection(Integer.parseInt(inittugas) - 1);

        // Delete proceeds only after the user confirms in a dialog that names the entry's original
        // activity text; Tidak just closes the dialog.
        hapusbtnkegiatann.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                builder.setMessage("Anda Yakin Ingin Menghapus Kegiatan : '" + kegiatanawal + "' ?");
                builder.setCancelable(true);

                builder.setPositiveButton("Ya",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                // The dialog is stored in the shared progress field and made
                                // non-cancelable, so it stays up until one of the callbacks
                                // dismisses it.
                                progress = new ProgressDialog(getContext());
                                progress.setCancelable(false);
                                progress.setMessage("Loading ...");
                                progress.show();

                                // A new client and Retrofit instance are built on every
                                // confirmation, with each network phase limited to 15 seconds; a
                                // timeout ends in onFailure.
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

                                // Deletion is keyed by the entry id from the arguments plus the
                                // current user's id.
                                Call<BaseResponse> call = api.hapuskegiatan(iddetail, prefManager.getIDUSER());
                                call.enqueue(new Callback<BaseResponse>() {
                                    @Override
                                    public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                                        // A non-2xx status is wrapped in an HttpException and
                                        // handed to onFailure, so the dialog is dismissed and the
                                        // failure toast shown in one place.
                                        if (!response.isSuccessful()) {
                                            onFailure(call, new HttpException(response));
                                            return;
                                        }
                                        progress.dismiss();
                                        // The reply can arrive after the fragment has left its
                                        // activity; returning here keeps the code below from using
                                        // a missing context or fragment manager.
                                        if (!isAdded()) return;

                                        Toast.makeText(getContext(), "Berhasil Menghapus Data", Toast.LENGTH_SHORT).show();

                                        // The list screen replaces the container and the
                                        // transaction goes on the back stack, so pressing back
                                        // returns to this edit screen.
                                        Fragment fragment = new SemuaKegiatanFragment();
                                        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                                        fragmentTransaction.replace(R.id.framefragment, fragment);
                                        fragmentTransaction.addToBackStack(null);
                                        fragmentTransaction.commit();
                                    }

                                    @Override
                                    public void onFailure(Call<BaseResponse> call, Throwable t) {
                                        progress.dismiss();
                                        if (!isAdded()) return;
                                        Toast.makeText(getContext(), "Gagal Menghapus Data", Toast.LENGTH_SHORT).show();
                                    }
                                });

                            }
                        });

                builder.setNegativeButton("Tidak",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        });
                AlertDialog alert = builder.create();
                alert.show();
            }
        });

        // Field values are read when the button is tapped, so the confirmation shows, and the
        // request sends, exactly what is on screen at that moment, including the init code set by
        // the spinner.
        editkegiatann.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String amulai = jammulaii.getText().toString();
                String aselesai = jamselesaii.getText().toString();
                String ainit = initt.getText().toString();
                String avolume = volumee.getText().toString();
                String akegiatan = kegiatann.getText().toString();
                String aketerangan = keterangann.getText().toString();

                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                // The confirmation lists every value that will be sent, including the entry id and
                // the user id, so the user can check them before choosing Ya.
                builder.setMessage("id: " + iddetail + " ,created by: " + prefManager.getIDUSER() + " ,Mulai: " + amulai + " ,Selesai: " + aselesai + " ,init : " + ainit + " ,volume: " + avolume + " ,kegiatan: " + akegiatan + " ,keterangan: " + aketerangan + " ,");
                builder.setCancelable(true);

                builder.setPositiveButton("Ya",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                progress = new ProgressDialog(getContext());
                                progress.setCancelable(false);
                                progress.setMessage("Loading ...");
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

                                // Arguments go in the order id, user, start, end, init, volume,
                                // activity, note. The strings are passed as typed, so an empty
                                // field is sent as an empty string.
                                Call<BaseResponse> call = api.updatekegiatan(iddetail,prefManager.getIDUSER(),amulai,aselesai,ainit,avolume,akegiatan,aketerangan);
                                call.enqueue(new Callback<BaseResponse>() {
                                    @Override
                                    public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                                        // Same routing as the delete call: a failed status goes
                                        // through onFailure, which shows Gagal Update.
                                        if (!response.isSuccessful()) {
                                            onFailure(call, new HttpException(response));
                                            return;
                                        }
                                        progress.dismiss();
                                        if (!isAdded()) return;

                                        Toast.makeText(getContext(), "Data Berhasil Diupdate", Toast.LENGTH_SHORT).show();

                                        Fragment fragment = new SemuaKegiatanFragment();
                                        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                                        fragmentTransaction.replace(R.id.framefragment, fragment);
                                        fragmentTransaction.addToBackStack(null);
                                        fragmentTransaction.commit();
                                    }

                                    @Override
                                    public void onFailure(Call<BaseResponse> call, Throwable t) {
                                        progress.dismiss();
                                        if (!isAdded()) return;
                                        Toast.makeText(getContext(), "Gagal Update", Toast.LENGTH_SHORT).show();
                                    }
                                });
                            }
                        });

                builder.setNegativeButton("Tidak",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        });
                AlertDialog alert = builder.create();
                alert.show();
            }
        });
        return view;
    }

    /**
     * Converts the zero-based spinner position into the 1-based init code and writes it into the
     * init field that the update reads; Istirahat at position 3, for example, gives "4".
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

        String inisial = String.valueOf(position+1);
        initt.setText(inisial);

        // Each selection, including the automatic first one, shows the code in a short toast.
        Toast.makeText(getContext(), inisial, Toast.LENGTH_SHORT).show();

    }

    /**
     * The stored code is copied into the init field only when it is "1"; any other code leaves the
     * field unchanged.
     */
    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
        final String inittugas = getArguments().getString("inittugas");

        if (inittugas.equals("1")){
            initt.setText(inittugas);
        }

    }
}
