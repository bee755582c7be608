/*
 * Stand-in for the app's PHP backend, which can't be had here. It answers every call of
 * API/MobileAPI.java over plain HTTP on 127.0.0.1, keeping users, activities and report settings
 * in memory, seeded by seed() below. Replies use the field names of the app's Response classes and
 * models: response_code "00" on success, "01" with a message on a refusal.
 * Start it alone with: java -cp <test class path> backend.MobileBackend [port]
 */
package backend;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.stream.Collectors;

/**
 * Each request is served by merging the query string and the form body into one parameter map,
 * where a body key overrides the same query key. The last path segment is taken as the call name.
 * While holding the instance lock, the call is either answered through answer or, if it is listed
 * in failing or not known, given a 404 whose JSON body is null. seed takes the same lock, so a
 * reset never interleaves with an answer. Each new user-date pair gets the next id_kegiatan from
 * days: 1, 2 and so on, in order of first use.
 */
public class MobileBackend {
    static final String OK = "00", REFUSED = "01";
    static final String[] STATUS = {"", "Belum Diperiksa", "Ditolak", "ACC", "Istirahat"};
    static final String[] USER_KEYS = {"id_group", "id_user", "username", "id_setting", "jabatan", "skpd",
            "full_name", "telp", "email", "alamat", "id_instansi", "parent_id"};
    static final String[] SETTING_KEYS = {"id_setting", "id_user", "caption", "jabatan", "bidang_kerja", "skpd",
            "jabatan_mengetahui", "nama_pejabat_mengetahui", "nip_mengetahui",
            "jabatan_memeriksa", "nama_pejabat_memeriksa", "nip_memeriksa"};

    /** One activity: one row of a user's day. */
    public static class Activity {
        public int id;
        public String idKegiatan, createdBy, tanggal, mulai, selesai, init, volume, kegiatan, ket, status, correctionBy;
    }

    final List<Map<String, String>> users = new ArrayList<>();
    final Map<String, String> passwords = new HashMap<>();
    public final Map<String, Map<String, String>> settings = new HashMap<>();
    public final List<Activity> activities = new ArrayList<>();
    /** The id_kegiatan of each user's day, keyed "user|date". */
    final Map<String, String> days = new HashMap<>();
    /** The recorded leaving time, keyed "user|date". */
    final Map<String, String> leaving = new HashMap<>();
    /** Calls (such as "semua_kegiatan.php") that a test makes answer with an HTTP error. */
    public final Set<String> failing = new HashSet<>();
    int nextId;
    HttpServer server;

    public static void main(String[] args) throws IOException {
        MobileBackend backend = new MobileBackend();
        System.out.println("Backend stand-in at " + backend.start(args.length > 0 ? Integer.parseInt(args[0]) : 8080));
    }

    /** Starts on the loopback address (port 0 picks a free one) and returns the base URL. */
    public String start(int port) throws IOException {
        seed();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/mobileapp/";
    }

