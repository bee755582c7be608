/*
 * Shows a read-only list of KegiatanModel rows with the activity name, a date-and-time line and a
 * status name. It shares its row layout with SemuaKegiatanChildAdapter, but the delete/edit icon
 * is always hidden here.
 */
package com.dalrania.sumbar.silaharmobile.Adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalrania.sumbar.silaharmobile.Model.KegiatanModel;
import com.dalrania.sumbar.silaharmobile.R;

import java.util.List;

public class RecentAdapter extends RecyclerView.Adapter<RecentAdapter.Viewholder> {
    private List<KegiatanModel> dpList;

    public RecentAdapter(List<KegiatanModel> dpList) {
        this.dpList = dpList;
    }

    @NonNull
    @Override
    public RecentAdapter.Viewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.gridview_kegiatan, parent, false);
        return new RecentAdapter.Viewholder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecentAdapter.Viewholder holder, int position) {
        KegiatanModel model = dpList.get(position);
        holder.kegiatann.setText(model.getKegiatan());
        // Produces text such as "Tanggal <tanggal> , <from>  -  <to>", with two spaces on each
        // side of the dash.
        holder.jammulaiselesaii.setText("Tanggal " + model.getTanggal() + " , " + model.getDari_pukul() + "  -  " + model.getSd_pukul());

        holder.statusperiksaa.setText(model.getNm_status());
        // GONE, unlike INVISIBLE, also gives up the icon's space in the row.
        holder.hapusbtnn.setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {
        return dpList.size();
    }

    public class Viewholder extends RecyclerView.ViewHolder {
        TextView kegiatann, jammulaiselesaii, statusperiksaa;
        ImageView hapusbtnn;

        public Viewholder(@NonNull View itemView) {
            super(itemView);
            kegiatann = itemView.findViewById(R.id.kegiatan);
            jammulaiselesaii = itemView.findViewById(R.id.jammulaiselesai);
            statusperiksaa = itemView.findViewById(R.id.statusperiksa);
            hapusbtnn = itemView.findViewById(R.id.hapusbtn);
        }
    }
}
