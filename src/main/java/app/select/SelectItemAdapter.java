/*
 * Builds the item views of a selectable strip of BackgroundItem entries: each view shows an icon,
 * which is either a solid color or a bitmap loaded at once or by callback and optionally cropped
 * to a circle, plus an optional label and download overlays for a BgType that is not yet
 * available. getView inflates and sizes a view once, keeps a ViewHolder in its tag and in holders,
 * and on reuse resets the selection mark and overlays and frees the old bitmap. viewsByPosition
 * and viewsByItem map the views now bound, so setSelectedPosition and downloadHandler can change a
 * visible view without rebinding it. Selection shows as a border on the BorderImageView or as a
 * check-mark image, depending on useCheckMark. Size and text setters only affect views inflated
 * after they are called, because those values are applied only when a view is inflated.
 */
package app.select;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.garrebex.naturephotoeditor.R;
import com.garrebex.naturephotoeditor.collagemodule.lib.view.image.BorderImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.bitmap.BitmapLoader;
import app.bitmap.BackgroundItem;
import app.bitmap.BgType;
import app.callback.BitmapCallback;
import app.bitmap.ColorItem;
import util.DimenUtil;

public class SelectItemAdapter extends ArrayAdapter {

	private LayoutInflater inflater;
    private Context context;
    private String packageName;
    
    float borderWidth = 5.0f;
    /**
     * Radius handed to setRoundBorder, used only when animateBorder is on.
     */
    private float borderRadius = 500.0f;
    private int itemHeightDp = 60;
    
    /**
     * Taken from the array given to the constructor.
     */
    int itemCount = 0;
    
    /**
     * Every ViewHolder ever created, one per inflated view, never removed; releaseBitmaps walks it
     * to free the icon bitmaps.
     */
    private List holders = new ArrayList();
    