    /** Sets the data back to the seed: one approver, two of their staff, a week of activities. */
    public synchronized void seed() {
        users.clear();
        passwords.clear();
        settings.clear();
        activities.clear();
        days.clear();
        leaving.clear();
        failing.clear();
        nextId = 1;
        user("2", "1", "kabid", "1", "Kepala Bidang", "Dinas Kominfo", "Rahmat Hidayat", "081200000001",
                "rahmat@mail.test", "Jl. Sudirman 1", "10", "0", "kabid123");
        user("3", "2", "andi", "2", "Staf Teknis", "Dinas Kominfo", "Andi Saputra", "081200000002",
                "andi@mail.test", "Jl. Khatib 2", "11", "10", "andi123");
        user("3", "3", "sari", "", "Staf Administrasi", "Dinas Kominfo", "Sari Wulandari", "081200000003",
                "sari@mail.test", "Jl. Permindo 3", "12", "10", "sari123");
        setting("1", "1", "Laporan Harian Bidang", "Kepala Bidang", "Bidang Aplikasi", "Dinas Kominfo",
                "Kepala Dinas", "Budi Santoso", "196801011990031001", "Sekretaris", "Dewi Lestari", "197002021995032002");
        setting("2", "2", "Laporan Harian Staf", "Staf Teknis", "Bidang Aplikasi", "Dinas Kominfo",
                "Kepala Bidang", "Rahmat Hidayat", "197503031999031003", "Kepala Seksi", "Yusuf Effendi", "198004042005011004");
        LocalDate today = LocalDate.now();
        String[][] andi = {{"6", "08:00:00", "10:00:00", "1", "3"}, {"5", "08:00:00", "11:30:00", "1", "2"},
                {"4", "09:00:00", "12:00:00", "1", "1"}, {"3", "12:00:00", "13:00:00", "4", "4"},
                {"3", "13:00:00", "15:00:00", "1", "1"}, {"2", "08:00:00", "09:30:00", "1", "1"},
                {"1", "10:00:00", "12:00:00", "1", "1"}, {"0", "08:00:00", "09:00:00", "1", "1"}};
        for (String[] a : andi) {
            activity("2", today.minusDays(Long.parseLong(a[0])).toString(), a[1], a[2], a[3], "1",
                    "Pemeliharaan server hari -" + a[0], "Rutin", a[4]);
        }
        activity("3", today.minusDays(1).toString(), "08:00:00", "10:00:00", "1", "3", "Arsip surat masuk", "", "1");
        activity("3", today.toString(), "13:00:00", "14:00:00", "1", "1", "Rekap absensi", "", "1");
    }

    void user(String... v) {
        Map<String, String> u = new LinkedHashMap<>();
        for (int i = 0; i < USER_KEYS.length; i++) {
            u.put(USER_KEYS[i], v[i]);
        }
        users.add(u);
        passwords.put(v[2], v[12]);
    }

    void setting(String... v) {
        Map<String, String> s = new LinkedHashMap<>();
        for (int i = 0; i < SETTING_KEYS.length; i++) {
            s.put(SETTING_KEYS[i], v[i]);
        }
        settings.put(s.get("id_user"), s);
    }

    public Activity activity(String user, String tanggal, String mulai, String selesai, String init, String volume,
                      String kegiatan, String ket, String status) {
        Activity a = new Activity();
        a.id = nextId++;
        a.idKegiatan = days.computeIfAbsent(user + "|" + tanggal, k -> String.valueOf(days.size() + 1));
        a.createdBy = user;
        a.tanggal = tanggal;
        a.mulai = mulai;
        a.selesai = selesai;
        a.init = init;
        a.volume = volume;
        a.kegiatan = kegiatan;
        a.ket = ket;
        a.status = status;
        activities.add(a);
        return a;
    }

    void handle(HttpExchange ex) throws IOException {
        Map<String, String> p = new HashMap<>();
        parse(ex.getRequestURI().getRawQuery(), p);
        parse(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), p);
        String path = ex.getRequestURI().getPath();
        String call = path.substring(path.lastIndexOf('/') + 1);
        Object reply;
        synchronized (this) {
            reply = failing.contains(call) ? null : answer(call, p);
        }
        byte[] out = new Gson().toJson(reply).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(reply == null ? 404 : 200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    static void parse(String form, Map<String, String> into) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            into.put(URLDecoder.decode(key, StandardCharsets.UTF_8),
                    eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    Object answer(String call, Map<String, String> p) {
        switch (call) {
            case "login.php": return login(p.get("username"), p.get("password"));
            case "s_Home.php": return home(p.get("cb"));
            case "list_kegiatan_perminggu_jml.php": return perminggu();
            case "tambah_kegiatan.php": return tambah(p);
            case "semua_kegiatan.php": return semua(p.get("cb"), p.get("data"));
            case "update_kegiatan.php": return update(p);
            case "hapus_kegiatan.php": return hapus(p.get("idupdatek"), p.get("correctionolehk"));
            case "persetujuan_list.php": return persetujuanList(p.get("pid"));
            case "detail_persetujuan_peruserlist.php": return persetujuanDetail(p.get("cb"));
            case "update_persetujuan.php": return persetujuan(p.get("idupdatek"), p.get("correctionolehk"), p.get("acctolak"));
            case "konfigurasi_laporan.php": return konfigurasi(p.get("cb"));
            case "jadwal_saya.php": return jadwal(p.get("tg"), p.get("cb"));
            case "jam_keluar.php": return jamKeluar(p.get("cb"), p.get("tanggal"));
            default: return null;
        }
    }

    static Map<String, Object> reply(String code, String message) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("response_code", code);
        r.put("message", message);
        return r;
    }

    static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }

