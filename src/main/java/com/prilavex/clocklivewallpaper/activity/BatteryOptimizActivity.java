/*
 * Shows the battery-optimization screen and closes it when the OK button is tapped. The button is
 * found once through findViewById and kept in a map keyed by its view id.
 */
package com.prilavex.clocklivewallpaper.activity;

import android.os.Bundle;
import android.view.View;

import com.google.android.material.button.MaterialButton;
import com.prilavex.clocklivewallpaper.R;

import androidx.appcompat.app.AppCompatActivity;

import java.util.HashMap;

public final class BatteryOptimizActivity extends AppCompatActivity {
    public HashMap viewCache;

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_battery_optimization);
        int btnOk = R.id.btnOk;
        // The cache map is created lazily, so it stays null until onCreate first runs.
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(btnOk);
        if (view == null) {
            view = findViewById(btnOk);
            viewCache.put(btnOk, view);
        }
        ((MaterialButton) view).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                finish();
            }
        });
    }

}
