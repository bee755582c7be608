/*
 * Host activity: every screen is a fragment placed in framefragment. onCreate first sends a user
 * without the login flag to LoginActivity and stops there. Otherwise it shows the home screen on a
 * fresh start. The options menu maps each item to a new screen instance that replaces the current
 * one.
 */
package com.dalrania.sumbar.silaharmobile;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;

import com.dalrania.sumbar.silaharmobile.FragmentPackages.HomeFragment;
import com.dalrania.sumbar.silaharmobile.FragmentPackages.KegiatanTambahFragment;
import com.dalrania.sumbar.silaharmobile.FragmentPackages.KonfigurasiFragment;
import com.dalrania.sumbar.silaharmobile.FragmentPackages.PesertaJMLKoreksiFragment;
import com.dalrania.sumbar.silaharmobile.FragmentPackages.ProfilFragment;
import com.dalrania.sumbar.silaharmobile.FragmentPackages.SemuaKegiatanFragment;
import com.dalrania.sumbar.silaharmobile.Utils.PrefManager;

/**
 * Holds every screen in framefragment; the action bar menu opens the top-level screens. A user who
 * is not logged in is sent to LoginActivity.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Checked before setContentView, so a logged-out start never inflates the main layout. The
        // return skips the rest of onCreate once finish() has been called.
        if (!new PrefManager(this).isLogin()) {
            startActivity(new Intent(this, LoginActivity.class));
            finish();
            return;
        }
        setContentView(R.layout.activity_main);
        // This runs only on a fresh start. After a rebuild, such as a rotation, the fragment
        // manager restores the shown screen itself, and replacing it here would drop that screen
        // for home.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.framefragment, new HomeFragment()).commit();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Fragment fragment;
        switch (item.getItemId()) {
            case R.id.menu_home:
                fragment = new HomeFragment();
                break;
            case R.id.menu_tambah:
                fragment = new KegiatanTambahFragment();
                break;
            case R.id.menu_semua:
                fragment = new SemuaKegiatanFragment();
                break;
            case R.id.menu_koreksi:
                fragment = new PesertaJMLKoreksiFragment();
                break;
            case R.id.menu_konfigurasi:
                fragment = new KonfigurasiFragment();
                break;
            case R.id.menu_profil:
                fragment = new ProfilFragment();
                break;
            default:
                return super.onOptionsItemSelected(item);
        }
        // A new instance is created even when the same screen is already shown, so choosing it
        // again reloads it. The transaction is not added to the back stack, so Back does not step
        // back through earlier menu choices.
        getSupportFragmentManager().beginTransaction().replace(R.id.framefragment, fragment).commit();
        return true;
    }
}
