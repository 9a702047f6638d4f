package com.Telsalor.kitten;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Privacy page opened from the grid's privacy link.
 */
public class InfoPage extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The pager test expects this layout's text_privacy to mention Yandex Mobile Ads.
        setContentView(R.layout.activity_info_page);
    }
}
