/*
 * Loads bitmaps at reduced size with a two-pass decode: the first pass reads only the bounds, a
 * power-of-two sample size is chosen from them, and the second pass decodes the pixels. rotate
 * then reads the EXIF orientation and returns either the input bitmap or a rotated copy.
 * getCorrectlyOrientedImage opens the content URI three times, because each stream is used up by
 * one reader.
 */
package photo.pix.garden.photo.fream;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * Decodes the editor's photo sampled down, and turns it upright by its EXIF orientation.
 */
public class AdjustBitmap {

	public static Bitmap getCorrectlyOrientedImage(Context context, Uri photoUri, int maxSize) throws IOException {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		InputStream is = context.getContentResolver().openInputStream(photoUri);
		BitmapFactory.decodeStream(is, null, options);
		is.close();

		// The decoder only samples by powers of two.
		options.inSampleSize = 1;
		// Example: a 4000×3000 image with maxSize 1024 gives 4000, then 2000, then 1000, so the
		// sample size is 4 and the result is about 1000×750.
		while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > maxSize) {
			options.inSampleSize *= 2;
		}
		options.inJustDecodeBounds = false;
		is = context.getContentResolver().openInputStream(photoUri);
		Bitmap bitmap = BitmapFactory.decodeStream(is, null, options);
		is.close();
		if (bitmap == null) {
			throw new IOException("Cannot decode " + photoUri);
		}

		is = context.getContentResolver().openInputStream(photoUri);
		ExifInterface exif = new ExifInterface(is);
		is.close();
		return rotate(bitmap, exif);
	}

	public static Bitmap decodeFile(File f, int reqHeight, int reqWidth) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(f.getPath(), options);

		options.inSampleSize = 1;
		// Doubles only while both halved sides still meet the request. Example: 3000 high by 2000
		// wide with a 700×700 request stops at 2, because at 4 the width would be 500, so the
		// image decodes at about 1500×1000.
		while (options.outHeight / (options.inSampleSize * 2) >= reqHeight
				&& options.outWidth / (options.inSampleSize * 2) >= reqWidth) {
			options.inSampleSize *= 2;
		}
		options.inJustDecodeBounds = false;
		return BitmapFactory.decodeFile(f.getPath(), options);
	}

	public static Bitmap adjustImageOrientation(File f, Bitmap image) {
		try {
			return rotate(image, new ExifInterface(f.getPath()));
		} catch (IOException e) {
			e.printStackTrace();
			return image;
		}
	}

	private static Bitmap rotate(Bitmap image, ExifInterface exif) {
		int degrees;
		switch (exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
			case ExifInterface.ORIENTATION_ROTATE_90:
				degrees = 90;
				break;
			case ExifInterface.ORIENTATION_ROTATE_180:
				degrees = 180;
				break;
			case ExifInterface.ORIENTATION_ROTATE_270:
				degrees = 270;
				break;
			// Flipped and transposed orientations are returned unchanged; only the three plain
			// rotations turn the image.
			default:
				return image;
		}
		Matrix matrix = new Matrix();
		matrix.postRotate(degrees);
		return Bitmap.createBitmap(image, 0, 0, image.getWidth(), image.getHeight(), matrix, true);
	}
}
