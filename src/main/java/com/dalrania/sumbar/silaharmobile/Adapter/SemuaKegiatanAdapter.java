/*
 * Shows the activities grouped by day. Each SemuaKegiatanParentModel row displays its date text
 * and a nested RecyclerView filled by a SemuaKegiatanChildAdapter over that day's activities. The
 * nested list receives its layout manager once when the holder is created, and a fresh child
 * adapter each time the row is bound.
 */
package com.dalrania.sumbar.silaharmobile.Adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalrania.sumbar.silaharmobile.Model.SemuaKegiatanParentModel;
import com.dalrania.sumbar.silaharmobile.R;
import com.dalrania.sumbar.silaharmobile.SwipeController;
import com.dalrania.sumbar.silaharmobile.Utils.CustomLinearLayoutManager;

import java.util.List;

public class SemuaKegiatanAdapter extends RecyclerView.Adapter<SemuaKegiatanAdapter.Viewholder> {
    private List<SemuaKegiatanParentModel> dpList;
    Context mContext;
    SwipeController swipeController = null;
    /**
     * Holds only the child adapter created by the latest bind; earlier ones stay attached to their
     * own rows.
     */
    SemuaKegiatanChildAdapter adapter;

    public SemuaKegiatanAdapter(List<SemuaKegiatanParentModel> dpList) {
        this.dpList = dpList;
    }

    @NonNull
    @Override
    public Viewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.gridview_semua_kegiatan, parent, false);
        return new Viewholder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SemuaKegiatanAdapter.Viewholder holder, int position) {
        final SemuaKegiatanParentModel model = dpList.get(position);
        holder.tanggall.setText(model.getTexttanggal());

        // SemuaKegiatanChildAdapter throws IllegalArgumentException for a null list, so each
        // parent must carry a non-null activity list; an empty one just gives an empty nested
        // list.
        adapter = new SemuaKegiatanChildAdapter(model.getResultkegiatan());
        holder.lstKegiatan.setAdapter(adapter);
    }

    @Override
    public int getItemCount() {
        return dpList.size();
    }

    public class Viewholder extends RecyclerView.ViewHolder {
        TextView tanggall;
        RecyclerView lstKegiatan;

        public Viewholder(@NonNull View itemView) {
            super(itemView);
            tanggall = itemView.findViewById(R.id.tanggal);
            lstKegiatan = itemView.findViewById(R.id.rck);
            // Created per ViewHolder because a RecyclerView refuses a LayoutManager that is
            // already attached to another RecyclerView.
            CustomLinearLayoutManager linearLayoutManager = new CustomLinearLayoutManager(mContext);
            lstKegiatan.setLayoutManager(linearLayoutManager);
        }
    }
}
