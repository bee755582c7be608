/*
 * Renders one day's activities and turns each status id string into a label. Status "1" shows
 * "Belum Diperiksa" with the icon visible, and tapping the icon opens KegiatanEditFragment filled
 * with that row's fields. Statuses "2", "3" and "4" get fixed labels with the icon hidden, and any
 * other value gets a blank label. The edit fragment replaces the framefragment container and joins
 * the back stack.
 */
package com.dalrania.sumbar.silaharmobile.Adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalrania.sumbar.silaharmobile.FragmentPackages.KegiatanEditFragment;
import com.dalrania.sumbar.silaharmobile.Model.SemuaKegiatanChildModel;
import com.dalrania.sumbar.silaharmobile.R;
import com.dalrania.sumbar.silaharmobile.Utils.PrefManager;

import java.util.List;

public class SemuaKegiatanChildAdapter extends RecyclerView.Adapter<SemuaKegiatanChildAdapter.Viewholder> {

    /**
     * Guaranteed non-null by the constructor check.
     */
    List<SemuaKegiatanChildModel> dpList;
    /**
     * Overwritten on every bind from the icon's view, and read by the click listener only when the
     * click happens.
     */
    private Context context;
    private Fragment currentFragment;
    PrefManager prefManager;
    Activity mActivity;
    FragmentManager fragmentManager;

    public SemuaKegiatanChildAdapter(List<SemuaKegiatanChildModel> dpList) {
        // Fails at construction instead of later, when getItemCount would dereference the list.
        if (dpList == null) {
            throw new IllegalArgumentException("dpList must not be null");
        }
        this.dpList = dpList;
    }

    @NonNull
    @Override
    public Viewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.gridview_kegiatan, parent, false);
        return new Viewholder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull Viewholder holder, int position) {
        final SemuaKegiatanChildModel model = dpList.get(position);

        holder.kegiatann.setText(model.getKegiatan());
        // Uses a single space on each side of the dash, for example "<from> - <to>", unlike
        // RecentAdapter's longer line.
        holder.jammulaiselesaii.setText(model.getDari_pukul() + " - " + model.getSd_pukul());
        context = holder.hapusbtnn.getContext();
        // getId_status must not return null, or equals throws NullPointerException. Example: "3"
        // selects the "ACC" branch and hides the icon.
        if (model.getId_status().equals("1")) {
            holder.statusperiksaa.setText("Belum Diperiksa");
            // A recycled row may have hidden the button for another status.
            holder.hapusbtnn.setVisibility(View.VISIBLE);
            holder.hapusbtnn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The bundle keys are the names the values are stored under, so a reader of
                    // these arguments must use the same strings.
                    Bundle bundle = new Bundle();
                    bundle.putString("iddetail", model.getId_detail_kegiatan());
                    bundle.putString("idkegiatan", model.getId_kegiatan());
                    bundle.putString("tanggal", model.getTanggal());
                    bundle.putString("mulai", model.getDari_pukul());
                    bundle.putString("selesai", model.getSd_pukul());
                    bundle.putString("kegiatan", model.getKegiatan());
                    bundle.putString("volume", model.getVolume());
                    // id_unit_tugas is stored under the key "inittugas".
                    bundle.putString("inittugas", model.getId_unit_tugas());
                    bundle.putString("keterangan", model.getKet());
                    Log.d("iddetail", bundle.toString());
                    KegiatanEditFragment kegiatanEditFragment = new KegiatanEditFragment();
                    kegiatanEditFragment.setArguments(bundle);

                    // The context must be a FragmentActivity, or this cast throws
                    // ClassCastException.
                    FragmentManager fm = ((FragmentActivity) context).getSupportFragmentManager();
                    FragmentTransaction fragmentTransaction = fm.beginTransaction();
                    fragmentTransaction.replace(R.id.framefragment, kegiatanEditFragment);
                    fragmentTransaction.addToBackStack(null);
                    fragmentTransaction.commit();

                }
            });
        } else if (model.getId_status().equals("2")) {
            holder.statusperiksaa.setText("Ditolak");
            // INVISIBLE keeps the icon's space, so rows stay aligned. An invisible view receives
            // no clicks, so a listener left from an earlier bind cannot fire.
            holder.hapusbtnn.setVisibility(View.INVISIBLE);
        } else if (model.getId_status().equals("3")) {
            holder.statusperiksaa.setText("ACC");
            holder.hapusbtnn.setVisibility(View.INVISIBLE);
        } else if (model.getId_status().equals("4")) {
            holder.statusperiksaa.setText("Istirahat");
            holder.hapusbtnn.setVisibility(View.INVISIBLE);
        } else {
            // Reached for any other id, including the empty string; the label is cleared so a
            // recycled row shows no stale status.
            holder.statusperiksaa.setText("");
            holder.hapusbtnn.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return dpList.size();
    }

    public class Viewholder extends RecyclerView.ViewHolder {
        TextView kegiatann, statusperiksaa, jammulaiselesaii;
        ImageView hapusbtnn;

        public Viewholder(@NonNull View itemView) {
            super(itemView);
            kegiatann = itemView.findViewById(R.id.kegiatan);
            statusperiksaa = itemView.findViewById(R.id.statusperiksa);
            jammulaiselesaii = itemView.findViewById(R.id.jammulaiselesai);
            // hapusbtn is the icon that the status-"1" branch wires to the edit screen.
            hapusbtnn = itemView.findViewById(R.id.hapusbtn);
        }

    }

}
