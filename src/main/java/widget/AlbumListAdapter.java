/*
 * Lists the picker's albums as rows, with buckets taken from AlbumIndex.sortedBuckets. Each row
 * shows the name from its bucket's first item and the bucket's size as the count. A cover is
 * requested through AlbumIndex.loadCover the first time a bucket's row is drawn, then cached by
 * bucket id. The callback updates whichever row currently carries that id as its tag. setListView
 * and setAlbumIndex come before the list shows, and release drops the index and recycles the
 * cached covers.
 */
package widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.garrebex.naturephotoeditor.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.media.AlbumIndex;
import app.media.MediaItem;

/**
 * Album rows of the picker: cover, name and photo count of each bucket, in AlbumIndex's order.
 * Covers load once per bucket and are put into the row that shows that bucket.
 */
public class AlbumListAdapter extends BaseAdapter
{
    private final Context context;
    private final LayoutInflater inflater;
    private ListView listView;
    private AlbumIndex albumIndex;
    private List<List<MediaItem>> albums = new ArrayList<>();
    /**
     * Maps bucket id to cover. A key with a null value means the load has started but not
     * returned, so containsKey stops a second request.
     */
    private final HashMap<String, Bitmap> covers = new HashMap<>();

    public AlbumListAdapter(Context context)
    {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public void setListView(ListView listView)
    {
        this.listView = listView;
    }

    public void setAlbumIndex(AlbumIndex index)
    {
        albumIndex = index;
        albums = index.sortedBuckets();
        notifyDataSetChanged();
    }

    @Override
    public int getCount()
    {
        return albums.size();
    }

    @Override
    public Object getItem(int position)
    {
        return albums.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    public String getAlbumName(int position)
    {
        // Every bucket must be non-empty, since its name comes from its first item.
        return albums.get(position).get(0).getBucketName();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        if (convertView == null)
            convertView = inflater.inflate(R.layout.ps_album_item, parent, false);
        List<MediaItem> items = albums.get(position);
        final String bucketId = items.get(0).getBucketId();
        // The tag lets the cover callback find this row later with findViewWithTag. A recycled row
        // takes on the new bucket's id, so a late cover for its old bucket does not land on it.
        convertView.setTag(bucketId);
        ((TextView) convertView.findViewById(R.id.tx_album_name)).setText(getAlbumName(position));
        ((TextView) convertView.findViewById(R.id.tx_album_count)).setText(String.valueOf(items.size()));
        ImageView cover = convertView.findViewById(R.id.img_album_cover);
        // While the cover is pending this sets null, which clears any cover left in a recycled
        // row.
        cover.setImageBitmap(covers.get(bucketId));
        if (!covers.containsKey(bucketId))
        {
            covers.put(bucketId, null);
            albumIndex.loadCover(context, bucketId, new AlbumIndex.ThumbnailCallback()
            {
                @Override
                public void onCoverLoaded(Bitmap bitmap, MediaItem previewItem)
                {
                    // After release the adapter no longer keeps covers, so a cover that arrives
                    // late is recycled instead of cached.
                    if (albumIndex == null)
                    {
                        bitmap.recycle();
                        return;
                    }
                    covers.put(bucketId, bitmap);
                    // The row may be off screen or reused for another bucket. Then nothing is
                    // updated here, and the cached cover appears on the next getView.
                    View row = listView == null ? null : listView.findViewWithTag(bucketId);
                    if (row != null)
                        ((ImageView) row.findViewById(R.id.img_album_cover)).setImageBitmap(bitmap);
                }
            });
        }
        return convertView;
    }

    public void release()
    {
        albumIndex = null;
        // Covers still loading come back after albumIndex is null, and their callback recycles
        // them.
        for (Bitmap cover : covers.values())
            if (cover != null)
                cover.recycle();
        covers.clear();
    }
}
