package widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.garrebex.naturephotoeditor.R;

import app.media.MediaItem;

/**
 * One square cell of the photo grid; the adapter loads the picture into R.id.imgView.
 */
public class PhotoItemView extends FrameLayout
{
    private final ImageView imageView;
    private GridView gridView;
    private MediaItem item;

    public PhotoItemView(Context context)
    {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.ps_photo_item, this, true);
        imageView = findViewById(R.id.imgView);
    }

    public void setGridView(GridView gridView)
    {
        this.gridView = gridView;
    }

    /**
     * The cell is a square as wide as the grid's column, or size pixels before the grid is laid
     * out. cacheCount is the number of cells the grid keeps (see PhotoGridFragment).
     */
    public void bind(MediaItem mediaItem, int size, int cacheCount)
    {
        item = mediaItem;
        // gridView stays null until setGridView is called, and then the size argument is used as
        // well.
        int side = gridView != null && gridView.getColumnWidth() > 0 ? gridView.getColumnWidth() : size;
        // The cell is a child of an AbsListView, so it takes AbsListView.LayoutParams. Width and
        // height are equal, which keeps the cell square.
        setLayoutParams(new AbsListView.LayoutParams(side, side));
    }

    public void recycle()
    {
        // This cancels any Glide request still loading into this ImageView, so a reused cell
        // cannot receive the previous item's picture late.
        Glide.with(getContext().getApplicationContext()).clear(imageView);
        item = null;
    }

    public void recycleShared()
    {
        // This empties Glide's memory cache for the whole app, not just this cell.
        Glide.get(getContext()).clearMemory();
    }
}