    private int iconHeightDp = 52;
    private int iconWidthDp = 52;
    /**
     * Picks the selection mark: true shows the selectIcon image, false draws a border on the icon.
     */
    private boolean useCheckMark = false;
    private boolean animateBorder = false;
    private boolean filletEnabled = false;
    /**
     * Applied at inflate after useScaleType's scaleType, so a value set through setScaleType wins.
     */
    private boolean customScaleType = false;
    private boolean useScaleType = false;
    private boolean fitWidthToScreen = false;
    private ScaleType scaleType = ScaleType.FIT_CENTER;
    /**
     * The no-argument Handler is bound to the Looper of the thread that creates the adapter. A
     * message with what 1 reports a failed download for the position in obj: the progress bar is
     * hidden, the download overlay is shown again and a toast appears; what 0 is ignored.
     */
    private Handler downloadHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
        	switch (msg.what) {
            case 0:
                break;
            case 1:
            	// obj is read through toString, so an Integer or a numeric String both work;
            	// anything else throws NumberFormatException.
            	int position = Integer.parseInt(msg.obj.toString());
            	
            	// Null when no view is currently bound to that position, and then nothing happens,
            	// not even the toast.
            	View itemView = (View) viewsByPosition.get(position);
            	if (itemView != null) {
		            ViewHolder holder = (ViewHolder)itemView.getTag();
		            holder.progressBar.setVisibility(View.INVISIBLE);
		                	    	
		            holder.background.setVisibility(View.VISIBLE);
		            holder.download.setVisibility(View.VISIBLE);
		            
		        	Toast.makeText(context, "Download failed!", Toast.LENGTH_SHORT).show();
            	}
                break;
            }
        }
    };
    private ScaleType customScaleValue = ScaleType.FIT_CENTER;
	private boolean zeroBottomMargin = false;
	private int borderColor = Color.rgb(0, 235, 232);
	private int noColor = Color.WHITE;
	/**
	 * 0 leaves the label background as the layout sets it.
	 */
	private int itemBackground = 0;
	private int textColor = Color.BLACK;
	/**
	 * Only a positive value sets the label height; -1 keeps the layout height.
	 */
	private int textHeightDp = -1;
	private int textSize = 11;
	private int textWidthDp = 52;
	/**
	 * 0 means no fixed width; a positive value replaces the width derived from the icon.
	 */
	private int fixedWidthDp = 0;
	
    /**
     * Keyed by the last position and item each view was bound to. A rebound view is taken out
     * from under its old keys, so a lookup never returns a view showing another item.
     */
    HashMap viewsByPosition = new HashMap();
    /**
     * Same mapping keyed by BackgroundItem, so lookups go through the items' equals and hashCode.
     */
    HashMap viewsByItem = new HashMap();
    
	/**
	 * -1 means nothing is selected.
	 */
	public int selectedPosition = -1;
	/**
	 * Icon bitmap returned by getIconBitmap for the last item loaded by callback. getView skips it
	 * when recycling a holder's bitmap; releaseBitmaps recycles it.
	 */
	private Bitmap currentBitmap;
	/**
	 * The icon and holder now carrying the selection mark, so setSelectedPosition can clear them
	 * when the selection moves.
	 */
	BorderImageView selectedIcon;
	ViewHolder selectedHolder;
	
	/**
	 * 0 leaves the label's bottom margin as in the layout.
	 */
	private int textBottomMarginDp = 0;
	private int bottomMarginDp = 6;
    
    public SelectItemAdapter(Context context, BackgroundItem[] items) {
		super(context, R.layout.res_view_widget_selectitem, items);
		this.itemCount = items != null ? items.length : 0;
		
		inflater = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);	
		this.context = context;
	
		packageName = context.getApplicationInfo().packageName;
	}
	
	/**
	 * Returns a new circular bitmap at most 90 px square, or null if the input is null or recycled
	 * or drawing throws. When BitmapLoader.scale returns a bitmap, the input is recycled, so
	 * callers must check isRecycled before touching it again.
	 */
	private Bitmap roundCrop(Bitmap bitmap) {
		if (bitmap != null && !bitmap.isRecycled()) {
	        Bitmap output = null;
	        int w = bitmap.getWidth();
	        int h = bitmap.getHeight();
	        
	        // Shorter side, capped at 90: 200x120 gives 120 and 300x400 gives 90.
	        int size = ( w > h ) ? h : w;
	        
	        if (size > 90) {
	            size = 90;
	        }
	        
	        output = BitmapLoader.scale(bitmap, size, size);
	        if (output != null) {
	        	if (!bitmap.isRecycled()) {
	        		bitmap.recycle();
	        	}
	        	bitmap = output;
	        }
	        
	        try {
	        	// A transparent bitmap the size of the scaled source, which the mask is drawn
	        	// into.
	        	output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
	            Canvas canvas = null; 
	            try {
	            	canvas = new Canvas(output); 
	            }
	            catch(Exception ex) {
	            	ex.printStackTrace();
	            	
	            	// try again with a copy
		        	if (output != null && !output.isRecycled()) {
		        		output.recycle();
	        		}
		        	
	            	// The fallback draws over a mutable copy of the picture itself rather than
	            	// over a blank bitmap.
	            	output = bitmap.copy(Bitmap.Config.ARGB_8888, true);
	            	canvas = new Canvas(output); 
	            }
	            
	            // Used as both the source and destination rect, so the picture is copied 1:1 from
	            // the top-left corner.
	            Rect rect = new Rect(0,0,size,size);
	            
	            Paint paint = new Paint(); 
	            paint.setAntiAlias(true); 
	            
	            // Alpha 0 clears the canvas to fully transparent.
	            canvas.drawARGB(0, 255, 255, 255); 
	            paint.setColor(0xFF424242);
	            // An opaque disc inset 10 px on every side, so for 90 px it spans 10 to 80. SRC_IN
	            // then keeps picture pixels only where the disc was drawn.
	            canvas.drawArc(new RectF(10,10,bitmap.getWidth() - 10,bitmap.getHeight() - 10), 0, 360, true, paint);
	            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));  
	            canvas.drawBitmap(bitmap, rect, rect, paint);

	            Paint borderPaint = new Paint();
	            borderPaint.setAntiAlias(true); 	
	            borderPaint.setStrokeWidth(3);
	            borderPaint.setStyle(Paint.Style.STROKE);
	            borderPaint.setColor(Color.WHITE);
	            // White 3 px ring of radius width/2 - 5, which is 40 for a 90 px bitmap.
	            canvas.drawCircle(bitmap.getWidth()/2.0f, bitmap.getWidth()/2.0f, bitmap.getWidth()/2.0f - 5, borderPaint);
	            
	            return output; 
		    } catch (Exception e) { 
		    	e.printStackTrace();
		    } 
		}
	   
	    return null;
	}
	
	/**
	 * A zero-length AlphaAnimation with fillAfter keeps the view at that alpha; starting another
	 * one replaces it. The view's own alpha property is not changed.
	 */
	private void fadeTo(View view, float alpha) {
		AlphaAnimation animation = new AlphaAnimation(alpha, alpha);
		animation.setDuration(0);
		animation.setFillAfter(true);
		
		view.startAnimation(animation);
	}
	
	/**
	 * Views looked up once at inflate, plus the bitmap now shown, so it can be recycled on rebind
	 * or release.
	 */
	private class ViewHolder
	{
		public BorderImageView icon;
		public ProgressBar progressBar;
		public ImageView download;
		public ImageView background;
		public ImageView selectIcon;
		public TextView label;
		public Bitmap bitmap;
	}

	/**
	 * Each image is cleared before its bitmap is recycled, so no ImageView keeps drawing a
	 * recycled bitmap. Holders stay in the list, and a later getView loads fresh icons into them.
	 */
	public void releaseBitmaps() {
		if (currentBitmap != null && !currentBitmap.isRecycled()) {
			currentBitmap.recycle();
		}
		for (int i = 0; i < holders.size(); ++i) {
			ViewHolder holder = (ViewHolder)holders.get(i);
			holder.icon.setImageBitmap(null); 
			
			if (holder.bitmap != null && !holder.bitmap.isRecycled()) {
				holder.bitmap.recycle();
			}
			holder.bitmap = null;
		}
	}

	/**
	 * Sizes in dp, applied only to views inflated afterwards.
	 */
	public void setIconSize(int width, int height) {
		this.iconWidthDp = width;
		this.iconHeightDp = height;
	}
	
	public void setItemSize(int itemHeightDp, int iconWidthDp, int iconHeightDp) {
		this.itemHeightDp = itemHeightDp;
		this.iconWidthDp = iconWidthDp;
		this.iconHeightDp = iconHeightDp;
	}
	
    @Override
	public View getView(int position, View convertView, ViewGroup parent) {

        BackgroundItem item;
        boolean preLoaded;
        ViewHolder holder;

        try {
	        item = (BackgroundItem)super.getItem(position);
	        
	        // The context must be set before isAvailable and the icon getters are called.
	        item.setContext(context);
	        preLoaded = true;
	        
	        if (item instanceof BgType) {
	        	// Only a BgType can be unavailable; everything else counts as present, with no
	        	// download overlay.
	        	preLoaded = ((BgType)item).isAvailable(getContext());
	        }
	        
	        if(convertView != null)
	        {
	        	// reuse the existing holder and reset its state
	        	holder = (ViewHolder)convertView.getTag();
	        	// The icon tag records which item the view now shows; the async callback compares
	        	// against it.
	        	holder.icon.setTag(item);
	        	
	        	// A reused view may have carried the mark for another position, so it is set or
	        	// cleared here.
	        	if (selectedPosition == position)
	        	{
	        		selectedIcon = holder.icon;
	        		selectedHolder = holder;
	        		if (this.useCheckMark) {
	        			holder.selectIcon.setVisibility(View.VISIBLE);
	        		}
	        		else {
	        			holder.icon.setBorderColor(borderColor);
	        			holder.icon.setShowBorder(true);
	        			holder.icon.setBorderWidth(borderWidth);
	        			
	        			if (this.animateBorder) {
	        				holder.icon.setRoundBorder(this.animateBorder, this.borderRadius);
	        			}
	        		}
	        	}
	        	else if (this.useCheckMark) {
	        		holder.selectIcon.setVisibility(View.INVISIBLE);
	        	}
	        	else {
	        		holder.icon.setShowBorder(false);
	        	}
	        	
	        	// The image is cleared before the old bitmap is recycled just below.
	        	holder.icon.setImageBitmap(null);
	        	
	        	Bitmap oldBitmap = holder.bitmap;
	        	if (oldBitmap != currentBitmap && oldBitmap != null && !oldBitmap.isRecycled()) {
	        		holder.bitmap.recycle();
	        	}
	        	holder.bitmap = null;
	        	
	        	if (holder.download != null) {
	        		// When the item is unavailable, the progress bar keeps whatever visibility it
	        		// had.
	        		if (preLoaded) {
	        			holder.download.setVisibility(View.INVISIBLE);
	        			holder.background.setVisibility(View.INVISIBLE);
	        			holder.progressBar.setVisibility(View.INVISIBLE);
	        		}
	        		else {
	        			holder.download.setVisibility(View.VISIBLE);
	        			holder.background.setVisibility(View.VISIBLE);
	        		}
	        	}
	        }
	        else
	        {
	        	convertView = inflater.inflate(R.layout.res_view_widget_selectitem, parent, false);
	        	
	        	BorderImageView icon = convertView.findViewById(R.id.item_icon);
	        		
	        	if (this.filletEnabled) {
	        		icon.setFilletState(this.filletEnabled);
	        	}
	        	
	        	if (useScaleType) {
	        		icon.setScaleType(scaleType);
	        	}
	        	
	        	ViewGroup.LayoutParams convertViewLayoutParams = convertView.getLayoutParams();
	        	
	        	if (convertViewLayoutParams != null) {
		        	// this is just the view height of the whole element
		            convertViewLayoutParams.height = DimenUtil.dip2px(getContext(), itemHeightDp);
				
		            // the item is at least as wide as the icon plus its padding
		            if (DimenUtil.dip2px(getContext(), iconWidthDp + 8) > convertViewLayoutParams.width) {
		            	// For example, a 52 dp icon gives the item at least 60 dp of width.
		            	convertViewLayoutParams.width = DimenUtil.dip2px(getContext(), iconWidthDp + 8);
		            }
		            
		            if (fixedWidthDp > 0) {
		            	convertViewLayoutParams.width = DimenUtil.dip2px(getContext(), fixedWidthDp);
		            }
		            
		            // widen the item until the screen shows about half of the last visible item
		            if (fitWidthToScreen)  {
		        		float screenWidth = DimenUtil.getScreenWidth(context);
		        		
		        		int width = convertViewLayoutParams.width;
		        		// Works in pixels and only ever grows the width. With a 1080 px screen and
		        		// a 180 px start, 1080/180 = 6.0 (fraction 0), 192 gives 5.625, and 193
		        		// gives 5.596, whose fraction 0.596 stops the loop.
		        		do {
			        		// This local shadows the itemCount field.
			        		float itemCount = screenWidth/width;
							int floor = (int)itemCount;
							
							float fractional = itemCount - floor;
							if (fractional > .4 && fractional < .6 ) {
								break;
							}
							else {
								++width;
							}
		        		} while(true);
						
		        		convertViewLayoutParams.width = width;
		        	}
	        	}
	            
	            FrameLayout.LayoutParams iconLayoutParams = ((FrameLayout.LayoutParams)icon.getLayoutParams()); 
	            
	            if(iconLayoutParams != null)
	            {
	            	iconLayoutParams.width = DimenUtil.dip2px(getContext(), iconWidthDp);
	            	iconLayoutParams.height = DimenUtil.dip2px(getContext(), iconHeightDp);
	            }
	        	
	            if (customScaleType) {
	            	icon.setScaleType(customScaleValue);
	            }
	            
	            // The frame holding the icon gets the same size as the icon.
	            FrameLayout layout = ((FrameLayout)convertView.findViewById(R.id.item_layout));
				FrameLayout.LayoutParams frameLayoutParams = (FrameLayout.LayoutParams)layout.getLayoutParams();
					
	            if(frameLayoutParams != null)
	            {
	            	frameLayoutParams.width = DimenUtil.dip2px(getContext(), iconWidthDp);
	            	frameLayoutParams.height = DimenUtil.dip2px(getContext(), iconHeightDp);
	            }
	    
	        	// With a label, bottomMarginDp goes below both the icon and its frame.
	        	if (item.isShowText()) {
	        		iconLayoutParams.bottomMargin = DimenUtil.dip2px(getContext(), bottomMarginDp);
	        		frameLayoutParams.bottomMargin = DimenUtil.dip2px(getContext(), bottomMarginDp);
	        	}
	        	
				ProgressBar progressBar = (ProgressBar) convertView.findViewById(R.id.progressBar);
				ImageView download = (ImageView) convertView.findViewById(R.id.imageDownload);
				ImageView background = (ImageView) convertView.findViewById(R.id.imageBackGround);
				ImageView selectImage = (ImageView) convertView.findViewById(R.id.imgItemSelect);
				TextView textView = (TextView)convertView.findViewById(R.id.textView1);
				
				textView.setTextColor(textColor);
				if (itemBackground != 0) {
					textView.setBackgroundColor(itemBackground);
				}
				textView.setWidth(DimenUtil.dip2px(getContext(), textWidthDp));
				// TextView.setTextSize takes sp.
				textView.setTextSize(textSize);
				if (textHeightDp > 0) {
					textView.setHeight(DimenUtil.dip2px(getContext(), textHeightDp));
				}
				
				if (item.isShowText()) {
					textView.setVisibility(View.VISIBLE);
				}
				else {
					textView.setVisibility(View.INVISIBLE);
				}
				
				if (this.textBottomMarginDp != 0) {
					FrameLayout.LayoutParams textViewLayoutParams = (FrameLayout.LayoutParams) textView.getLayoutParams();
					
					textViewLayoutParams.bottomMargin = DimenUtil.dip2px(getContext(), textBottomMarginDp);
					textView.setLayoutParams(textViewLayoutParams);
				}
				
				// Runs after the textBottomMarginDp step, so when both are set the margin ends at
				// 0.
				if (this.zeroBottomMargin ) {
					FrameLayout.LayoutParams textViewLayoutParams = (FrameLayout.LayoutParams) textView.getLayoutParams();
					
					textViewLayoutParams.bottomMargin = DimenUtil.dip2px(getContext(), 0);
					textView.setLayoutParams(textViewLayoutParams);
				}
				
				// the select image gets the same width as the text box
				if (textWidthDp > 0) {
					FrameLayout.LayoutParams selectImageLayoutParams = (FrameLayout.LayoutParams) selectImage.getLayoutParams();
					selectImageLayoutParams.width = DimenUtil.dip2px(getContext(), textWidthDp);
					selectImage.setLayoutParams(selectImageLayoutParams);
				}
				
	            icon.setTag(item);
		        
				holder = new ViewHolder();
				holder.icon = icon;
				holder.progressBar = progressBar;
				holder.download = download;
				holder.background = background;
				holder.selectIcon = selectImage;
				holder.label = textView;
				
				// Marks a freshly inflated view that lands on the selected position.
				if (selectedPosition == position)
				{
					selectedIcon = icon;
					selectedHolder = holder;
					if (this.useCheckMark) {
						selectImage.setVisibility(View.VISIBLE);
					}
					else {
						icon.setBorderColor(borderColor);	
						
						holder.icon.setShowBorder(true);
						
						icon.setBorderWidth(borderWidth);
	       		    	
						if (this.animateBorder) {
							holder.icon.setRoundBorder(this.animateBorder, this.borderRadius);
						}
						icon.invalidate();
					}
				}
		    
				// Unavailable items show the download image at half alpha over a background at
				// 0.2; available ones hold both at alpha 0.
				if (!preLoaded)
				{
					download.setVisibility(View.VISIBLE);
					holder.background.setVisibility(View.VISIBLE);
					
					fadeTo(download, 0.5f);
					fadeTo(background, .2f);
				}
				else
				{
					download.setVisibility(View.INVISIBLE);
					holder.background.setVisibility(View.INVISIBLE);	
					
					fadeTo(download, 0);
					fadeTo(background, .0f);
				}
				
		        // The reuse branch reads the holder back from this tag.
		        convertView.setTag(holder);
				
				this.holders.add(holder);
	        }
        }
        catch(Exception e)
        {
        	e.printStackTrace();
        	return convertView;
        }
         
	    try {
		    // A color item shows its color as the icon background, with no bitmap and no label.
		    if (item instanceof ColorItem) {
	        	ColorItem colorItem = (ColorItem)item; 
	        	
	        	holder.icon.setBackgroundColor(colorItem.getColor());
	        	holder.label.setText("");
	        	holder.bitmap = null;
	        }
		    else {	        
		        Bitmap oldBitmap = holder.bitmap;
		        
		        // Clears any color left on a reused view by an earlier ColorItem.
		        holder.icon.setBackgroundColor(0);
		        Bitmap b = item.getIconBitmap();
		        if (oldBitmap != currentBitmap && oldBitmap != null && !oldBitmap.isRecycled()) {
		        	holder.icon.setImageBitmap(null);
	
		        	oldBitmap.recycle();
		        }
		        
		        if (item.isShowText()) {
			        // A text color of 0 keeps the label's configured color.
			        if (item.getTextColor() != 0) {
			    		holder.label.setTextColor(item.getTextColor());
			        }
			        holder.label.setText(item.getShowText());
		        }
		        else {
		        	holder.label.setText("");
		        }
		        
	    		if (item.isAsyncIcon()) {
	    			// The callback may run after this row has been rebound to another item; the
	    			// icon's tag tells, and then the bitmap is dropped.
	    			currentBitmap = b;
	    			
	    			// A final copy is kept for the callback below.
	    			final ViewHolder holder_ = holder;
	    			
        			item.getAsyncIconBitmap(new BitmapCallback() {
						
	        			@Override
						public void onBitmapLoaded(Bitmap b) {
	        				// The result is dropped when it is null or when the view has been
	        				// rebound to another item in the meantime.
	        				if (b != null && holder_.icon.getTag() == item) {
		        				// The cropped bitmap replaces the loaded one, which is recycled
		        				// unless roundCrop already recycled it.
		        				if (item.isCircle()) {
				    				Bitmap roundBitmap = roundCrop(b);
				    				if (roundBitmap != null && !roundBitmap.isRecycled()) {
				    					if (!b.isRecycled()) {
				    						b.recycle();
				    					}
				    					b = roundBitmap;
				    				}
		        				}
		        				
		        				holder_.icon.setImageBitmap(b);
				    			holder_.bitmap = b;
	        				}
						}
					});
	    		}
	    		else {
	    			// Done immediately: an optional circle crop, then the bitmap is shown and kept
	    			// in the holder for later recycling.
	    			if (item.isCircle()) {
	    				Bitmap roundBitmap = roundCrop(b);
	    				if (roundBitmap != null && !roundBitmap.isRecycled()) {
	    					if (b != null && !b.isRecycled()) {
	    						b.recycle();
	    					}
	    					b = roundBitmap;
	    				}
	    			}
	
	    			holder.icon.setImageBitmap(b);
	    			holder.bitmap = b;
	    		}
	        }
	        
	        // Set again on every bind, because a reused view may have held another item's overlay
	        // state.
	        if (preLoaded)
			{
	        	fadeTo(holder.download, 0);
	        	fadeTo(holder.background, .0f);
	        }
	        else {
	        	fadeTo(holder.download, 0.5f);
	        	fadeTo(holder.background, .2f);
	        }
	        
	        // values().remove drops one entry holding this view. Because every bind removes before
	        // it puts, a view sits under at most one key in each map.
	        viewsByPosition.values().remove(convertView);
	        viewsByItem.values().remove(convertView);
	        viewsByPosition.put(position, convertView);
	        viewsByItem.put(item, convertView);
	    }
	    catch(Exception e) {
        	e.printStackTrace();
	    }
	 	    		    
		return convertView;
	}    
    
	/**
	 * Applied only to views inflated afterwards.
	 */
	public void setScaleType(ScaleType scaleType) {
		this.customScaleType = true;
		this.customScaleValue = scaleType;
	}
	
	/**
	 * Stores the position, and if a view is bound there, moves the mark to it at once. Otherwise
	 * only the field changes, and getView marks the view when that position is bound.
	 */
	public void setSelectedPosition(int position) {
		this.selectedPosition = position;
		
		View itemView = (View) viewsByPosition.get(position);
		if (itemView != null) {
			ViewHolder holder = (ViewHolder)itemView.getTag();
			
			// The previous mark is cleared only when it sits on a different icon; reselecting the
			// same view just refreshes it.
			if (holder.icon != this.selectedIcon) {
				if (this.selectedIcon != null) {
					if (!this.useCheckMark) {
						this.selectedIcon.setShowBorder(false);
						this.selectedIcon.invalidate();
					}
					else {
						if (this.selectedHolder != null) {
							this.selectedHolder.selectIcon.setVisibility(View.INVISIBLE);
						}
					}
				}
				
				this.selectedIcon = holder.icon;
				this.selectedHolder = holder;
			}
			 
			// Border color and width are set even in check-mark mode; only the visible mark
			// differs.
			if (this.selectedIcon != null) {
				this.selectedIcon.setBorderColor(this.borderColor);
				this.selectedIcon.setBorderWidth(this.borderWidth);
				
				if (!useCheckMark) {
					this.selectedIcon.setShowBorder(true);
	
					if (this.animateBorder) {
						this.selectedIcon.setRoundBorder(this.animateBorder, this.borderRadius);
						
						this.selectedIcon.invalidate();	
					}
					else {
						this.selectedIcon.invalidate();
					}
				}
				else {
					if (this.selectedHolder != null) {
						this.selectedHolder.selectIcon.setVisibility(View.VISIBLE);
					}
				}
			}
		}
	} 
	
	/**
	 * Label background color for views inflated afterwards; 0 keeps the layout's background.
	 */
	public void setItemBackground(int background) {
		this.itemBackground = background;
	}
	
	/**
	 * Height in dp for labels inflated afterwards; a value of 0 or less keeps the layout height.
	 */
	public void setTextHeight(int textHeightDp) {
		this.textHeightDp = textHeightDp;
	}
	
	/**
	 * Applied only to views inflated afterwards whose items show text.
	 */
	public void setBottomMargin(int bottomMarginDp) {
		this.bottomMarginDp = bottomMarginDp;
	}
	
	/**
	 * Width in dp for labels and check-mark images inflated afterwards.
	 */
	public void setTextWidth(int textWidthDp) {
		this.textWidthDp = textWidthDp;
	}
}
