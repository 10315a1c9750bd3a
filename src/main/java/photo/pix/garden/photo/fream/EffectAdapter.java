package photo.pix.garden.photo.fream;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * FreamAdapter over effect thumbnail drawables, whose cells are squares as high as the list.
 */
public class EffectAdapter extends FreamAdapter
{
    public EffectAdapter(Context c, int l[])
    {
        super(c, l);
    }

    @Override
    public View getView(final int p, View arg1, ViewGroup arg2)
    {
        // The list's height is fixed in its layout, so it is known before the list is laid out.
        width=arg2.getLayoutParams().height;
        // Sets the inherited width and height before super.getView builds the cell.
        height=width;
        return super.getView(p, arg1, arg2);
    }
}
