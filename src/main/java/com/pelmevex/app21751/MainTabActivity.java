package com.pelmevex.app21751.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class MainTabActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
