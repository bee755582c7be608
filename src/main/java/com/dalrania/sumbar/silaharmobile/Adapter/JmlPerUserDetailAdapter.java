/*
 * Lists activities awaiting review, each with a checkbox whose label is the activity's detail id.
 * Checked ids are tracked in chkBox_hash, which is synced to each model's isSelected flag during
 * bind and updated on every click. After any change the map's values are joined into a
 * ";"-prefixed string, and both the string and the map are reported to the PushDataAdapter
 * listener when one was given, so the host knows the current selection. Selection is also written
 * back to the model with setSelected, so rows rebound after scrolling keep their checked state.
 */
package com.dalrania.sumbar.silaharmobile.Adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.dalrania.sumbar.silaharmobile.Model.JmlPerUserDetailModel;
import com.dalrania.sumbar.silaharmobile.R;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class JmlPerUserDetailAdapter extends RecyclerView.Adapter<JmlPerUserDetailAdapter.Viewholder> {
    private List<JmlPerUserDetailModel> dpList;
    /**
     * Keyed and valued by the detail id, so checking the same id twice keeps one entry. HashMap
     * iteration order is unspecified, so the joined string need not follow list order. The
     * listener receives this same live map instance, not a copy.
     */
    final HashMap<String, String> chkBox_hash = new HashMap<String, String>();
    /**
     * Stays null when the one-argument constructor is used; every call site checks for null first.
     */
    private JmlPerUserDetailAdapter.PushDataAdapter listener;

    public interface PushDataAdapter {
        /**
         * May be called several times for one change, once for each growing prefix and then once
         * more with the full string, so the last call always carries the complete selection.
         */
        void onPushData(String data);

        void pushDataHashMap(HashMap<String, String> hashMap);
    }
    public interface getAllData {
        void onGetAllData(String data);
    }

    public JmlPerUserDetailAdapter(List<JmlPerUserDetailModel> dpList) {
        this.dpList = dpList;
    }

    public JmlPerUserDetailAdapter(List<JmlPerUserDetailModel> dpList, PushDataAdapter listener) {
        this.dpList = dpList;
        this.listener = listener;
    }


    @NonNull
    @Override
    public Viewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.gridview_kegiatan_persetujuan, parent, false);
        return new Viewholder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Viewholder holder, final int pos) {
        final JmlPerUserDetailModel dpModel = dpList.get(pos);
        holder.kegiatann.setText(dpModel.getKegiatan());
        holder.jammulaiselesaii.setText("Tanggal " + dpModel.getTanggal() + " , " + dpModel.getDari_pukul() + "  -  " + dpModel.getSd_pukul());
        holder.statusperiksaa.setText(dpModel.getNm_status());
        // The checkbox text is the detail id, and that text is what serves as the map key and
        // value below.
        holder.cekboxgridvieww.setText(dpModel.getId_detail_kegiatan());
        // setChecked does not fire the OnClickListener, so restoring state on a recycled view
        // sends no click event.
        holder.cekboxgridvieww.setChecked(dpModel.isSelected());
        holder.cekboxgridvieww.setTag(pos);
        // Keeps the map consistent with the model each time a row is bound, adding or removing
        // that row's id.
        if (holder.cekboxgridvieww.isChecked()) {
            chkBox_hash.put(holder.cekboxgridvieww.getText().toString(), holder.cekboxgridvieww.getText().toString());
        } else {
            chkBox_hash.remove(holder.cekboxgridvieww.getText().toString());
        }
        // Join the checked ids as ";id1;id2..." and pass them to the listener
        Iterator it = chkBox_hash.values().iterator();
        // Example: with ids 5 and 9 checked, onPushData receives ";5", then ";5;9", then ";5;9"
        // again; with nothing checked it receives "" exactly once.
        String data = "";
        while (it.hasNext()) {
            data += ";" + it.next();
            if (listener != null) {
                listener.onPushData(data);
            }
        }
        if (listener != null) {
            listener.pushDataHashMap(chkBox_hash);
            listener.onPushData(data);
        }


        holder.cekboxgridvieww.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                CheckBox cb = (CheckBox) v;

                // Stores the new state on the model at the bound position so a later rebind
                // restores it through isSelected.
                dpList.get(pos).setSelected(cb.isChecked());
                if (cb.isChecked()) {
                    chkBox_hash.put(cb.getText().toString(), cb.getText().toString());
                    Log.d("ceked", String.valueOf(dpModel.getId_detail_kegiatan()));
                } else {

                    chkBox_hash.remove(cb.getText().toString());
                    Log.d("unceked", String.valueOf(dpModel.getId_detail_kegiatan()));
                }
                // Same join-and-report step as in bind, run again so the listener sees the
                // selection right after the click.
                Iterator it = chkBox_hash.values().iterator();
                String data = "";
                while (it.hasNext()) {
                    data += ";" + it.next();
                    if (listener != null) {
                        listener.onPushData(data);
                    }
                }
                if (listener != null) {
                    listener.pushDataHashMap(chkBox_hash);
                    listener.onPushData(data);
                }

            }
        });
    }

    @Override
    public int getItemCount() {
        return dpList.size();
    }

    public class Viewholder extends RecyclerView.ViewHolder {
        TextView kegiatann, jammulaiselesaii, statusperiksaa;
        CheckBox cekboxgridvieww;

        public Viewholder(@NonNull View itemView) {
            super(itemView);
            kegiatann = itemView.findViewById(R.id.kegiatan);
            jammulaiselesaii = itemView.findViewById(R.id.jammulaiselesai);
            statusperiksaa = itemView.findViewById(R.id.statusperiksa);
            cekboxgridvieww = itemView.findViewById(R.id.cekboxgridview);
        }
    }
}
