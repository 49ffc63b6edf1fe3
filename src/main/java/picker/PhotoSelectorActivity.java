/*
 * Provides the abstract screen for choosing photos from albums. onCreate starts the thumbnail and
 * media loaders and begins an asynchronous scan. When the albums arrive, the album list is filled,
 * the media loader is stopped and the subclass's onLoadFinished runs. Tapping an album shows its
 * items in a PhotoGridFragment, which is created on the first tap and then shown or hidden.
 * Tapping a photo adds it to the choose bar and refreshes the counter. The back button returns
 * from the grid to the album list, or closes the screen when the list is already visible.
 */
package picker;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentTransaction;

import app.media.AlbumIndex;
import app.media.Listener;
import app.media.MediaItem;
import app.media.MediaLoader;
import app.media.MediaScanner;
import app.media.ThumbnailLoader;

import com.garrebex.naturephotoeditor.R;
import com.garrebex.naturephotoeditor.collagemodule.lib.view.PhotoChooseBarView;

import app.gdpr.BaseActivity;

import widget.AlbumListAdapter;

import java.util.List;

public abstract class PhotoSelectorActivity extends BaseActivity implements PhotoGridFragment.OnPhotoClickListener, PhotoChooseBarView.OnChooseClickListener
{
    AlbumListAdapter albumAdapter;
    ListView albumList;
    PhotoGridFragment gridFragment;
    PhotoChooseBarView chooseBar;
    TextView titleText;
    TextView countText;
    CardView confirmButton;
    ImageView backButton;
    String selectedFormat;
    /**
     * The upper bound shown in the counter, 9 until setMaxCount changes it.
     */
    int maxCount = 9;
    int minCount = 1;

    /**
     * A null index means the scan found nothing, so only a toast is shown and the album list is
     * left as it was.
     */
    private void showAlbum(AlbumIndex index)
    {
        if (index != null)
        {
            Log.v("lb", String.valueOf(index.sortedBuckets().size()));
            albumAdapter = new AlbumListAdapter(this);
            if (albumList != null)
                albumAdapter.setListView(albumList);
            albumAdapter.setAlbumIndex(index);
            albumList.setAdapter(albumAdapter);
        } else
            Toast.makeText(this, "No picture!", Toast.LENGTH_LONG).show();
    }

    /**
     * Can only run after onCreate, which assigns countText and chooseBar and reads selectedFormat.
     * The counter is rewritten with 0 as the selected count.
     */
    public void setMaxCount(int count)
    {
        countText.setText(String.format(selectedFormat, 0, count));
        chooseBar.setMax(count);
        maxCount = count;
    }

    @Override
    public void onSelectionChanged()
    {
        // The format takes two integers, the selected count and the maximum, so with 3 photos
        // chosen and the default maximum it is filled with 3 and 9.
        countText.setText(String.format(selectedFormat, chooseBar.getItemCount(), maxCount));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, so this comes first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_ps_multi_selector);

        ThumbnailLoader.start();

        confirmButton = (CardView) findViewById(R.id.cardOK);
        albumList = (ListView) findViewById(R.id.listView1);

        selectedFormat = getResources().getString(R.string.photo_selected);
        countText = (TextView) findViewById(R.id.tx_middle);
        // Shows 0 selected of the default maximum until the first photo is added or setMaxCount
        // runs.
        countText.setText(String.format(selectedFormat, 0, maxCount));

        confirmButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // chooseBar is assigned further down in onCreate; this listener reads it only when
                // tapped, after that assignment has run.
                chooseBar.confirmSelection();
            }
        });
        MediaLoader.start(this, new MediaScanner());
        MediaLoader loader = MediaLoader.getInstance();
        // The listener is attached before scanAsync starts the scan.
        loader.setListener(new Listener()
        {
            @Override
            public void onAlbumsReady(AlbumIndex index)
            {
                // Fills the album list first, then stops the media loader, then hands control to
                // the subclass through onLoadFinished.
                showAlbum(index);
                MediaLoader.stop();
                onLoadFinished();
            }
        });

        loader.scanAsync();
        titleText = (TextView) findViewById(R.id.tx_title);
        backButton = (ImageView) findViewById(R.id.btBack);
        backButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The album list is only made invisible when an album is opened, so a visible list
                // means no grid is showing and the screen closes.
                if (albumList.getVisibility() == View.VISIBLE)
                    finish();
                else
                {
                    if (!gridFragment.isHidden())
                    {
                        titleText.setText(getResources().getString(R.string.lib_album));
                        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                        // Recycles the grid's cells before hiding the fragment, since the grid is
                        // not drawn again until another album is opened.
                        gridFragment.recycleViews();
                        gridFragment.setContext(PhotoSelectorActivity.this);
                        ft.hide(gridFragment);
                        ft.commit();
                        albumList.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        chooseBar = (PhotoChooseBarView) findViewById(R.id.photoChooseBarView1);
        chooseBar.setOnChooseClickListener(this);

        albumList.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                // Each album row's item is that album's list of media items.
                List<MediaItem> items = (List<MediaItem>) albumAdapter.getItem(position);
                // The first tap creates the fragment and gives it the items before adding it, so
                // its onCreateView finds an adapter that already holds the list; later taps swap
                // the list and show the hidden fragment again.
                if (gridFragment == null)
                {
                    gridFragment = new PhotoGridFragment();
                    gridFragment.setContext(PhotoSelectorActivity.this);
                    gridFragment.setOnPhotoClickListener(PhotoSelectorActivity.this);
                    gridFragment.setItems(items, false);
                    getSupportFragmentManager().beginTransaction().add(R.id.container, gridFragment).commit();
                } else
                {
                    gridFragment.recycleViews();
                    gridFragment.setContext(PhotoSelectorActivity.this);
                    gridFragment.setItems(items, true);
                    FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                    ft.show(gridFragment);
                    ft.commit();
                }
                titleText.setText(albumAdapter.getAlbumName(position));
                // This visibility is what the back button checks to decide between closing the
                // screen and returning to the album list.
                albumList.setVisibility(View.INVISIBLE);
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        return true;
    }

    @Override
    protected void onDestroy()
    {
        // Release order: loaders, adapter, grid views, then the choose bar, each null-checked since
        // onCreate may not have reached them.
        ThumbnailLoader.stop();
        MediaLoader.stop();
        if (albumAdapter != null)
            albumAdapter.release();
        albumAdapter = null;
        if (gridFragment != null)
            gridFragment.recycleViews();
        gridFragment = null;
        if (chooseBar != null)
            chooseBar.release();
        chooseBar = null;
        super.onDestroy();
    }

    @Override
    public View onCreateView(View parent, String name, Context context,
                             AttributeSet attrs)
    {
        return super.onCreateView(parent, name, context, attrs);
    }

    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs)
    {
        return super.onCreateView(name, context, attrs);
    }

    @Override
    public void onPause()
    {
        super.onPause();

    }

    @Override
    public void onResume()
    {
        super.onResume();
    }

    @Override
    protected void onStart()
    {
        // Starts thumbnail loading each time the screen becomes visible, matching the stop in
        // onStop.
        ThumbnailLoader.start();
        super.onStart();
    }

    @Override
    protected void onStop()
    {
        ThumbnailLoader.stop();
        super.onStop();
    }

    @Override
    public void onPhotoClick(MediaItem item, View v)
    {
        chooseBar.addItem(item);
        // Updates the counter right after the bar grows, in the same format as onSelectionChanged.
        countText.setText(String.format(selectedFormat, chooseBar.getItemCount(), maxCount));
    }

    @Override
    public void onDataChanged(List oldList, List newList)
    {

    }

    /**
     * Runs once the albums are shown and the media loader is stopped, as the subclass's hook after
     * loading.
     */
    protected abstract void onLoadFinished();
}
