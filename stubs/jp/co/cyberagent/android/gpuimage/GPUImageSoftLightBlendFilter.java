// Stand-in for the GL filter library's soft light blend filter (1.x). The editor only declares
// it and never applies it, so it keeps every pixel.
package jp.co.cyberagent.android.gpuimage;

public class GPUImageSoftLightBlendFilter extends GPUImageFilter {
}
