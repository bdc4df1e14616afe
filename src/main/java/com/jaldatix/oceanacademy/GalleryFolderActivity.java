/*
 * Shows the gallery folders from the endpoint gallery with rows drawn by GalleryFolderAdapter,
 * replacing the vertical layout that showList sets with a two-column grid.
 */
package com.jaldatix.oceanacademy;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;

import com.jaldatix.oceanacademy.adapter.GalleryFolderAdapter;
import com.jaldatix.oceanacademy.model.GalleryFolderModel;
import com.jaldatix.oceanacademy.utility.ApiLoader;

public class GalleryFolderActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ApiLoader.showList(this, "gallery", GalleryFolderModel.class, (mList, tvInfo) -> new GalleryFolderAdapter(this, mList, tvInfo))
                .setLayoutManager(new GridLayoutManager(this, 2));
    }
}
