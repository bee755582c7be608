/*
 * Login screen: the button sends the two typed values to the server's login call behind a
 * non-cancelable progress dialog. If the reply's response_code equals AppConstant.SUCCESS, the
 * twelve user fields and the logged-in flag are stored through PrefManager, then MainActivity
 * opens and this activity finishes. Any other code shows the server's message and leaves the form
 * as typed. HTTP errors and network failures both end in onFailure with the network toast.
 */
package com.dalrania.sumbar.silaharmobile;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.dalrania.sumbar.silaharmobile.API.MobileAPI;
import com.dalrania.sumbar.silaharmobile.Response.LoginResponse;
import com.dalrania.sumbar.silaharmobile.Utils.AppConstant;
import com.dalrania.sumbar.silaharmobile.Utils.PrefManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Sends username and password to login.php. On success the user's values are stored through
 * PrefManager and MainActivity opens; otherwise the server's message is shown and the screen stays.
 */
public class LoginActivity extends AppCompatActivity {
    EditText usernamee, passwordd;
    Button loginbtnn;
    ProgressDialog progress;
    PrefManager prefManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        prefManager = new PrefManager(this);

        usernamee = findViewById(R.id.username);
        passwordd = findViewById(R.id.password);
        loginbtnn = findViewById(R.id.loginbtn);
        loginbtnn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                login();
            }
        });
    }

    /**
     * The text fields are read when the button is pressed, so whatever is typed up to the click is
     * what gets sent.
     */
    public void login() {
        progress = new ProgressDialog(this);
        progress.setCancelable(false);
        progress.setMessage("Loading ...");
        progress.show();

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(AppConstant.BaseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        MobileAPI mobileAPI = retrofit.create(MobileAPI.class);
        Call<LoginResponse> call = mobileAPI.login(usernamee.getText().toString(), passwordd.getText().toString());
        call.enqueue(new Callback<LoginResponse>() {
            @Override
            public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                // A non-2xx reply has no parsed body, so it goes to onFailure instead of reaching
                // the data handling below.
                if (!response.isSuccessful()) {
                    onFailure(call, new HttpException(response));
                    return;
                }
                progress.dismiss();
                LoginResponse data = response.body();
                // SUCCESS sits on the left of equals, so a reply without a response_code simply
                // counts as a refusal.
                if (AppConstant.SUCCESS.equals(data.getResponse_code())) {
                    // The twelve values are passed by position and all of them are strings. Their
                    // order must match saveLoginData's parameters, because a swap would still
                    // compile.
                    prefManager.saveLoginData(data.getId_group(), data.getId_user(), data.getUsername(), data.getId_setting(),
                            data.getJabatan(), data.getSkpd(), data.getFull_name(), data.getTelp(), data.getEmail(),
                            data.getAlamat(), data.getId_instansi(), data.getParent_id());
                    // The flag is raised only after the user values are saved, so MainActivity's
                    // isLogin check finds both in place.
                    prefManager.setLogin(true);
                    startActivity(new Intent(LoginActivity.this, MainActivity.class));
                    // Finishing removes the login screen from the task, so pressing Back in
                    // MainActivity does not return to it.
                    finish();
                } else {
                    Toast.makeText(LoginActivity.this, data.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<LoginResponse> call, Throwable t) {
                progress.dismiss();
                Toast.makeText(LoginActivity.this, "Gagal Terhubung ke Jaringan, Periksa Koneksi Anda..", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
