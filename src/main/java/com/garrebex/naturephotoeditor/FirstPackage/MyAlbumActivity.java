/*
 * Lists the images and MP4 videos saved in a folder named after the app in the public Downloads
 * directory, using one GridView that switches between them. onCreate scans the folder once into
 * the static photoPaths and videoPaths lists, then shows photos. Tapping either card swaps the
 * highlight colours and rebuilds the grid with the matching adapter. A tapped photo opens
 * SharePage with its path, and a tapped video opens VideoActivity with its path.
 */
package com.garrebex.naturephotoeditor.FirstPackage;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.MenuItem;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.garrebex.naturephotoeditor.R;
import com.garrebex.naturephotoeditor.collagemodule.splash.SharePage;
import com.garrebex.naturephotoeditor.photoeffect.activities.VideoActivity;
import com.google.android.material.circularreveal.cardview.CircularRevealCardView;

import java.io.File;
import java.util.ArrayList;

public class MyAlbumActivity extends AppCompatActivity
{

    CircularRevealCardView videoCard, photoCard;
    GridView gridView;
    TextView emptyText;

    StickerAdapter photoAdapter;
    EffectAdapter videoAdapter;

    /**
     * These lists are static, so they outlive this activity. onCreate replaces both with fresh
     * scans, and the click handlers read paths from them by grid position.
     */
    public static ArrayList photoPaths= new ArrayList();
    public static ArrayList  videoPaths= new ArrayList();



    /**
     * Uses three columns with a StickerAdapter, building a new adapter on every call. An empty
     * list hides the grid and shows the empty text instead.
     */
    private void showPhotos(){
        if (photoPaths.size()>0) {

            gridView .setNumColumns(3);
            emptyText .setVisibility(View.GONE);
            gridView .setVisibility(View.VISIBLE);
             photoAdapter=new StickerAdapter(MyAlbumActivity.this, photoPaths, new StickerAdapter.OnStickerClickListener() {
                @Override
                public void onPhotoClick(int position) {
                    // CLEAR_TOP closes screens above an existing SharePage rather than stacking
                    // another. The path goes in the file_path extra.
                    Intent intent = new Intent(MyAlbumActivity.this, SharePage.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtra("file_path", (String) photoPaths.get(position));
                    startActivity(intent);
                }
            });
            gridView .setAdapter(photoAdapter);
        }else{
            gridView .setVisibility(View.GONE);
            emptyText .setVisibility(View.VISIBLE);
        }
    }

    /**
     * Follows the same pattern as showPhotos, but with two columns and an EffectAdapter. The path
     * goes to VideoActivity in the URI extra.
     */
    private void showVideos(){
        if (videoPaths.size()>0) {

            gridView .setNumColumns(2);
            emptyText.setVisibility(View.GONE);
            gridView .setVisibility(View.VISIBLE);
            videoAdapter = new EffectAdapter(MyAlbumActivity.this, videoPaths , new EffectAdapter.OnEffectClickListener() {
                @Override
                public void onEffectClick(int position) {
                    Intent intent = new Intent(MyAlbumActivity.this, VideoActivity.class);
                    intent.putExtra("URI", (String) videoPaths.get(position));
                    startActivity(intent);
                }
            });
            gridView .setAdapter(videoAdapter);
        }else{
            gridView .setVisibility(View.GONE);
            emptyText .setVisibility(View.VISIBLE);
        }
    }

    /**
     * Scans only the top level of the folder. listFiles returns null when the folder is missing or
     * unreadable, which yields an empty list. Order follows listFiles, which is not sorted.
     */
    public ArrayList loadPhotoPaths(){
        ArrayList photos= new ArrayList();
        File f = new File( Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                + File.separator +getString(R.string.app_name));
        File[] files = f.listFiles();
        if(files!=null) {
            for (int i = 0; i < files.length; i++) {
                if (files[i].isFile()) {
                    System.out.println("File " + files[i].getName());
                    // Matching is by substring and is case-sensitive: photo.jpg and a.png.bak
                    // pass, but IMAGE.JPG does not.
                    if (files[i].getName().contains(".jpg")
                            || files[i].getName().contains(".jpeg")
                            || files[i].getName().contains(".png")
                            || files[i].getName().contains(".gif")) {

                        File imgFile = new File(files[i].getPath().toString());
                        // Files of 1024 bytes or less are skipped, so a 900-byte x.png is left out
                        // while a 2048-byte one is kept.
                        if (imgFile.length() > 1024) {
                            photos.add(files[i].getPath());
                        }
                    }
                } else if (files[i].isDirectory()) {
                    System.out.println("Directory " + files[i].getName());
                }
            }
        }
        return photos;
    }

    public ArrayList loadVideoPaths(){
        ArrayList videos= new ArrayList();
        File f = new File( Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                + File.separator +getString(R.string.app_name));

        File[] files = f.listFiles();

        if(files!=null) {
            for (int i = 0; i < files.length; i++) {
                if (files[i].isFile()) {
                    System.out.println("File " + files[i].getName());

                    // Only the .mp4 and .MP4 substrings count, so clip.Mp4 is left out.
                    if (files[i].getName().contains(".mp4")
                            || files[i].getName().contains(".MP4") ) {

                        File imgFile = new File(files[i].getPath().toString());
                        // Applies the same 1024-byte floor as photos, dropping empty or tiny
                        // files.
                        if (imgFile.length() > 1024) {
                            videos.add(files[i].getPath());
                        }
                    }
                } else if (files[i].isDirectory()) {
                    System.out.println("Directory " + files[i].getName());
                }
            }
        }
    return videos;
    }

    protected void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        setContentView(R.layout.activity_myalbum);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        gridView = findViewById(R.id.gridViewAlbum);
        emptyText = findViewById(R.id.txtNoImages);
        photoCard = findViewById(R.id.cardPhoto);
        videoCard = findViewById(R.id.cardEffect);

        // Both lists are read once here, so files saved while this screen is open appear only
        // after it is recreated.
        photoPaths=loadPhotoPaths();
        videoPaths=loadVideoPaths();

        // Photos are shown first, before either card is tapped.
        showPhotos();

        // The tapped card gets the collage_view colour and the other gets bg_home, marking which
        // list the grid shows.
        videoCard.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                videoCard.setCardBackgroundColor(ContextCompat.getColor(MyAlbumActivity.this, R.color.collage_view));
                photoCard.setCardBackgroundColor(ContextCompat.getColor(MyAlbumActivity.this, R.color.bg_home));

                showVideos();
            }
        });
        photoCard.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                videoCard.setCardBackgroundColor(ContextCompat.getColor(MyAlbumActivity.this, R.color.bg_home));
                photoCard.setCardBackgroundColor(ContextCompat.getColor(MyAlbumActivity.this, R.color.collage_view));

                showPhotos();
            }
        });


    }

    protected void onDestroy()
    {
        super.onDestroy();
    }
    
    public boolean onOptionsItemSelected(MenuItem menuitem)
    {
        if(menuitem.getItemId() == android.R.id.home)
        {
            // Up simply finishes, returning to whichever screen opened the album.
            finish();
            return true;
        } else
        {
            return super.onOptionsItemSelected(menuitem);
        }
    }
}
