/*
 * Robolectric tests of the login flow. A correct login stores the user in PrefManager, and the
 * home screen then shows that user's activity count, hours and latest rows. A wrong password shows
 * the refusal toast and leaves the user logged out. A failing server call on either screen shows
 * the network-error toast. Starting MainActivity with no stored login finishes it and opens
 * LoginActivity.
 */
package com.dalrania.sumbar.silaharmobile;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.dalrania.sumbar.silaharmobile.Utils.PrefManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LoginTest extends AppTestBase {

    @Test
    public void loginStoresTheUserAndHomeShowsTheirCountHoursAndLatestRows() throws Exception {
        MainActivity main = login("andi", "andi123");
        PrefManager pref = new PrefManager(main);
        assertTrue(pref.isLogin());
        // In the backend seed, andi has id_user "2" and parent_id "10".
        assertEquals("2", pref.getIDUSER());
        assertEquals("10", pref.getPARENTID());

        // andi's eight seeded activities last 2 + 3.5 + 3 + 1 + 2 + 1.5 + 2 + 1 hours.
        waitFor(() -> screen(main).contains("Jumlah Kegiatan : 8"));
        String home = screen(main);
        // The backend sums the minutes and divides by 60.0, so 960 minutes appears as 16.0 rather
        // than 16.
        assertTrue(home, home.contains("Jam Kegiatan : 16.0"));
        // Today's seeded row ("hari -0") runs 08:00 to 09:00 with status 1. Its date and start
        // time sort it first among the recent rows.
        assertTrue(home, home.contains("Pemeliharaan server hari -0\nTanggal " + LocalDate.now() + " , 08:00:00  -  09:00:00\nBelum Diperiksa"));
        // Andi has eight activities, but the backend returns at most five recent rows.
        assertEquals(5, ((RecyclerView) main.findViewById(R.id.rcrecent)).getAdapter().getItemCount());

        // Once s_Home.php is made to fail, opening Home again must give the network-error toast
        // instead of data.
        serverFails("s_Home.php");
        shadowOf(main).clickMenuItem(R.id.menu_home);
        waitForToast("Gagal Terhubung ke Jaringan, Periksa Koneksi Anda..");
    }

    @Test
    public void wrongPasswordShowsTheRefusalAndStays() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((TextView) login.findViewById(R.id.username)).setText("andi");
        ((TextView) login.findViewById(R.id.password)).setText("salah");
        login.findViewById(R.id.loginbtn).performClick();
        // Waits until any toast appears, so the assertion below checks the reply's message rather
        // than a missing toast.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);

        assertEquals("Username atau Password Salah", ShadowToast.getTextOfLatestToast());
        // Staying on the screen means three things: the activity is not finishing, no next
        // activity is started, and no login is stored.
        assertFalse(login.isFinishing());
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(new PrefManager(login).isLogin());

        // A failing login call must also leave the user logged out, this time with the
        // network-error toast.
        serverFails("login.php");
        login.findViewById(R.id.loginbtn).performClick();
        waitForToast("Gagal Terhubung ke Jaringan, Periksa Koneksi Anda..");
        assertFalse(new PrefManager(login).isLogin());
    }

    @Test
    public void startWithoutLoginOpensTheLoginScreen() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // With no stored login, MainActivity finishes itself and starts LoginActivity as its next
        // activity.
        assertTrue(main.isFinishing());
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
