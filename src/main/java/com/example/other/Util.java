package com.example.other;

import android.view.View;
import android.widget.ImageView;

/**
 * Parts of the latest emoji panel that the editor changes directly; set when a panel is built.
 */
public class Util {

	/**
	 * The colour map, shown at its own pixel size so that a touch point is a pixel of it.
	 */
	public static ImageView color_img;

	/**
	 * The emoji grid and font list, laid over the colour map.
	 */
	public static View gridview;
}
