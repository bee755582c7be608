/*
 * Shows profile values stored in PrefManager in seven text views and makes no network call. The
 * values are read once, when the view is created, so changed preferences only appear after the
 * view is built again. Tapping the password card replaces this screen with PasswordChangeFragment
 * inside framefragment and adds the change to the back stack, so pressing back returns here.
 */
package com.dalrania.sumbar.silaharmobile.FragmentPackages;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalrania.sumbar.silaharmobile.R;
import com.dalrania.sumbar.silaharmobile.Utils.PrefManager;

public class ProfilFragment extends Fragment{
    PrefManager prefManager;
    CardView cardpasswordd;
    TextView usernamee, jabatann, namainstansii, namaa, nohpp, emaill, alamatt;

    public ProfilFragment() {
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_profil, container, false);
        prefManager = new PrefManager(getContext());

        // All seven values come from local preferences, so this screen shows whatever was last
        // saved there.
        String username=prefManager.getUSERNAME();
        String jabatan=prefManager.getJABATAN();
        String skpd=prefManager.getSKPD();
        String fullname=prefManager.getFULLNAME();
        String telp=prefManager.getTELP();
        String email=prefManager.getEMAIL();
        String alamat=prefManager.getALAMAT();
        usernamee = view.findViewById(R.id.username);
        jabatann = view.findViewById(R.id.jabatan);
        namainstansii = view.findViewById(R.id.namainstansi);
        namaa = view.findViewById(R.id.nama);
        nohpp = view.findViewById(R.id.nohp);
        emaill = view.findViewById(R.id.email);
        alamatt = view.findViewById(R.id.alamat);


        usernamee.setText(username);
        jabatann.setText(jabatan);
        // The namainstansi view shows the value returned by getSKPD.
        namainstansii.setText(skpd);
        namaa.setText(fullname);
        nohpp.setText(telp);
        emaill.setText(email);
        alamatt.setText(alamat);


        cardpasswordd = view.findViewById(R.id.cardpassword);
        // addToBackStack(null) lets the back button undo the replace and show this profile again.
        cardpasswordd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PasswordChangeFragment detpage = new PasswordChangeFragment();
                FragmentManager fm = getFragmentManager();
                FragmentTransaction ft = fm.beginTransaction();
                ft.replace(R.id.framefragment, detpage);
                ft.addToBackStack(null);
                ft.commit();
            }
        });
        return view;
    }
}
