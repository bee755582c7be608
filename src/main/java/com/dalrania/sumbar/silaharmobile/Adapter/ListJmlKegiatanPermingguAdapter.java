/*
 * Shows one read-only row per ListJmlPermingguModel with its date and count in the weekly grid
 * layout. No click handling is attached.
 */
package com.dalrania.sumbar.silaharmobile.Adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalrania.sumbar.silaharmobile.Model.ListJmlPermingguModel;
import com.dalrania.sumbar.silaharmobile.R;

import java.util.List;

public class ListJmlKegiatanPermingguAdapter extends RecyclerView.Adapter<ListJmlKegiatanPermingguAdapter.Viewholder> {
    /**
     * Kept by reference; the adapter reads it again on every bind and count.
     */
    private List<ListJmlPermingguModel> dpList;

    public ListJmlKegiatanPermingguAdapter(List<ListJmlPermingguModel> dpList) {
        this.dpList = dpList;
    }

    @NonNull
    @Override
    public ListJmlKegiatanPermingguAdapter.Viewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.gridview_jml_kegiatan_perminggu, parent, false);
        return new ListJmlKegiatanPermingguAdapter.Viewholder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ListJmlKegiatanPermingguAdapter.Viewholder holder, int position) {
        final ListJmlPermingguModel model = dpList.get(position);
        // Only the text is set; the row holds no other state that could go stale on reuse.
        holder.tgl.setText(model.getTanggal());
        holder.jml.setText(model.getJml());

    }

    @Override
    public int getItemCount() {
        return dpList.size();
    }

    public class Viewholder extends RecyclerView.ViewHolder {
        TextView tgl,jml;

        public Viewholder(@NonNull View itemView) {
            super(itemView);
            tgl = itemView.findViewById(R.id.grid_tanggal);
            jml = itemView.findViewById(R.id.grid_jumlah);
        }
    }
}
