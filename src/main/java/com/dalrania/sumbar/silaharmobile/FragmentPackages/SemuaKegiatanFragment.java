/*
 * Shows a list of SemuaKegiatanParentModel rows for the stored user id, loaded in pages by offset,
 * with pull-to-refresh. onCreateView checks for a connected mobile or wifi network and then loads
 * offset "0" through datalistview; with no such network it shows an alert instead. When the user
 * drags the list down to its end, item_count grows by 5 and, after a 5-second delay, that offset
 * is requested and the results are appended. onRefresh repeats the network check and reloads from
 * offset zero, which also resets item_count. listdata, item_count, isScrolling and the refresh
 * indicator are shared by the first load, the page loads and the refresh.
 */
package com.dalrania.sumbar.silaharmobile.FragmentPackages;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.dalrania.sumbar.silaharmobile.API.MobileAPI;
import com.dalrania.sumbar.silaharmobile.Adapter.SemuaKegiatanAdapter;
import com.dalrania.sumbar.silaharmobile.Model.SemuaKegiatanParentModel;
import com.dalrania.sumbar.silaharmobile.R;
import com.dalrania.sumbar.silaharmobile.Response.SemuaKegiatanResponse;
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

public class SemuaKegiatanFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

    RecyclerView mRecyclerView;
    RecyclerView.Adapter nAdapter;
    RecyclerView.Adapter mAdapter;
    /**
     * The first load clears and refills this list and page loads append to it; every adapter built
     * here wraps this same list.
     */
    List<SemuaKegiatanParentModel> listdata = new ArrayList<>();
    ProgressDialog progress;
    /**
     * Offset for the next page request, in steps of 5; datalistview resets it to 0, so the next
     * pages send "5", then "10", and a failed page takes its step back.
     */
    int item_count = 0;
    /**
     * Set when a drag starts and cleared as soon as a page load begins, so one drag gesture
     * triggers at most one page request.
     */
    Boolean isScrolling = false;
    int currentItem, totalItems, scrollOutItems;
    /**
     * Kept as a field so the scroll callback can read visible and total counts from it.
     */
    private LinearLayoutManager linearLayoutManager;
    PrefManager prefManager;
    SwipeRefreshLayout swipee;



    public SemuaKegiatanFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_semua_kegiatan, container, false);
        prefManager = new PrefManager(getContext());

        mRecyclerView=view.findViewById(R.id.rcsemua);
        swipee = view.findViewById(R.id.swipe);
        // A pull gesture calls this fragment's onRefresh.
        swipee.setOnRefreshListener(this);


        mRecyclerView.setHasFixedSize(true);

        linearLayoutManager = new LinearLayoutManager(getContext());

        mRecyclerView.setLayoutManager(linearLayoutManager);

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Only a user drag arms paging; flings and programmatic scrolls alone never set
                // the flag.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    isScrolling = true;
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Visible child count plus first visible position reaching the item count means
                // the last row is on screen, e.g. 3 visible rows from position 7 in 10 items gives
                // 7 + 3 = 10.
                currentItem = linearLayoutManager.getChildCount();
                totalItems = linearLayoutManager.getItemCount();
                scrollOutItems = linearLayoutManager.findFirstVisibleItemPosition();

                Log.d("currentItem", currentItem + "");
                Log.d("totalItems", totalItems + "");
                Log.d("scrollOutItems", scrollOutItems + "");

                // Only downward scrolling can request more rows.
                if (dy > 0) {
                    if (isScrolling && (scrollOutItems + currentItem >= totalItems)) {
                        isScrolling = false;
                        item_count += 5;
                        // The pull-to-refresh spinner doubles as the loading indicator while a
                        // page is fetched.
                        swipee.setRefreshing(true);

                        // The request starts 5000 ms later on the main thread; item_count has
                        // already moved forward, so the delayed request uses the new offset.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {

                                Retrofit retrofit = new Retrofit.Builder()
                                        .baseUrl(AppConstant.BaseUrl)
                                        .addConverterFactory(GsonConverterFactory.create())
                                        .build();
                                MobileAPI mobileAPI = retrofit.create(MobileAPI.class);
                                Call<SemuaKegiatanResponse> getAllKegiatan = mobileAPI.allkegiatan(
                                        prefManager.getIDUSER(),item_count+"");
                                getAllKegiatan.enqueue(new Callback<SemuaKegiatanResponse>() {
                                    @Override
                                    public void onResponse(Call<SemuaKegiatanResponse> call,
                                                           Response<SemuaKegiatanResponse> response) {
                                        // Non-2xx replies go through onFailure, which also rolls
                                        // back the offset.
                                        if (!response.isSuccessful()) {
                                            onFailure(call, new HttpException(response));
                                            return;
                                        }
                                        swipee.setRefreshing(false);
                                        // no more pages: the result may be missing
                                        if (response.body().getResult() != null)
                                            listdata.addAll(response.body().getResult());

                                        // A new adapter is built over the same list for each page;
                                        // swapping it in keeps the rows on screen where they are.
                                        mAdapter = new SemuaKegiatanAdapter(listdata);
                                        mRecyclerView.swapAdapter(mAdapter, false);
                                        mAdapter.notifyDataSetChanged();
                                    }

                                    @Override
                                    public void onFailure(Call<SemuaKegiatanResponse> call, Throwable t) {
                                        swipee.setRefreshing(false);
                                        // The page was not added, so the next scroll asks for it again.
                                        item_count -= 5;
                                        // The offset is restored even if the fragment has
                                        // detached, but the toast needs an attached context.
                                        if (!isAdded()) return;
                                        Toast.makeText(getContext(), "Error Load Data", Toast.LENGTH_SHORT).show();
                                    }
                                });
                            }
                        }, 5000);
                    }
                }
            }
        });

        //Load Data
        ConnectivityManager connectivityManager = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A device without mobile data or wifi has no info for it. Any other connection type
        // counts as offline here.
        if ((connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE) != null && connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() == NetworkInfo.State.CONNECTED)
                || (connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI) != null && connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.CONNECTED)) {

            // A connected mobile or wifi network starts the first load; otherwise the alert below
            // is shown.
            datalistview();

        } else {
            // With no network the spinner is stopped and a non-cancelable alert is shown; OK only
            // closes it, and the list stays empty until a refresh succeeds.
            swipee.setRefreshing(false);
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
            builder
                    .setMessage("Gagal Terhubung ke Jaringan, Silahkan Coba Lagi..");
            builder.setCancelable(false);
            builder.setNegativeButton("OK", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                }
            });
            AlertDialog alertDialog = builder.create();

            // show alert
            alertDialog.show();
        }

        return view;
    }


    /**
     * Full reload from the start: it resets the offset, shows the spinner and requests offset "0";
     * on success it replaces the list contents and attaches a new adapter.
     */
    public  void datalistview(){
        item_count = 0;
        progress = new ProgressDialog(getActivity());
        swipee.setRefreshing(true);
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(AppConstant.BaseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        MobileAPI mobileAPI = retrofit.create(MobileAPI.class);
        Call<SemuaKegiatanResponse> getAllKegiatan = mobileAPI.allkegiatan(
                prefManager.getIDUSER(),"0");
        getAllKegiatan.enqueue(new Callback<SemuaKegiatanResponse>() {
            @Override
            public void onResponse(Call<SemuaKegiatanResponse> call,
                                   Response<SemuaKegiatanResponse> response) {
                // HTTP errors use the same path as network errors, so the spinner stops and a
                // toast appears.
                if (!response.isSuccessful()) {
                    onFailure(call, new HttpException(response));
                    return;
                }
                swipee.setRefreshing(false);
                // Unlike page loads, a full reload drops the old rows before adding the new ones.
                listdata.clear();
                if (response.body().getResult() != null)
                    listdata.addAll(response.body().getResult());
                else
                    Log.d("Error",response.message());

                mAdapter = new SemuaKegiatanAdapter(listdata);
                // setAdapter is used here rather than swapAdapter, so the list starts again from
                // the top.
                mRecyclerView.setAdapter(mAdapter);
            }

            @Override
            public void onFailure(Call<SemuaKegiatanResponse> call, Throwable t) {
                swipee.setRefreshing(false);
                progress.dismiss();
                // The spinner is stopped even after detaching, but the toast is shown only while
                // attached.
                if (!isAdded()) return;
                Toast.makeText(getContext(), "Gagal Terhubung ke Jaringan, Periksa Koneksi Anda..", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onRefresh() {

        ConnectivityManager connectivityManager = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        if ((connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE) != null && connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() == NetworkInfo.State.CONNECTED)
                || (connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI) != null && connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.CONNECTED)) {

            datalistview();

        } else {
            // Stops the spinner that the pull gesture started, because no request is sent while
            // offline.
            swipee.setRefreshing(false);
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
            builder
                    .setMessage("Gagal Terhubung ke Jaringan, Periksa Koneksi Anda..");
            builder.setCancelable(false);
            builder.setNegativeButton("OK", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                }
            });
            AlertDialog alertDialog = builder.create();

            // show alert
            alertDialog.show();
        }
    }
}
