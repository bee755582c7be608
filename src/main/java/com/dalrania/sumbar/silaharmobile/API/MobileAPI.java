/*
 * Declares the Retrofit endpoints the app uses to talk to a server of PHP scripts. Each method
 * returns a Call that the caller executes or enqueues, and the body is converted into the named
 * Response type by whatever converter the Retrofit instance is built with. GET methods send their
 * arguments as URL query parameters, and POST methods marked @FormUrlEncoded send them as form
 * fields in the request body. Every path is relative, so it resolves against the base URL of the
 * Retrofit instance that creates this interface.
 */
package com.dalrania.sumbar.silaharmobile.API;

import com.dalrania.sumbar.silaharmobile.Response.BaseResponse;
import com.dalrania.sumbar.silaharmobile.Response.HomeUserResponse;
import com.dalrania.sumbar.silaharmobile.Response.JamKeluarResponse;
import com.dalrania.sumbar.silaharmobile.Response.JmlPerUserDetailResponse;
import com.dalrania.sumbar.silaharmobile.Response.JmlPerUserResponse;
import com.dalrania.sumbar.silaharmobile.Response.KonfigurasiLaporanResponse;
import com.dalrania.sumbar.silaharmobile.Response.ListJmlPermingguResponse;
import com.dalrania.sumbar.silaharmobile.Response.LoginResponse;
import com.dalrania.sumbar.silaharmobile.Response.SemuaKegiatanResponse;
import com.dalrania.sumbar.silaharmobile.Response.TestingKalenderResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface MobileAPI {
    @GET("s_Home.php")
    Call<HomeUserResponse> homeuser(
            @Query("cb") String cb);

    /**
     * The Java parameter is named tanggal, but it goes on the wire as the query key "tg".
     */
    @GET("jadwal_saya.php")
    Call<TestingKalenderResponse> jadwalsaya(
            @Query("tg") String tanggal,
            @Query("cb") String cb

    );

    @GET("detail_persetujuan_peruserlist.php")
    Call<JmlPerUserDetailResponse> listpersetujuandetail(
            @Query("cb") String cb,
            @Query("pid") String pid
    );

    @GET("persetujuan_list.php")
    Call<JmlPerUserResponse> listpersetujuanperuser(
            @Query("pid") String pid

    );

    /**
     * Takes no arguments, so the request is the bare path with no query string.
     */
    @GET("list_kegiatan_perminggu_jml.php")
    Call<ListJmlPermingguResponse> listperminggu();

    @GET("konfigurasi_laporan.php")
    Call<KonfigurasiLaporanResponse> konfigurasi(
            @Query("cb") String cb

    );


    @FormUrlEncoded
    @POST("jam_keluar.php")
    Call<JamKeluarResponse> jk(
            @Field("cb") String cb,
            @Field("tanggal") String tanggal
    );

    /**
     * Credentials travel as form fields in the POST body rather than in the URL.
     */
    @FormUrlEncoded
    @POST("login.php")
    Call<LoginResponse> login(
            @Field("username") String username,
            @Field("password") String password
    );

    /**
     * All eight fields are Strings, so the caller must format the date, times and volume itself;
     * the server receives exactly these text values.
     */
    @FormUrlEncoded
    @POST("tambah_kegiatan.php")
    Call<BaseResponse> addkegiatan(
            @Field("tanggal") String tanggal,
            @Field("createdby") String createdby,
            @Field("mulai") String mulai,
            @Field("selesai") String selesai,
            @Field("init") String init,
            @Field("volume") String volume,
            @Field("kegiatan") String kegiatan,
            @Field("keterangan") String keterangan);

    @FormUrlEncoded
    @POST("update_persetujuan.php")
    Call<BaseResponse> persetujuankegiatan(
            @Field("idupdatek") String idupdatek,
            @Field("correctionolehk") String correctionolehk,
            @Field("acctolak") String acctolak);

    @FormUrlEncoded
    @POST("hapus_kegiatan.php")
    Call<BaseResponse> hapuskegiatan(
            @Field("idupdatek") String idupdatek,
            @Field("correctionolehk") String correctionolehk);

    /**
     * The field names here differ from addkegiatan: the row is chosen by "iddetail", and the
     * author key is spelled "createby", not "createdby".
     */
    @FormUrlEncoded
    @POST("update_kegiatan.php")
    Call<BaseResponse> updatekegiatan(
            @Field("iddetail") String iddetail,
            @Field("createby") String createby,
            @Field("mulai") String mulai,
            @Field("selesai") String selesai,
            @Field("init") String init,
            @Field("volume") String volume,
            @Field("kegiatan") String kegiatan,
            @Field("keterangan") String keterangan
    );

    /**
     * Posts both values as form fields and returns the result wrapped in SemuaKegiatanResponse.
     */
    @FormUrlEncoded
    @POST("semua_kegiatan.php")
    Call<SemuaKegiatanResponse> allkegiatan(
            @Field("cb") String cb,
            @Field("data") String data);
}
