/*
 * Feeds a grid with square cells, each showing one sticker decoded by
 * FreamEditor.getBitmapFromAsset from the sticker/ asset folder; the cell size is fixed once, at
 * construction, from the screen width.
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

import java.util.ArrayList;

/**
 * Grid adapter over sticker file names in the sticker asset folder; the item is the name.
 */
public class FreamStickerAdpt extends BaseAdapter
{
    Context context;
    ArrayList<String> list;
    LayoutInflater inflater;
    int width,height;

    public FreamStickerAdpt(Context c, ArrayList<String> l)
    {
        inflater=(LayoutInflater)c.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        context=c;
        this.list=l;

        DisplayMetrics metrics = c.getResources()
                .getDisplayMetrics();
        // Three square cells fill the width.
        width=metrics.widthPixels/3;
        // Example: a 1080 px wide screen gives 360×360 px cells, and a 1000 px screen gives 333
        // px, the integer division dropping the remainder.
        height=width;
    }

    @Override
    public int getCount()
    {
        return list.size();
    }

    @Override
    public Object getItem(int arg0)
    {
        return list.get(arg0);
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
            // Only new cells get the fixed square size and a holder; a recycled cell keeps both,
            // and only its image is replaced.
            v= inflater.inflate(R.layout.row_item, null);
            v.setLayoutParams(new AbsListView.LayoutParams(width,height));
            holder.imageview = (ImageView) v.findViewById(R.id.grid_item);
            holder.imageview.setScaleType(ImageView.ScaleType.FIT_CENTER);
            v.setTag(holder);
        }
        else
            holder = (ViewHolder) v.getTag();

        // The bitmap is decoded from the asset every time a cell is bound, recycled cells
        // included.
        holder.imageview.setImageBitmap(FreamEditor.getBitmapFromAsset(context, "sticker/" + list.get(p)));

        return v;
    }

    class ViewHolder {
        ImageView imageview;
    }
}
