package com.jaldatix.oceanacademy;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.jaldatix.oceanacademy.fragment.NewsDialogFragment;
import com.jaldatix.oceanacademy.model.NewsModel;
import com.jaldatix.oceanacademy.utility.ApiLoader;

/** The news titles; a tap opens the news item in a bottom sheet. */
public class NewsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ApiLoader.showLines(this, "news", NewsModel.class, NewsModel::getTitle,
                model -> NewsDialogFragment.newInstance(model).show(getSupportFragmentManager(), "news"), null);
    }
}
