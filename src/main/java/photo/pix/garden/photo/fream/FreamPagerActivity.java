/*
 * Full-screen pager over the image files in FreamGallaryActivity.listFile, opening at
 * Utils.position. Every page's bitmap is decoded in onCreate, downsampled to the screen size,
 * before the pager is attached. The delete and share buttons get new click listeners on every
 * page-scroll callback, so they act on the last scrolled position. Delete removes the file, asks
 * the media scanner to rescan it and returns to the gallery. Leaving the screen by the back arrow
 * or the system key requests an interstitial ad that shows as soon as it loads, and the gallery is
 * reopened.
 */
package photo.pix.garden.photo.fream;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FreamPagerActivity extends Activity {
	static final int DRAG = 6;
	static final int NONE = 5;
	static final int ZOOM = 7;
	ImageView imageView;
	ViewPager viewPager;
	TextView titleView;
	int selectedPosition;
	int currentIndex;
	int deviceIndex;
	int deviceIndexPrev;
	List<ImageView> images;
	Context context;
	int imageId;
	String imagePath;
	Bitmap icon;
	Matrix savedMatrix = new Matrix();
	PointF start = new PointF();
	int mode = DRAG;
	float[] lastEvent = null;
	PointF mid = new PointF();
	float d = 0.0f;
    RelativeLayout relativeLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_view_pager);

        // The banner ad request is built and sent once per creation of this screen.
        AdView mAdView = (AdView)findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        relativeLayout = (RelativeLayout) findViewById(R.id.relshre);

		Typeface tfTop = Typeface.createFromAsset(getAssets(), "font/AvenirLTStd-Medium.otf");
		TextView txt = (TextView) findViewById(R.id.textView1);
		txt.setTypeface(tfTop);

		imageAdapter adapter = new imageAdapter(FreamPagerActivity.this);// Creating an
																// instance of
																// ImageAdapter
		images = new ArrayList<ImageView>();

		// One page is built and decoded up front for each adapter item; the loop indexes
		// FreamGallaryActivity.listFile, so that array must hold at least adapter.getCount()
		// entries.
		for (currentIndex = 0; currentIndex < adapter.getCount(); currentIndex++) {
			imageView = new ImageView(FreamPagerActivity.this);
			// CENTER draws the bitmap at its decoded size without scaling, so the sampling below
			// sets how large each image appears.
			imageView.setScaleType(ImageView.ScaleType.CENTER);
			images.add(imageView);

			// Each file is sampled down by powers of two until it fits the screen.
			imagePath = FreamGallaryActivity.listFile[currentIndex].toString();
			BitmapFactory.Options bmOptions = new BitmapFactory.Options();
			bmOptions.inJustDecodeBounds = true;
			// Bounds-only decode: fills outWidth and outHeight without allocating any pixels.
			BitmapFactory.decodeFile(imagePath, bmOptions);
			bmOptions.inSampleSize = 1;
			// Doubles the sample size until both sides fit the screen; for a 4000 by 3000 file on
			// a 1080 by 1920 screen, 4000 and 2000 are both wider than 1080, so the loop stops at
			// inSampleSize 4, giving a 1000 by 750 bitmap.
			while (bmOptions.outWidth / bmOptions.inSampleSize > getResources().getDisplayMetrics().widthPixels
					|| bmOptions.outHeight / bmOptions.inSampleSize > getResources().getDisplayMetrics().heightPixels) {
				bmOptions.inSampleSize *= 2;
			}
			bmOptions.inJustDecodeBounds = false;
			// decodeFile returns null for a file it cannot decode, and that page then shows no
			// image.
			Bitmap bitmap = BitmapFactory.decodeFile(imagePath, bmOptions);

			imageView.setImageBitmap(bitmap);
		}

		ImagePagerAdapter pageradapter = new ImagePagerAdapter(images);

		viewPager = (ViewPager) findViewById(R.id.pagerview);
		viewPager.setAdapter(pageradapter);

		// Utils.position picks the first page shown, so it must be set before this screen starts.
		viewPager.setCurrentItem(Utils.position);

		viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageSelected(final int pos) {
			}

			@Override
			public void onPageScrollStateChanged(int arg0) {
			}

			// Runs many times per swipe. Each call swaps in fresh listeners bound to position,
			// which during a drag is the index of the page on the left of the visible offset.
			@Override
			public void onPageScrolled(final int position, float arg1, int arg2) {
				ImageView delete = (ImageView) findViewById(R.id.deleteImageview);
				delete.setOnClickListener(new View.OnClickListener() {
					// The file is chosen when this listener is created, not when it is clicked.
					File fdelete = new File(
							FreamGallaryActivity.listFile[position].toString());

					@Override
					@SuppressLint("ShowToast")
					public void onClick(View arg0) {
						if (fdelete.exists()) {
							fdelete.delete();
							Intent intent = new Intent(
									Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
							Uri contentUri = Uri.fromFile(fdelete);
							intent.setData(contentUri);
							// The scan broadcast lets the media store refresh its entry for the
							// removed path.
							sendBroadcast(intent);

							// The pager is left for the gallery because its prebuilt pages still
							// include the removed file.
							Intent galleryIntent = new Intent(
									FreamPagerActivity.this,
									FreamGallaryActivity.class);
							startActivity(galleryIntent);
							finish();
						}
					}
				});

				ImageView shareimg = (ImageView) findViewById(R.id.shareimg);
				shareimg.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View arg0) {

						String appnameString = getResources().getString(
								R.string.app_name);

						Intent sharingIntent = new Intent(
								android.content.Intent.ACTION_SEND);
						sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT,
								appnameString);


						// A file Uri for this page's file is passed to the chooser as the shared
						// stream.
						Uri screenshotUri = Uri.fromFile(new File(FreamGallaryActivity.listFile[position].toString()));

						sharingIntent.setType("image/jpg");
						sharingIntent.putExtra(Intent.EXTRA_STREAM,
								screenshotUri);


						startActivity(Intent.createChooser(sharingIntent,
								"Share Image"));

					}
				});
			}
		});

		// back Press
		ImageView backpress = (ImageView) findViewById(R.id.backpress);
		backpress.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				showadd();
				FreamPagerActivity.this.onBackPressed();
			}


		});

	}

	/**
	 * super.onBackPressed finishes this activity; after that an ad is requested and the gallery is
	 * started, with CLEAR_TOP removing any activities above an existing gallery instance in the
	 * task.
	 */
	@Override
	public void onBackPressed() {
		super.onBackPressed();
        showadd();

		Intent newIntent = new Intent(FreamPagerActivity.this, FreamGallaryActivity.class);
		newIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
				Intent.FLAG_ACTIVITY_CLEAR_TOP);
		FreamPagerActivity.this.startActivity(newIntent);
	}


	InterstitialAd mInterstitialAd;
	/**
	 * Each call makes a new InterstitialAd from the interestial_add string resource and loads it.
	 * The listener shows the ad as soon as loading completes, so it can appear after this screen
	 * has already moved on to the gallery.
	 */
	public void showadd() {

		mInterstitialAd = new InterstitialAd(this);
		mInterstitialAd.setAdUnitId(getResources().getString(
				R.string.interestial_add));
		AdRequest myaddrequest = new AdRequest.Builder().build(); // requesting
																	// for ads
		mInterstitialAd.loadAd(myaddrequest); // load ads

		mInterstitialAd.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() { // call when ads is loaded
				// Checks again that the ad is ready before calling show.
				if (mInterstitialAd.isLoaded()) {
					mInterstitialAd.show(); // show interestial ad

				}
			}

			@Override
			public void onAdClosed() { // call when ads is closed
				super.onAdClosed();
			}
		});
	}

}
