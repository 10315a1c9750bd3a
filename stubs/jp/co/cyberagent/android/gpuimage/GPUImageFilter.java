// Stand-in for the GL filter library's base filter (1.x), on the CPU: it keeps every pixel.
package jp.co.cyberagent.android.gpuimage;

public class GPUImageFilter {

	int filterPixel(int color) {
		return color;
	}
}
