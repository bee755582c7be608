/*
 * Shows one card per JmlPerUserModel with the user's name and a count, reusing the weekly-count
 * grid layout. Tapping a card swaps the framefragment container to
 * PesertaListDetailKoreksiFragment, with that row's creator id and username as arguments. The
 * transaction is added to the back stack, so Back returns to this list.
 */
package com.dalrania.sumbar.silaharmobile.Adapter;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalrania.sumbar.silaharmobile.FragmentPackages.PesertaListDetailKoreksiFragment;
import com.dalrania.sumbar.silaharmobile.Model.JmlPerUserModel;
import com.dalrania.sumbar.silaharmobile.R;

import java.util.List;

public class JmlPerUserAdapter extends RecyclerView.Adapter<JmlPerUserAdapter.Viewholder> {
    /**
     * The list is kept by reference, so a caller that changes it must notify the adapter before
     * the rows reflect the change.
     */
    private List<JmlPerUserModel> dpList;

    public JmlPerUserAdapter(List<JmlPerUserModel> dpList) {
        this.dpList = dpList;
    }

    @NonNull
    @Override
    public Viewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.gridview_jml_kegiatan_perminggu, parent, false);
        return new Viewholder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Viewholder holder, int position) {
        final JmlPerUserModel model = dpList.get(position);
        // String.valueOf turns a null value into the text "null". Both values are final locals so
        // the click listener below can capture them.
        final String createdBy = String.valueOf(model.getCreated_by());
        final String username = String.valueOf(model.getUsername());
        holder.nama.setText(model.getUsername());
        holder.jml.setText(model.getJml());
        holder.cvv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The view's context must be an AppCompatActivity, or this cast throws
                // ClassCastException.
                AppCompatActivity activity = (AppCompatActivity) v.getContext();
                Fragment myFragment = new PesertaListDetailKoreksiFragment();
                final Bundle bundle = new Bundle();
                bundle.putString("cb", createdBy);
                bundle.putString("full_name", username);
                myFragment.setArguments(bundle);
                // addToBackStack(null) makes Back undo the replace and show this list again.
                activity.getSupportFragmentManager().beginTransaction().replace(R.id.framefragment, myFragment).addToBackStack(null).commit();

            }
        });

    }

    @Override
    public int getItemCount() {
        return dpList.size();
    }

    public class Viewholder extends RecyclerView.ViewHolder {
        TextView nama, jml;
        CardView cvv;

        public Viewholder(@NonNull View itemView) {
            super(itemView);
            // The grid_tanggal view, a date slot in the shared layout, holds the username in this
            // adapter.
            nama = itemView.findViewById(R.id.grid_tanggal);
            jml = itemView.findViewById(R.id.grid_jumlah);
            cvv = itemView.findViewById(R.id.cv);
        }
    }
}