    Map<String, Object> login(String username, String password) {
        for (Map<String, String> u : users) {
            if (u.get("username").equals(username) && passwords.get(username).equals(password)) {
                Map<String, Object> r = reply(OK, "Login Berhasil");
                r.putAll(u);
                return r;
            }
        }
        return reply(REFUSED, "Username atau Password Salah");
    }

    List<Activity> of(String user) {
        return activities.stream().filter(a -> a.createdBy.equals(user)).collect(Collectors.toList());
    }

    public Activity find(String id) {
        for (Activity a : activities) {
            if (String.valueOf(a.id).equals(id)) {
                return a;
            }
        }
        return null;
    }

    /** The fields shared by every activity row: KegiatanModel's, and in part the others'. */
    static Map<String, Object> row(Activity a) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id_detail_kegiatan", String.valueOf(a.id));
        m.put("id_kegiatan", a.idKegiatan);
        m.put("id_status", a.status);
        m.put("nm_status", STATUS[Integer.parseInt(a.status)]);
        m.put("tanggal", a.tanggal);
        m.put("dari_pukul", a.mulai);
        m.put("sd_pukul", a.selesai);
        m.put("kegiatan", a.kegiatan);
        return m;
    }

    Map<String, Object> home(String user) {
        List<Activity> mine = of(user);
        long minutes = 0;
        for (Activity a : mine) {
            minutes += Duration.between(LocalTime.parse(a.mulai), LocalTime.parse(a.selesai)).toMinutes();
        }
        Map<String, Object> r = reply(OK, "Berhasil");
        r.put("jumlahkegiatan", String.valueOf(mine.size()));
        r.put("jamkegiatan", String.valueOf(minutes / 60.0));
        r.put("datarecent", mine.stream()
                .sorted(Comparator.comparing((Activity a) -> a.tanggal + a.mulai).reversed())
                .limit(5).map(MobileBackend::row).collect(Collectors.toList()));
        return r;
    }

    Map<String, Object> perminggu() {
        List<Map<String, String>> data = new ArrayList<>();
        for (int back = 0; back < 7; back++) {
            String date = LocalDate.now().minusDays(back).toString();
            long count = activities.stream().filter(a -> a.tanggal.equals(date)).count();
            if (count > 0) {
                Map<String, String> m = new LinkedHashMap<>();
                m.put("tanggal", date);
                m.put("jml", String.valueOf(count));
                data.add(m);
            }
        }
        Map<String, Object> r = reply(OK, "Berhasil");
        r.put("data", data);
        return r;
    }

    Map<String, Object> tambah(Map<String, String> p) {
        if (empty(p.get("tanggal")) || empty(p.get("mulai")) || empty(p.get("selesai")) || empty(p.get("kegiatan"))) {
            return reply(REFUSED, "Tanggal, jam dan kegiatan harus diisi");
        }
        activity(p.get("createdby"), p.get("tanggal"), p.get("mulai"), p.get("selesai"), p.get("init"),
                p.get("volume"), p.get("kegiatan"), p.get("keterangan"), "4".equals(p.get("init")) ? "4" : "1");
        return reply(OK, "Kegiatan Berhasil Disimpan");
    }

    Map<String, Object> semua(String user, String offset) {
        List<String> dates = new ArrayList<>(new TreeSet<>(
                of(user).stream().map(a -> a.tanggal).collect(Collectors.toList())).descendingSet());
        int from = empty(offset) ? 0 : Integer.parseInt(offset);
        if (from >= dates.size()) {
            return reply(REFUSED, "Data Habis");
        }
        List<Map<String, Object>> result = new ArrayList<>();
        for (String date : dates.subList(from, Math.min(from + 5, dates.size()))) {
            Map<String, Object> day = new LinkedHashMap<>();
            day.put("texttanggal", date);
            day.put("resultkegiatan", of(user).stream().filter(a -> a.tanggal.equals(date))
                    .sorted(Comparator.comparing(a -> a.mulai)).map(a -> {
                        Map<String, Object> m = row(a);
                        m.put("volume", a.volume);
                        m.put("ket", a.ket);
                        m.put("id_unit_tugas", a.init);
                        return m;
                    }).collect(Collectors.toList()));
            result.add(day);
        }
        Map<String, Object> r = reply(OK, "Berhasil");
        r.put("result", result);
        return r;
    }

    /** An activity that a user may still change: their own, and not yet checked. */
    Activity own(String id, String user) {
        Activity a = find(id);
        return a != null && a.createdBy.equals(user) && a.status.equals("1") ? a : null;
    }

    Map<String, Object> update(Map<String, String> p) {
        Activity a = own(p.get("iddetail"), p.get("createby"));
        if (a == null || empty(p.get("mulai")) || empty(p.get("selesai")) || empty(p.get("kegiatan"))) {
            return reply(REFUSED, "Kegiatan tidak dapat diubah");
        }
        a.mulai = p.get("mulai");
        a.selesai = p.get("selesai");
        a.init = p.get("init");
        a.volume = p.get("volume");
        a.kegiatan = p.get("kegiatan");
        a.ket = p.get("keterangan");
        a.status = "4".equals(a.init) ? "4" : "1";
        return reply(OK, "Data Berhasil Diupdate");
    }

    Map<String, Object> hapus(String id, String user) {
        Activity a = own(id, user);
        if (a == null) {
            return reply(REFUSED, "Kegiatan tidak dapat dihapus");
        }
        activities.remove(a);
        return reply(OK, "Data Berhasil Dihapus");
    }

    Map<String, Object> persetujuanList(String parent) {
        List<Map<String, String>> data = new ArrayList<>();
        for (Map<String, String> u : users) {
            long waiting = of(u.get("id_user")).stream().filter(a -> a.status.equals("1")).count();
            if (u.get("parent_id").equals(parent) && waiting > 0) {
                Map<String, String> m = new LinkedHashMap<>();
                m.put("created_by", u.get("id_user"));
                m.put("username", u.get("full_name"));
                m.put("jml", String.valueOf(waiting));
                data.add(m);
            }
        }
        Map<String, Object> r = reply(OK, "Berhasil");
        r.put("data", data);
        return r;
    }

    Map<String, Object> persetujuanDetail(String user) {
        Map<String, Object> r = reply(OK, "Berhasil");
        r.put("data", of(user).stream().filter(a -> a.status.equals("1")).map(a -> {
            Map<String, Object> m = row(a);
            m.put("created_by", a.createdBy);
            return m;
        }).collect(Collectors.toList()));
        return r;
    }

    Map<String, Object> persetujuan(String ids, String by, String status) {
        List<Activity> chosen = new ArrayList<>();
        for (String id : ids == null ? new String[0] : ids.split(";")) {
            Activity a = find(id);
            if (a != null) {
                chosen.add(a);
            }
        }
        if (chosen.isEmpty() || !("2".equals(status) || "3".equals(status))) {
            return reply(REFUSED, "Tidak ada kegiatan yang dipilih");
        }
        for (Activity a : chosen) {
            a.status = status;
            a.correctionBy = by;
        }
        return reply(OK, "Data Berhasil Diupdate");
    }

    Map<String, Object> konfigurasi(String user) {
        Map<String, Object> r = reply(OK, settings.containsKey(user) ? "Berhasil" : "Data Kosong");
        r.put("data", settings.get(user));
        return r;
    }

    Map<String, Object> jadwal(String tanggal, String user) {
        Map<String, Object> r = reply(OK, "Berhasil");
        r.put("data", of(user).stream().filter(a -> a.tanggal.equals(tanggal)).map(a -> {
            Map<String, Object> m = row(a);
            m.put("volume", a.volume);
            return m;
        }).collect(Collectors.toList()));
        return r;
    }

    Map<String, Object> jamKeluar(String user, String tanggal) {
        if (empty(user) || empty(tanggal)) {
            return reply(REFUSED, "User dan tanggal harus diisi");
        }
        String time = LocalTime.now().withNano(0).toString();
        leaving.put(user + "|" + tanggal, time);
        return reply(OK, "Jam keluar " + tanggal + " tercatat pukul " + time);
    }
}
