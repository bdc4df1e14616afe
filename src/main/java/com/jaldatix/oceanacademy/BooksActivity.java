/*
 * Shows the books from the endpoint books in a vertical RecyclerView whose rows BooksAdapter
 * draws; the adapter gets the list before it is filled, and the info text view.
 */
package com.jaldatix.oceanacademy;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.jaldatix.oceanacademy.adapter.BooksAdapter;
import com.jaldatix.oceanacademy.model.BooksModel;
import com.jaldatix.oceanacademy.utility.ApiLoader;

public class BooksActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ApiLoader.showList(this, "books", BooksModel.class, (mList, tvInfo) -> new BooksAdapter(this, mList, tvInfo));
    }
}
