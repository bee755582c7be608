/*
 * End-to-end tests that drive the real screens under Robolectric against the MobileBackend started
 * by AppTestBase. Each test logs in a seeded user, opens screens through the menu and acts on
 * views. It then waits on the main looper for the answers and checks both what the screen shows
 * and what the backend stored. The static helpers wrap the repeated steps: opening a screen,
 * picking a time, answering a dialog, switching the network state and dragging a list. serverFails
 * makes one PHP call fail, and backend.failing.clear() undoes it.
 */
package com.dalrania.sumbar.silaharmobile;

import android.app.AlertDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.dalrania.sumbar.silaharmobile.API.MobileAPI;
import com.dalrania.sumbar.silaharmobile.FragmentPackages.KegiatanEditFragment;
import com.dalrania.sumbar.silaharmobile.FragmentPackages.KegiatanTambahFragment;
import com.dalrania.sumbar.silaharmobile.FragmentPackages.KonfigurasiFragment;
import com.dalrania.sumbar.silaharmobile.FragmentPackages.PesertaJMLKoreksiFragment;
import com.dalrania.sumbar.silaharmobile.FragmentPackages.PesertaListDetailKoreksiFragment;
import com.dalrania.sumbar.silaharmobile.FragmentPackages.SemuaKegiatanFragment;
import com.dalrania.sumbar.silaharmobile.FragmentPackages.TambahKegiatanHarianFragment;
import com.dalrania.sumbar.silaharmobile.Response.JamKeluarResponse;
import com.dalrania.sumbar.silaharmobile.Response.TestingKalenderResponse;
import com.dalrania.sumbar.silaharmobile.Utils.AppConstant;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.time.LocalDate;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class JobsTest extends AppTestBase {
    /**
     * ISO yyyy-MM-dd, the same form the add screen puts in its date field, so it can be compared
     * with on-screen text directly.
     */
    static final String TODAY = LocalDate.now().toString();

    /**
     * Waits until the frame holds an instance of the class. If that class is already shown, the
     * wait can end before the new instance replaces it, so callers that reopen the same screen
     * wait on a later sign, such as a toast.
     */
    static void open(MainActivity main, int menu, Class<?> screen) throws InterruptedException {
        shadowOf(main).clickMenuItem(menu);
        waitFor(() -> screen.isInstance(current(main)));
    }

    static RecyclerView list(MainActivity main, int id) {
        return main.findViewById(id);
    }

    static void setText(MainActivity main, int id, String text) {
        ((TextView) main.findViewById(id)).setText(text);
    }

    static String text(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    /**
     * The field must open a TimePickerDialog when clicked. updateTime followed by OK stores the
     * picked time in the field; for example, 15 and 30 show as 15:30:00.
     */
    static void pickTime(MainActivity main, int field, int hour, int minute) {
        main.findViewById(field).performClick();
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(hour, minute);
        picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    /**
     * The click runs the button's handler at once, and idling the looper then runs anything that
     * handler posted before the caller checks the screen.
     */
    static void answerDialog(int button) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Sets both mobile data and wifi to the given state. */
    static void network(MainActivity main, NetworkInfo.DetailedState state) {
        // State.valueOf(state.name()) maps the detailed state to the plain state of the same name.
        // Only detailed states whose name also exists in NetworkInfo.State work here; any other
        // name throws IllegalArgumentException.
        for (int type : new int[]{ConnectivityManager.TYPE_MOBILE, ConnectivityManager.TYPE_WIFI}) {
            shadowOf((ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE)).setNetworkInfo(
                    type, ShadowNetworkInfo.newInstance(state, type, 0, true, NetworkInfo.State.valueOf(state.name())));
        }
    }

    /** Logs andi in and opens all activities, waiting for the first page of dates. */
    static MainActivity semuaKegiatan() throws InterruptedException {
        MainActivity main = login("andi", "andi123");
        // The all-activities screen checks the network before loading, so the network is set to
        // connected before the screen opens.
        network(main, NetworkInfo.DetailedState.CONNECTED);
        open(main, R.id.menu_semua, SemuaKegiatanFragment.class);
        // The adapter is still null until the first page arrives, as the no-network test shows, so
        // a non-null adapter means the dates have loaded.
        waitFor(() -> list(main, R.id.rcsemua).getAdapter() != null);
        return main;
    }

    /** Opens the edit screen from the button of today's first activity. */
    static void editToday(MainActivity main) throws InterruptedException {
        // The first date row is today's, since the list starts with the newest date. Its nested
        // list rck holds that date's activities.
        RecyclerView day = list(main, R.id.rcsemua).getChildAt(0).findViewById(R.id.rck);
        day.getChildAt(0).findViewById(R.id.hapusbtn).performClick();
        waitFor(() -> current(main) instanceof KegiatanEditFragment);
    }

    /** A finger dragging the list up, as when scrolling to its end. */
    static void dragUp(View view) {
        // Touches down at y 700, then makes 134 moves of 20 px each, 10 ms apart, up to y -1980,
        // and releases at -2000. That is a 2700 px drag, far more than the rows on screen.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 700, 0));
        for (int y = 680; y > -2000; y -= 20) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t += 10, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, 100, -2000, 0));
    }

    @Test
    public void weeklyCountsShowOneRowPerDateWithItsCount() throws Exception {
        MainActivity main = login("andi", "andi123");
        open(main, R.id.menu_tambah, KegiatanTambahFragment.class);
        waitFor(() -> list(main, R.id.rcjmlperminggu).getAdapter().getItemCount() > 0);
        // Seven rows, one per date; the screen text reads each date followed by its count, for
        // example today and then 2.
        assertEquals(7, list(main, R.id.rcjmlperminggu).getAdapter().getItemCount());
        assertTrue(screen(main), screen(main).contains(TODAY + "\n2\n" + LocalDate.now().minusDays(1) + "\n2\n"));

        // A server error shows the failure; one that comes after the screen is left shows nothing.
        serverFails("list_kegiatan_perminggu_jml.php");
        open(main, R.id.menu_tambah, KegiatanTambahFragment.class);
        waitForToast("Gagal");
        // With the call still failing, the weekly screen is opened again and left for home before
        // its answer comes. The toasts are cleared after the switch, and home's loaded count of 8
        // shows the app is still running when the late failure lands.
        leaveFor(main, R.id.menu_tambah);
        leaveFor(main, R.id.menu_home);
        ShadowToast.reset();
        waitFor(() -> screen(main).contains("Jumlah Kegiatan : 8"));
        settle();
        // settle lets the late failed answer arrive, and the screen that was left must not show
        // its toast.
        assertEquals(0, ShadowToast.shownToastCount());
    }

    @Test
    public void addingAnActivityStoresItAndGrowsItsDateCountButAnEmptyKegiatanIsRefused() throws Exception {
        MainActivity main = login("andi", "andi123");
        open(main, R.id.menu_tambah, KegiatanTambahFragment.class);
        // tambahbtn on the weekly screen opens the add screen, which starts with today's date.
        main.findViewById(R.id.tambahbtn).performClick();
        waitFor(() -> current(main) instanceof TambahKegiatanHarianFragment);
        assertEquals(TODAY, text(main, R.id.tanggalkegiatan));
        pickTime(main, R.id.jammulai, 14, 0);
        pickTime(main, R.id.jamselesai, 15, 30);
        assertEquals("15:30:00", text(main, R.id.jamselesai));

        // Without a kegiatan, the server's refusal message appears as a toast, and the screen
        // stays open because the code is not success.
        main.findViewById(R.id.editkegiatan).performClick();
        waitFor(() -> "Tanggal, jam dan kegiatan harus diisi".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(current(main) instanceof TambahKegiatanHarianFragment);

        setText(main, R.id.kegiatan, "Rapat koordinasi");
        setText(main, R.id.volume, "1");
        // A forced HTTP error gives the save-failure toast; after the failure is cleared, the same
        // form is sent again.
        serverFails("tambah_kegiatan.php");
        main.findViewById(R.id.editkegiatan).performClick();
        waitForToast("Gagal Menyimpan Data");
        backend.failing.clear();
        main.findViewById(R.id.editkegiatan).performClick();
        // Success pops back to the weekly screen, where today's count has grown from 2 to 3.
        waitFor(() -> current(main) instanceof KegiatanTambahFragment && screen(main).contains(TODAY + "\n3\n"));
        // The stored row carries andi's user id "2", the picked start time as HH:mm:ss and status
        // "1".
        assertTrue(backend.activities.stream().anyMatch(a -> a.kegiatan.equals("Rapat koordinasi")
                && a.createdBy.equals("2") && a.mulai.equals("14:00:00") && a.status.equals("1")));
    }

    @Test
    public void allActivitiesShowDatesWithLabelsRefreshAndLoadTheNextPageAfterTheDelay() throws Exception {
        MainActivity main = semuaKegiatan();
        RecyclerView dates = list(main, R.id.rcsemua);
        // The first page holds five dates. The first row is today's, followed by its first
        // activity's name, times and status label.
        assertEquals(5, dates.getAdapter().getItemCount());
        assertTrue(screen(main), screen(main).startsWith(TODAY + "\nPemeliharaan server hari -0\n08:00:00 - 09:00:00\nBelum Diperiksa\n"));

        dragUp(list(main, R.id.rcsemua));
        int place = ((LinearLayoutManager) dates.getLayoutManager()).findFirstVisibleItemPosition();
        // The drag moved the list, so the first visible row is past row 0.
        assertTrue(place > 0);
        // The next page is requested only after a delay. Idling five seconds of looper time lets
        // that delay pass, and two more dates bring the count to 7.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        waitFor(() -> list(main, R.id.rcsemua).getAdapter().getItemCount() == 7);
        // The next page is added below the rows without moving the list.
        assertEquals(place, ((LinearLayoutManager) dates.getLayoutManager()).findFirstVisibleItemPosition());
        // The added rows carry the other status labels, which are checked once those rows are
        // scrolled into view.
        list(main, R.id.rcsemua).scrollToPosition(6);
        waitFor(() -> screen(main).contains("Ditolak") && screen(main).contains("ACC"));

        // A refresh starts the list again from the first page, and paging then goes on from there.
        backend.activity("2", TODAY, "16:00:00", "17:00:00", "1", "1", "Lembur", "", "1");
        ((SwipeRefreshLayout.OnRefreshListener) current(main)).onRefresh();
        waitFor(() -> screen(main).contains("Lembur"));
        // Lembur falls on today, a date already on the first page, so the refresh still shows five
        // dates. Paging then continues from there and reaches 7 again.
        assertEquals(5, list(main, R.id.rcsemua).getAdapter().getItemCount());
        dragUp(list(main, R.id.rcsemua));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        waitFor(() -> list(main, R.id.rcsemua).getAdapter().getItemCount() == 7);
    }

    @Test
    public void allActivitiesShowServerErrorsAndAskForAFailedPageAgain() throws Exception {
        MainActivity main = login("andi", "andi123");
        network(main, NetworkInfo.DetailedState.CONNECTED);
        // A failing first page shows the network toast.
        serverFails("semua_kegiatan.php");
        open(main, R.id.menu_semua, SemuaKegiatanFragment.class);
        waitForToast("Gagal Terhubung ke Jaringan, Periksa Koneksi Anda..");

        backend.failing.clear();
        ((SwipeRefreshLayout.OnRefreshListener) current(main)).onRefresh();
        waitFor(() -> list(main, R.id.rcsemua).getAdapter() != null);
        // After the failure is cleared, a refresh loads the first page. A failing next page then
        // shows its own message, Error Load Data.
        serverFails("semua_kegiatan.php");
        dragUp(list(main, R.id.rcsemua));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        waitForToast("Error Load Data");

        backend.failing.clear();
        // The list goes back to the top before dragging, so the drag scrolls to the end again. The
        // failed page is then asked for again rather than skipped, and the count reaches 7.
        list(main, R.id.rcsemua).scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        dragUp(list(main, R.id.rcsemua));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        waitFor(() -> list(main, R.id.rcsemua).getAdapter().getItemCount() == 7);

        // A page that fails after the screen is left shows nothing.
        serverFails("semua_kegiatan.php");
        list(main, R.id.rcsemua).scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        dragUp(list(main, R.id.rcsemua));
        // Leaving right after the drag, before the delayed request is answered, checks that a
        // failure arriving for a screen that was left shows no toast. serverFails already cleared
        // the earlier toasts.
        leaveFor(main, R.id.menu_home);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        settle();
        assertEquals(0, ShadowToast.shownToastCount());
    }

    @Test
    public void allActivitiesWithoutNetworkShowTheDialogAndWifiAloneIsEnough() throws Exception {
        MainActivity main = login("andi", "andi123");
        // With both networks down, the screen shows a dialog and no page is loaded, so the adapter
        // stays null.
        network(main, NetworkInfo.DetailedState.DISCONNECTED);
        open(main, R.id.menu_semua, SemuaKegiatanFragment.class);
        assertEquals("Gagal Terhubung ke Jaringan, Silahkan Coba Lagi..",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        settle();
        assertNull(list(main, R.id.rcsemua).getAdapter());

        // A device without a mobile radio has no mobile network info at all.
        network(main, NetworkInfo.DetailedState.CONNECTED);
        // Wifi connected with no mobile info at all (null) must still count as online.
        shadowOf((ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE))
                .setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        open(main, R.id.menu_semua, SemuaKegiatanFragment.class);
        waitFor(() -> list(main, R.id.rcsemua).getAdapter() != null);
    }

    @Test
    public void editingAnActivitySendsTheChangeAndTheListShowsIt() throws Exception {
        // The stored kind of activity 8, today's first, is set before the screen loads it, so the
        // test can later check that saving leaves it unchanged.
        backend.find("8").init = "3";
        MainActivity main = semuaKegiatan();
        editToday(main);
        assertEquals("Pemeliharaan server hari -0", text(main, R.id.kegiatan));
        assertEquals("08:00:00", text(main, R.id.jammulai));

        setText(main, R.id.kegiatan, "Perbaikan jaringan");
        serverFails("update_kegiatan.php");
        main.findViewById(R.id.editkegiatan).performClick();
        // Saving asks for confirmation first, and the positive button sends the update.
        answerDialog(AlertDialog.BUTTON_POSITIVE);
        waitForToast("Gagal Update");
        // A failed update keeps the edit screen open with the typed change.
        assertTrue(current(main) instanceof KegiatanEditFragment);

        backend.failing.clear();
        main.findViewById(R.id.editkegiatan).performClick();
        answerDialog(AlertDialog.BUTTON_POSITIVE);
        waitFor(() -> current(main) instanceof SemuaKegiatanFragment && screen(main).contains("Perbaikan jaringan"));
        assertEquals("Perbaikan jaringan", backend.find("8").kegiatan);
        // The kind stays as stored when the spinner is left alone.
        assertEquals("3", backend.find("8").init);
    }

    @Test
    public void deletingAfterConfirmingRemovesTheActivityAndTidakKeepsIt() throws Exception {
        MainActivity main = semuaKegiatan();
        editToday(main);
        main.findViewById(R.id.hapusbtnkegiatan).performClick();
        // The negative answer leaves both the activity and the screen as they are.
        answerDialog(AlertDialog.BUTTON_NEGATIVE);
        assertTrue(current(main) instanceof KegiatanEditFragment);
        serverFails("hapus_kegiatan.php");
        main.findViewById(R.id.hapusbtnkegiatan).performClick();
        answerDialog(AlertDialog.BUTTON_POSITIVE);
        waitForToast("Gagal Menghapus Data");
        assertTrue(current(main) instanceof KegiatanEditFragment);

        backend.failing.clear();

        main.findViewById(R.id.hapusbtnkegiatan).performClick();
        answerDialog(AlertDialog.BUTTON_POSITIVE);
        // After a successful delete, the list screen reloads, no row of the deleted activity is
        // left, and the backend no longer finds id 8.
        waitFor(() -> current(main) instanceof SemuaKegiatanFragment && list(main, R.id.rcsemua).getAdapter() != null);
        assertFalse(screen(main), screen(main).contains("hari -0"));
        assertNull(backend.find("8"));
    }

    @Test
    public void approverAccsCheckedRowsAndRejectsAllOfAUser() throws Exception {
        MainActivity main = login("kabid", "kabid123");
        open(main, R.id.menu_koreksi, PesertaJMLKoreksiFragment.class);
        // The approver sees each waiting user followed by their count.
        waitFor(() -> screen(main).equals("Andi Saputra\n5\nSari Wulandari\n2\n"));

        list(main, R.id.rckoreksi).getChildAt(0).performClick();
        waitFor(() -> current(main) instanceof PesertaListDetailKoreksiFragment
                && list(main, R.id.rcdetail).getChildCount() > 1);
        // The title puts three spaces between the label and the user's name.
        assertEquals("Detail Laporan   Andi Saputra", text(main, R.id.judulk));
        // Each row's checkbox text is the activity id, which is used below to look the rows up in
        // the backend.
        String first = text(list(main, R.id.rcdetail).getChildAt(0).findViewById(R.id.cekboxgridview));
        String second = text(list(main, R.id.rcdetail).getChildAt(1).findViewById(R.id.cekboxgridview));
        list(main, R.id.rcdetail).getChildAt(0).findViewById(R.id.cekboxgridview).performClick();
        list(main, R.id.rcdetail).getChildAt(1).findViewById(R.id.cekboxgridview).performClick();
        main.findViewById(R.id.acc).performClick();
        // acc returns to the user list with Andi's count down by the two checked rows, from 5 to
        // 3, and both rows hold status "3".
        waitFor(() -> screen(main).equals("Andi Saputra\n3\nSari Wulandari\n2\n"));
        assertEquals("3", backend.find(first).status);
        assertEquals("3", backend.find(second).status);

        list(main, R.id.rckoreksi).getChildAt(1).performClick();
        waitFor(() -> current(main) instanceof PesertaListDetailKoreksiFragment
                && list(main, R.id.rcdetail).getChildCount() == 2);
        // checkall marks both of Sari's rows. tolak then sets status "2" on all of them, and with
        // nothing left to check she drops off the list.
        main.findViewById(R.id.checkall).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.tolak).performClick();
        waitFor(() -> screen(main).equals("Andi Saputra\n3\n"));
        assertTrue(backend.activities.stream().filter(a -> a.createdBy.equals("3")).allMatch(a -> a.status.equals("2")));
    }

    @Test
    public void approvalShowsServerErrorsAndAnAnswerAfterLeavingChangesNothingOnScreen() throws Exception {
        MainActivity main = login("kabid", "kabid123");
        serverFails("persetujuan_list.php");
        open(main, R.id.menu_koreksi, PesertaJMLKoreksiFragment.class);
        waitForToast("Gagal Terhubung");

        backend.failing.clear();
        ((PesertaJMLKoreksiFragment) current(main)).jmlperuser();
        // jmlperuser is called directly to load the list again once the failure is cleared.
        waitFor(() -> list(main, R.id.rckoreksi).getChildCount() == 2);
        serverFails("detail_persetujuan_peruserlist.php");
        list(main, R.id.rckoreksi).getChildAt(1).performClick();
        waitFor(() -> current(main) instanceof PesertaListDetailKoreksiFragment);
        settle();
        // A failed detail load leaves the list with no rows.
        assertEquals(0, list(main, R.id.rcdetail).getChildCount());

        backend.failing.clear();
        ((PesertaListDetailKoreksiFragment) current(main)).detailkegiatan();
        waitFor(() -> list(main, R.id.rcdetail).getChildCount() == 2);
        main.findViewById(R.id.checkall).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        serverFails("update_persetujuan.php");
        main.findViewById(R.id.tolak).performClick();
        waitForToast("Gagal Terhubung");
        assertTrue(current(main) instanceof PesertaListDetailKoreksiFragment);
        // A failed tolak keeps the screen open and changes no status, so the rows stay "1".
        assertTrue(backend.activities.stream().filter(a -> a.createdBy.equals("3")).allMatch(a -> a.status.equals("1")));

        // The screen is rebuilt, as on turning the phone, before the answer comes.
        backend.failing.clear();
        main.findViewById(R.id.acc).performClick();
        // recreate rebuilds the activity while the acc request is still out. The late answer must
        // land without an error, and the backend stores status "3".
        main.recreate();
        settle();
        assertTrue(backend.activities.stream().filter(a -> a.createdBy.equals("3")).allMatch(a -> a.status.equals("3")));
    }

    @Test
    public void anUncheckedRowStaysUncheckedWhenTheListIsBoundAgain() throws Exception {
        MainActivity main = login("kabid", "kabid123");
        open(main, R.id.menu_koreksi, PesertaJMLKoreksiFragment.class);
        waitFor(() -> list(main, R.id.rckoreksi).getChildCount() == 2);
        list(main, R.id.rckoreksi).getChildAt(1).performClick();
        waitFor(() -> current(main) instanceof PesertaListDetailKoreksiFragment
                && list(main, R.id.rcdetail).getChildCount() == 2);
        View first = list(main, R.id.rcdetail).getChildAt(0).findViewById(R.id.cekboxgridview);
        String second = text(list(main, R.id.rcdetail).getChildAt(1).findViewById(R.id.cekboxgridview));
        // Two clicks check and then uncheck the first row. After notifyDataSetChanged rebinds the
        // rows, acc must send only the second one.
        first.performClick();
        first.performClick();
        list(main, R.id.rcdetail).getChildAt(1).findViewById(R.id.cekboxgridview).performClick();
        list(main, R.id.rcdetail).getAdapter().notifyDataSetChanged();
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.acc).performClick();
        // Sari's count falls from 2 to 1: the first row keeps "1", and only the second becomes
        // "3".
        waitFor(() -> current(main) instanceof PesertaJMLKoreksiFragment && screen(main).equals("Andi Saputra\n5\nSari Wulandari\n1\n"));
        assertEquals("1", backend.find(text(first)).status);
        assertEquals("3", backend.find(second).status);
    }

    static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    @Test
    public void reportSettingsShowTheStoredValuesAndRefresh() throws Exception {
        MainActivity main = login("andi", "andi123");
        open(main, R.id.menu_konfigurasi, KonfigurasiFragment.class);
        waitFor(() -> text(main, R.id.judullaporan).equals("Laporan Harian Staf"));
        assertEquals("Bidang Aplikasi", text(main, R.id.unitkerja));
        assertEquals("Rahmat Hidayat", text(main, R.id.namamengetahui));
        assertEquals("198004042005011004", text(main, R.id.nipmemeriksa));

        // settings is keyed by user id; changing the caption for "2", andi, shows on screen after
        // a refresh.
        backend.settings.get("2").put("caption", "Laporan Bulanan");
        ((SwipeRefreshLayout.OnRefreshListener) current(main)).onRefresh();
        waitFor(() -> text(main, R.id.judullaporan).equals("Laporan Bulanan"));

        serverFails("konfigurasi_laporan.php");
        ((SwipeRefreshLayout.OnRefreshListener) current(main)).onRefresh();
        waitForToast("Gagal Terhubung ke Jaringan, Coba Lagi");
        // A failed refresh shows its toast and keeps the values already on screen.
        assertEquals("Laporan Bulanan", text(main, R.id.judullaporan));
    }

    @Test
    public void reportSettingsOfAUserWithoutThemShowDashes() throws Exception {
        MainActivity main = login("sari", "sari123");
        open(main, R.id.menu_konfigurasi, KonfigurasiFragment.class);
        waitFor(() -> text(main, R.id.nipmemeriksa).equals("-"));
        // Sari has no report settings, so every one of the ten fields shows a dash.
        assertEquals("-\n-\n-\n-\n-\n-\n-\n-\n-\n-\n", screen(main));
    }

    @Test
    public void scheduleAndLeavingTimeAnswerAndParse() throws Exception {
        // A plain Retrofit client against the app's base URL. execute() runs each call on the test
        // thread, so no looper idling is needed.
        MobileAPI api = new Retrofit.Builder().baseUrl(AppConstant.BaseUrl)
                .addConverterFactory(GsonConverterFactory.create()).build().create(MobileAPI.class);
        // jadwalsaya takes the date first and the user id second; user "3" has one activity today.
        TestingKalenderResponse jadwal = api.jadwalsaya(TODAY, "3").execute().body();
        assertEquals(AppConstant.SUCCESS, jadwal.getResponse_code());
        assertEquals(1, jadwal.getData().size());
        assertEquals("Rekap absensi", jadwal.getData().get(0).getKegiatan());
        assertEquals("Belum Diperiksa", jadwal.getData().get(0).getNm_status());

        // jk takes the user id first and the date second, the reverse of jadwalsaya.
        JamKeluarResponse jk = api.jk("3", TODAY).execute().body();
        assertEquals(AppConstant.SUCCESS, jk.getResponse_code());
        assertTrue(jk.getMessage(), jk.getMessage().startsWith("Jam keluar " + TODAY));
    }
}
