/*
 * Holds app-wide values in public static fields, so every screen reads and writes the same values
 * and they outlive any single activity.
 */
package photo.pix.garden.photo.fream;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.Uri;

/**
 * State shared between the screens through static fields.
 */
public class Utils {

	public static int pos, position, width, height, colopo, fono;
	public static boolean b1, b2, textMode, fontPicked;
	public static float x, y, z;
	public static Context main;
	public static Uri selectedImageUri;
	public static String SelectedStickerName, text, font;
	public static Bitmap b;
	public static Typeface tf11;
}
