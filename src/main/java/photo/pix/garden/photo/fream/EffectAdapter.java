package photo.pix.garden.photo.fream;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

/**
 * Row adapter over effect thumbnail drawables; each cell is a square as high as the list, and
 * the item id is the position.
 */
public class EffectAdapter extends BaseAdapter
{
    Context context;
    int[] list;
    LayoutInflater inflater;

    public EffectAdapter(Context c, int l[])
    {
        inflater=(LayoutInflater)c.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        context=c;
        this.list=l;
    }

    @Override
    public int getCount()
    {
        return list.length;
    }

    @Override
    public Object getItem(int arg0)
    {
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

        if (v == null) {
            v= inflater.inflate(R.layout.row_item, null);
            // The list's height is fixed in its layout, so it is known before the list is laid out.
            int size = arg2.getLayoutParams().height;
            v.setLayoutParams(new ViewGroup.LayoutParams(size, size));
        }
        ImageView imageview = (ImageView) v.findViewById(R.id.grid_item);
        imageview.setImageResource(list[p]);

        return v;
    }
}
