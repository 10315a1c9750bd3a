// Stand-in for the GL filter library's lookup filter (1.x), on the CPU. The table is 512x512:
// an 8x8 grid of 64x64 squares; blue picks the square, red the column and green the row in it.
package jp.co.cyberagent.android.gpuimage;

import android.graphics.Bitmap;
import android.graphics.Color;

public class GPUImageLookupFilter extends GPUImageFilter {

	private final int[] table = new int[512 * 512];

	public void setBitmap(Bitmap bitmap) {
		bitmap.getPixels(table, 0, 512, 0, 0, 512, 512);
	}

	@Override
	int filterPixel(int color) {
		// Blue is rounded to one square here; the library blends the two nearest.
		int square = scale(Color.blue(color));
		int x = square % 8 * 64 + scale(Color.red(color));
		int y = square / 8 * 64 + scale(Color.green(color));
		return table[y * 512 + x] & 0x00ffffff | color & 0xff000000;
	}

	// 0..255 to 0..63, rounded.
	private static int scale(int channel) {
		return (channel * 63 + 127) / 255;
	}
}
