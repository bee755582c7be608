/*
 * Inflates the password change layout and returns it, attaching no listeners and loading no data
 * in this class.
 */
package com.dalrania.sumbar.silaharmobile.FragmentPackages;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalrania.sumbar.silaharmobile.R;

public class PasswordChangeFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_password_change, container, false);
    }
}
