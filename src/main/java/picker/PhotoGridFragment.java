/*
 * Hosts a GridView of media items and forwards cell taps to an OnPhotoClickListener. setItems may
 * run before the view exists: it builds a fresh adapter holding the list, and onCreateView later
 * attaches that adapter to the grid. If the grid already exists, setItems attaches and sizes the
 * new adapter at once. The layout that is inflated and the cell sizes depend on singleMode, which
 * starts false. The context comes from setContext, or from getContext when the view is created
 * without one.
 */
package picker;

import android.app.Activity;
import android.content.Context;
import android.database.DataSetObserver;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import androidx.fragment.app.Fragment;

import com.garrebex.naturephotoeditor.R;

import app.media.MediaItem;

import util.DimenUtil;

import java.util.List;

public class PhotoGridFragment extends Fragment implements AdapterView.OnItemClickListener
{
	private Context context;
	private PhotoGridAdapter adapter;
	private GridView gridView;
	private OnPhotoClickListener listener;

	private List items;
	private boolean singleMode = false;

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

	public void recycleViews()
	{
		if (adapter != null)
			adapter.recycleViews();
	}

	public void setContext(Context ctx)
	{
		context = ctx;
	}

	public void setItems(List items, boolean rearrange)
	{
		// Recycles the current adapter's cells before that adapter is replaced, because once it is
		// replaced its recorded views can no longer be reached through this fragment.
		recycleViews();
		this.items = items;
		adapter = new PhotoGridAdapter(context);
		adapter.setGridView(gridView);
		adapter.registerDataSetObserver(new DataObserver());
		adapter.setItems(items);
		if (gridView != null)
		{
			gridView.setAdapter(adapter);
			int w;
			int h;
			if (singleMode)
			{
				// For a 1080 by 1920 screen, w = (1080 - 30) / 3 = 350 and h = (1920 / 350 + 2) *
				// 3 + 3 = (5 + 2) * 3 + 3 = 24.
				w = (DimenUtil.getScreenWidth(context) - 30) / 3;
				h = (DimenUtil.getScreenHeight(context) / w + 2) * 3 + 3;
				adapter.setItemSize(w, h);
			} else
			{
				// For a 1080 by 1920 screen, columns = 1080 / 80 + 1 = 14 and h = (1920 / 80 + 1)
				// * 14 = 25 * 14 = 350, while w stays 90.
				int columns = DimenUtil.getScreenWidth(context) / 80 + 1;
				h = (DimenUtil.getScreenHeight(context) / 80 + 1) * columns;
				w = 90;
			}
			adapter.setItemSize(w, h);
		}
	}

	public void setOnPhotoClickListener(OnPhotoClickListener listener)
	{
		this.listener = listener;
	}

	@Override
	public void onAttach(Activity activity)
	{
		super.onAttach(activity);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setHasOptionsMenu(false);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		if (context == null)
			context = getContext();
		View view;
		if (singleMode)
		{
			view = inflater.inflate(R.layout.single_image_grid_fragment, container, false);
		} else
		{
			view = inflater.inflate(R.layout.mult_image_grid_fragment, container, false);
		}
		gridView = (GridView) view.findViewById(R.id.gridView);
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id)
			{
				if (listener != null)
				{
					// Reads the adapter field at tap time, so a tap resolves against whichever
					// list setItems last supplied.
					listener.onPhotoClick( (MediaItem) adapter.getItem(position), view);
				}
			}
		});

		// If setItems ran before this view existed, the adapter it built is kept so its list is
		// shown; otherwise an empty adapter is made.
		if (adapter == null)
		{
			adapter = new PhotoGridAdapter(getContext());
			adapter.registerDataSetObserver(new DataObserver());
		}
		// An adapter built by setItems before the view existed was given a null grid, so the grid
		// is passed again here.
		adapter.setGridView(gridView);
		int w;
		int h;
		if (singleMode)
		{
			w = (DimenUtil.getScreenWidth(context) - 30) / 3;
			h = (DimenUtil.getScreenHeight(context) / w + 2) * 3 + 3;
		} else
		{
			int columns = DimenUtil.getScreenWidth(context) / 80 + 1;
			h = (DimenUtil.getScreenHeight(context) / 80 + 1) * columns;
			w = 90;
		}
		adapter.setItemSize(w, h);
		gridView.setAdapter(adapter);
		return view;
	}

	@Override
	public void onDestroy()
	{
		// Releases the cells before the fragment goes away so they do not outlive it.
		recycleViews();
		super.onDestroy();
	}

	class DataObserver extends DataSetObserver
	{
		@Override
		public void onChanged()
		{
		}

		@Override
		public void onInvalidated()
		{

		}
	}

	public interface OnPhotoClickListener
	{
		public void onPhotoClick(MediaItem item, View view);
	}
}
