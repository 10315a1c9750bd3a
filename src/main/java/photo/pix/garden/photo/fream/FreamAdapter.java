/*
 * Grid adapter that shows one drawable resource per cell from an array of resource ids. Each cell
 * is a square whose side is half the screen width. Cell views are recycled through a holder stored
 * in the view's tag.
 */
package photo.pix.garden.photo.fream;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;

public class FreamAdapter extends BaseAdapter
{
    Context context;
    String applicationname;
    int[] list;
    File[] listFile;
    LayoutInflater inflater;
    final int THUMBSIZE = 128;
    int width,height;

    public FreamAdapter(Context c,  int l[])
    {
        inflater=(LayoutInflater)c.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        context=c;
        this.list=l;

        DisplayMetrics metrics = c.getResources()
                .getDisplayMetrics();

        int w = metrics.widthPixels;
        int h = metrics.heightPixels;
        // Cells are half the screen width and just as tall; for example a 1080 px wide screen
        // gives 540 by 540 px cells.
        width=w/2;
        height=width;

    }

    @Override
    public int getCount()
    {
        return list.length;
    }

    @Override
    public Object getItem(int arg0)
    {
        // Returns the resource id itself, boxed as an Integer, not a view or a bitmap.
        return list[arg0];
    }

    @Override
    public long getItemId(int arg0)
    {
        return arg0;
    }


    @Override
    public View getView(final int p, View arg1, ViewGroup arg2)
    {
        View v=arg1;

        ViewHolder holder;

        if (v == null) {
            holder = new ViewHolder();


            v= inflater.inflate(R.layout.row_item, null);

            // The size is set only when the view is inflated; recycled views keep it.
            v.setLayoutParams(new AbsListView.LayoutParams(width,height));

            holder.imageview = (ImageView) v.findViewById(R.id.grid_item);
            holder.imageview.setAdjustViewBounds(true);
            holder.imageview.setScaleType(ImageView.ScaleType.FIT_XY);

            v.setTag(holder);
        }


        else
            holder = (ViewHolder) v.getTag();

        // Runs for both new and recycled views, so a reused cell never keeps the previous image.
        holder.imageview.setImageResource(list[p]);


        return v;
    }

    class ViewHolder {
        ImageView imageview;
        TextView textView;
    }
}
