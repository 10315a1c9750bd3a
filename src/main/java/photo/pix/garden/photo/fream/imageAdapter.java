package photo.pix.garden.photo.fream;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.io.File;
import java.util.ArrayList;

/**
 * Grid adapter that shows each image path as a square thumbnail a third of the screen wide.
 */
public class imageAdapter extends BaseAdapter {
	
	Context context;
	int width;
	int height;
	int index;
	String applicationname;
	File[] listFile;
	final int THUMBSIZE = 128;
	 /**
	  * Static and overwritten by every list constructor; the context-only constructor takes the most
	  * recently supplied list.
	  */
	 static ArrayList<String> sharedImagePaths = new ArrayList<String>();
	LayoutInflater inflater;
	ArrayList<String> imagePaths = new ArrayList<String>();
	/**
	 * Counts the most recently supplied list and leaves the inflater empty; getView would fail with
	 * a null inflater if this instance were attached to a grid.
	 */
	public imageAdapter(Context context) {
		this.context = context;
		this.imagePaths = sharedImagePaths;
	}

	public imageAdapter(Context context, ArrayList<String> imagePaths, int index) {
		this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.context = context;
		this.imagePaths = imagePaths;
		sharedImagePaths=imagePaths;
		this.index = index;
		DisplayMetrics displayMetrics = context.getResources()
				.getDisplayMetrics();
		int screen_width = displayMetrics.widthPixels;
		// Three cells per row: on a 1080 pixel screen each cell is 360 by 360.
		this.width = screen_width / 3;
		this.height = width;

	}
	public int getCount() {
		return imagePaths.size();
	}

	public String getItem(int i) {
		return imagePaths.get(i);
	}

	public long getItemId(int i) {
		return i;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View vi = convertView;

		final ViewHolder holder;

		if(vi == null)
		{
			holder = new ViewHolder();
			vi = inflater.inflate(R.layout.row_item, null);
			vi.setLayoutParams(new
					AbsListView.LayoutParams(width,height));
			holder.imageview = (ImageView)vi.findViewById(R.id.grid_item);
			holder.imageview.setAdjustViewBounds(true);
			holder.imageview.setScaleType(ImageView.ScaleType.FIT_XY);
			vi.setTag(holder);
		}
		else
		{
			holder = (ViewHolder) vi.getTag();
		}

		// Decodes the image on every bind, including recycled views, sampled down to no less than
		// 128 a side, before shrinking it to a 128 by 128 thumbnail, which FIT_XY then stretches
		// to fill the cell.
		Bitmap myBitmap =AdjustBitmap.decodeFile(new File(imagePaths.get(position)), THUMBSIZE, THUMBSIZE);
		Bitmap ThumbImage = ThumbnailUtils.extractThumbnail(myBitmap, THUMBSIZE, THUMBSIZE);
		holder.imageview.setImageBitmap(ThumbImage);


		return vi;
	}

	class ViewHolder
	{
		ImageView imageview;
	}
}
