/*
 * Turns the picked media items into URI strings and opens the collage editor with them, starting
 * at index 0.
 */
package com.garrebex.naturephotoeditor.collagemodule.stylemirror.activity;

import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import app.media.MediaItem;
import picker.PhotoSelectorActivity;

/**
 * The collage photo picker: the chosen photos go to the collage editor.
 */
public class CollagePhotoSelector extends PhotoSelectorActivity
{
    @Override
    protected void onLoadFinished()
    {
    }

    @Override
    public void onChooseDone(List<MediaItem> items)
    {
        ArrayList<String> uris = new ArrayList<>();
        for (MediaItem item : items)
            uris.add(item.getUri().toString());
        Intent intent = new Intent(this, CollageActivity.class);
        intent.putExtra("uris", uris);
        intent.putExtra("index", 0);
        startActivity(intent);
    }
}
