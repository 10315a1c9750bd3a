/*
 * Runs a photo-frame editor screen. The photo is loaded, shrunk and shown under a frame image, and
 * can then be moved, pinched and rotated by touch inside a frame layout. That layout is resized to
 * the frame's own size once the frame decode finishes. Lookup-table effects, draggable text views
 * and sticker views are layered on the same layout, and the save button snapshots it into
 * `Utils.b` before opening the save screen. State is shared through static fields of `Utils`, such
 * as the frame index, the text-mode flags, the picked font and the photo view size, while the
 * sticker and frame pickers report back through `onActivityResult`.
 */
package photo.pix.garden.photo.fream;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.ActionBar;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.example.other.EmojiconEditText;
import com.example.other.EmojiconGridView;
import com.example.other.EmojiconsPopup;
import com.example.other.Util;
import com.example.satishemojilib.Emojicon;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.GPUImageLookupFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSoftLightBlendFilter;

import photo.pix.fream.dragtext.view.DragTextView;
import photo.pix.fream.dragtext.view.TextManagerListener;
import photo.pix.fream.sticker.view.StickerView;

/**
 * Implements the text manager callbacks so a DragTextView can report additions, taps, deletion and
 * layout changes back to this activity, which keeps the current text view in `selectview` and acts
 * on it from the popup, tap and delete handlers.
 */
@SuppressLint({ "NewApi", "ClickableViewAccessibility" })
public class FreamEditor extends Activity implements OnClickListener, OnTouchListener,TextManagerListener {

	@SuppressLint("SimpleDateFormat")
	final static public String TEMP_PHOTO_FILE_NAME = "temp_photo.jpg";
	// NONE, DRAG and ZOOM are the states of the photo touch handler held in `mode`; a move changes
	// the photo matrix only in DRAG, or in ZOOM while exactly two pointers are down.
	static final int NONE = 5;
	// RESULT_FROM_GRID is the request code used to start the frame picker and is matched in
	// `onActivityResult`.
	public static final int RESULT_FROM_GRID = 7,RESULT_FROM_GALLERY =6,FROM_CAMERA = 5;
	// Matched in `onActivityResult`; when the returned "muri" extra is anything other than the
	// string "null", the frame image is cleared.
	public static final int BACK_FROM_ACTIVITY = 98;
	static final int DRAG = 6;
	static final int ZOOM = 7;
	InterstitialAd mInterstitialAd;
	View overlayView, secondaryView;
	public FreamEditor act;
	public int adcounter;

	int txt_W,txt_H,txt2_W,txt2_H;
	 Uri selectedImageUri;
	ImageView photoview,frameimage,clor,addtextinphoto,color_ok,fontok;
	int screenWidth,screenHeight;
	// `colorbits` is the colour map sampled by the text colour picker, `gpubits` holds the last
	// filtered result, `photoBitmap` is the base photo that every effect starts from, and
	// `imagesticker` is the sticker bitmap most recently decoded from assets.
	Bitmap colorbits,gpubits,photoBitmap,bbbb,imagesticker;
	private LayoutInflater inflater;
	public Boolean isfilter;
	// Request code for the sticker picker. The switch in `onActivityResult` has no case for it, so
	// its result is handled only by the sticker-name check that runs after the switch.
	final int RESULT_FROM_STICKER=5656;
	FrameLayout flEditer, flTextManager,	flTextManager2;
	LinearLayout containerLayout,	bottomLayout;
	DisplayMetrics displaymetrics;
	// Read back from the square params set in `onCreate`, so both hold the screen width. New text
	// layers keep this size even after `loadFrame` resizes the editor to the frame.
	int fl_W,fl_H;
	int screenPixelHeight, screenPixelWidth;
	GPUImage gpuimage;
	ImageView next,back,selecteffect,selctsticker,selectfream,close_effect;
	// Last colour sampled from the colour map. Int fields start at 0, so text added before any
	// pick is drawn with Color.rgb(0,0,0), black.
	int  red, green, blue;
	TextView tvTop;
	DragTextView tview;
	RelativeLayout rl1,color_rlt;
	public static EmojiconEditText emojiconEditText;
	public  static  int size;
	View effect_list,main_layout,slider_Size;
	HorizontalListView effect_scrolllist;
	LinearLayout root_view,size_Slider;
	PopupWindow popupMenu;
	// Sticker views in the order they were added. `onTop` reorders only this list and does not
	// touch the child order inside `flEditer`.
	private ArrayList<View> mViews;
	static int sharedCounter=0;
	// Counts taps on the sticker and frame buttons and drops back to 0 each time it reaches 2.
	int counter;
	public Typeface tf1;
	// The sticker currently in edit mode; `setCurrentEdit` and `onEdit` switch editing off on the
	// old one first, so at most one sticker shows its handles at a time.
	private StickerView sticker;
	GPUImageSoftLightBlendFilter bland;
	// Text dimensions model for the frame at `Utils.pos`, filled in by the background step of
	// `loadFrame`. Its `font1` asset path is the fallback font for text whenever no font has been
	// picked.
	My_Dimention_Model my_model;
	public static PopupWindow popupEditText;
	DisplayMetrics om;
	ActionBar.LayoutParams params;
	String path;
	GestureDetector gestureDetector;
	float dX, dY;
	int x, y;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fream_editor);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
        WindowManager.LayoutParams.FLAG_FULLSCREEN);

        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
         // Decoded once here. The colour picker uses touch coordinates directly as pixel
         // coordinates into this bitmap, so its pixel size defines the area that can be sampled.
         colorbits = BitmapFactory.decodeResource(getResources(), R.drawable.nko_colormap);
        main_layout=findViewById(R.id.main_layout);
        addtextinphoto=(ImageView)findViewById(R.id.addtextinphoto);
        next=(ImageView)findViewById(R.id.saveimageView2);
        flEditer = (FrameLayout) findViewById(R.id.flEditor);
        path= getResources().getString(R.string.directory);
        back=(ImageView)findViewById(R.id.backpressedd);
        selecteffect=(ImageView)findViewById(R.id.selecteffect);
        frameimage = (ImageView) findViewById(R.id.ivPhotoImage);
        containerLayout = (LinearLayout) findViewById(R.id.ll_container);
        photoview = (ImageView) findViewById(R.id.photo);
        selctsticker=(ImageView)findViewById(R.id.selctsticker);
        bottomLayout = (LinearLayout) findViewById(R.id.ll);
        tvTop = (TextView) findViewById(R.id.tvTopp);
        root_view=(LinearLayout)findViewById(R.id.root_view);
       selectfream=(ImageView)findViewById(R.id.selectfream);
        effect_list=findViewById(R.id.effect_list);
        close_effect=(ImageView)findViewById(R.id.close_effect);
        Utils.main=this;
        gpuimage = new GPUImage(this);
		effect_scrolllist=(HorizontalListView)findViewById(R.id.effect_scrool_list);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        om=new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(om);
        // `Utils.z` receives the display density, the ratio of dpi to 160; for example, 2.0 on a
        // 320 dpi screen.
        Utils.z= om.density;
        screenPixelHeight =om.heightPixels;
        screenPixelWidth = om.widthPixels;
       Typeface tfTop = Typeface.createFromAsset(getAssets(),"font/AvenirLTStd-Medium.otf");
        tvTop.setTypeface(tfTop);
        // The editor starts as a square as wide as the screen, e.g. 1080 x 1080 on a 1080 px wide
        // display, until `loadFrame` applies the frame's size.
        android.widget.LinearLayout.LayoutParams param=new android.widget.LinearLayout.LayoutParams( screenPixelWidth,screenPixelWidth);
        flEditer.setLayoutParams(param);
         fl_W = flEditer.getLayoutParams().width;
         fl_H = flEditer.getLayoutParams().height;
        // These application-level metrics supply `screenWidth` and `screenHeight`, which bound the
        // photo decode below.
        DisplayMetrics metrics = getApplicationContext().getResources().getDisplayMetrics();
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
        mViews = new ArrayList<View>();
        // get intent data
        isFromMain = getIntent().getBooleanExtra("isFromMain", false);
        // An image handed over in `Utils.selectedImageUri` takes priority. Otherwise the photo is
        // read from `temp.jpg`, on external storage when it is mounted and in app files otherwise.
        // Both paths copy to a mutable ARGB_8888 bitmap before the final resize to at most 750 px.
        // If the selected image cannot be read or decoded, `photoBitmap` stays null and the editor closes.
        if(Utils.selectedImageUri!=null){
            selectedImageUri =Utils.selectedImageUri;
            try {
                photoBitmap= AdjustBitmap.getCorrectlyOrientedImage(getApplicationContext(),selectedImageUri,screenHeight);
                photoBitmap=photoBitmap.copy(Bitmap.Config.ARGB_8888, true);
            } catch (IOException e) {
                e.printStackTrace();
                finish();
                return;
            }}else{
        // Determine if SD card is present.
        String state = Environment.getExternalStorageState();
        if (Environment.MEDIA_MOUNTED.equals(state)) {
            mFileTemp = new File(Environment.getExternalStorageDirectory(),"temp.jpg");
        } else {
            // Use internal storage.
            mFileTemp = new File(getFilesDir(),"temp.jpg");
        }
        // Screen height and width are passed as the decode bounds. The orientation is then
        // corrected from the same file before the bitmap is copied to a mutable form.
        photoBitmap= AdjustBitmap.decodeFile(mFileTemp, screenHeight, screenWidth);
        photoBitmap= AdjustBitmap.adjustImageOrientation(mFileTemp, photoBitmap);
        photoBitmap=photoBitmap.copy(Bitmap.Config.ARGB_8888, true);}
        photoBitmap=getResizedBitmap(photoBitmap, 750);
        Intent  myintent=getIntent();
        // The frame decode runs off the UI thread. The frame, the photo and the editor size are
        // applied together in `onPostExecute`, so the editor matches the frame's intrinsic size
        // rather than the square set above.
        loadFrame();
        // Back is routed to `onBackPressed`, which starts MainActivity rather than simply
        // finishing this screen.
        back.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                onBackPressed();
            }
        });
        // A tap on the container leaves text mode, clears both `Utils.b1` and `Utils.b2`, hides
        // the selected text's border and closes the keyboard. After that, the next submit only
        // creates a new text when `Utils.textMode` is set again.
        containerLayout.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                Utils.b1=false;
                Utils.b2=false;
                Utils.textMode=false;
                if(selectview !=null)
                {
                    selectview.HideBorderView();
                }
                hideKeyboard(v);
            }

        });
        gestureDetector = new GestureDetector(this, new GestureListener());
        // Both text size pairs receive the same full display size from `Display.getSize`.
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        txt_W = size.x;
        txt_H = size.y;
        txt2_W = size.x;
        txt2_H = size.y;
        // Enters text mode before opening the popup. With `selectview` set, the popup edits that
        // view live; otherwise submit creates a new text view.
        addtextinphoto.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                Utils.textMode=true;
                Utils.b1=false;
                Utils.b2=false;
                ShowActionPopup();
            }
        });


        PopupWindow popup = new PopupWindow(this);
        popup.setBackgroundDrawable(new BitmapDrawable());
        selctsticker.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // Every second tap on this button shows an interstitial and resets the counter.
                // The counter is shared with the frame button, so taps on either button
                // count toward the same two.
                counter++;
                try{
                    if(counter==2){
                        showadd();
                        counter=0;
                    }}
                catch(Exception e){}
                // The chosen sticker comes back indirectly: `onActivityResult` reads its asset
                // name from `Utils.SelectedStickerName`.
                Intent stickerIntent = new Intent(getApplicationContext(), FreamStickerActivity.class);
                startActivityForResult(stickerIntent, RESULT_FROM_STICKER);
                popup.dismiss();
            }
        });
        // Unlike the container tap, this ends sticker editing and hides the text border but leaves
        // the text-mode flags as they are.
        root_view.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                if (sticker != null) {
                    sticker.setInEdit(false);
                }
                if(selectview !=null)
                {
                    selectview.HideBorderView();
                }
            }
        });
        // Each touch stores its point in `Utils.x` and `Utils.y` and forces the photo view's
        // layout size to `Utils.width` by `Utils.height`, the frame's intrinsic size recorded by
        // `loadFrame`. This keeps the photo area matched to the frame.
        photoview.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                Utils.x = event.getX();
                Utils.y = event.getY();
                ImageView view = (ImageView) v;
                view.getLayoutParams().height=Utils.height;
                view.getLayoutParams().width=Utils.width;
                switch (event.getAction() & MotionEvent.ACTION_MASK) {
                    case MotionEvent.ACTION_DOWN:
                        // The scale type must be MATRIX for `setImageMatrix` to take effect, so
                        // the first touch switches it; until then the view uses the scale type
                        // from its layout.
                        photoview.setScaleType(ScaleType.MATRIX);
                        // Each move rebuilds the matrix from this snapshot plus the total offset
                        // since the down event, so small errors do not build up. For example, a
                        // down at (100,100) followed by a move to (130,90) translates the saved
                        // matrix by (30,-10).
                        savedMatrix.set(matrix);
                        start.set(event.getX(), event.getY());
                        mode = DRAG;
                        lastEvent = null;
                        break;
                    case MotionEvent.ACTION_POINTER_DOWN:
                        // `oldDist` is the pinch baseline and `mid` the scale pivot, both taken
                        // when the second finger lands; the matrix is snapshotted again so the
                        // zoom starts from the current position.
                        oldDist = spacing(event);
                        savedMatrix.set(matrix);
                        midPoint(mid, event);
                        mode = ZOOM;
                        // `lastEvent` is non-null only while two fingers are down. Rotation on move
                        // is applied only in that state and is cleared on any up event.
                        lastEvent = new float[4];
                        lastEvent[0] = event.getX(0);
                        lastEvent[1] = event.getX(1);
                        lastEvent[2] = event.getY(0);
                        lastEvent[3] = event.getY(1);
                        // Baseline angle; each later move rotates by the difference from it.
                        startRotation = rotation(event);
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_POINTER_UP:
                        mode = NONE;
                        lastEvent = null;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        if (mode == DRAG) {
                            matrix.set(savedMatrix);
                            matrix.postTranslate(event.getX() - start.x, event.getY() - start.y);
                        } else if (mode == ZOOM && event.getPointerCount() == 2) {
                            float newDist = spacing(event);
                            matrix.set(savedMatrix);
                            // Finger distances of 10 px or less skip scaling. For example,
                            // `oldDist` 200 and `newDist` 300 scale by 1.5 around the finger
                            // midpoint.
                            if (newDist > 10f) {
                                float scale = newDist / oldDist;
                                matrix.postScale(scale, scale, mid.x, mid.y);
                            }
                            if (lastEvent != null) {
                                newRot = rotation(event);
                                // The rotation uses the view's centre as its pivot, not the finger
                                // midpoint. For example, a start angle of 30 and a current angle
                                // of 45 rotate the saved matrix by 15 degrees.
                                float r = newRot - startRotation;
                                matrix.postRotate(r, photoview.getMeasuredWidth() / 2, photoview.getMeasuredHeight() / 2);
                            }
                        }
                        break;
                }
                // The matrix is applied on every event, the down and up events included, and
                // returning true keeps the rest of the gesture coming to this handler.
                view.setImageMatrix(matrix);
                return true;
            }
        });
        // Editing is ended before the snapshot so text borders and sticker handles are not drawn
        // into the saved image.
        next.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                showadd();
                Utils.b1=false;
                Utils.b2=false;
                Utils.textMode=false;
                if(selectview !=null){
                    selectview.HideBorderView();
                }
                if (sticker != null) {
                    sticker.setInEdit(false);
                }
                hideKeyboard(v);
                // The cache renders `flEditer` with the photo, frame, text and stickers.
                // `createBitmap` copies it, so the cache can be destroyed straight after while
                // `Utils.b` keeps the copy.
                flEditer.setDrawingCacheEnabled(true);     // Enable drawing cache to go to Bitmap
                flEditer.buildDrawingCache();              // build cache (load layout into bitmap)
                Bitmap bm = Bitmap.createBitmap(flEditer.getDrawingCache());  // convert to a bitmap
                flEditer.destroyDrawingCache(); // destroy cache (to conserve resources)
                Utils.b = bm;
                Intent intent = new Intent(FreamEditor.this, LastSaveActivity.class);
                startActivity(intent);
                Utils.colopo = 100;
                Utils.fono = 100;
            }
        });

        // The picked frame comes back through `onActivityResult` under RESULT_FROM_GRID.
        selectfream.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                counter++;
                try{
                    if(counter==2)
                    {
                        showadd();
                        counter=0;
                    }
                }catch (Exception e){}
                Intent intent = new Intent(FreamEditor.this,
                        FreamGridActivity.class);
                startActivityForResult(intent, RESULT_FROM_GRID);

                onResume();
            }
        });


        // A tap swaps the main controls for the effect strip and builds a fresh adapter over
        // `effect_thumb` each time.
        selecteffect.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                effect_list.setVisibility(View.VISIBLE);
                main_layout.setVisibility(View.GONE);
                EffectAdapter adpt=new EffectAdapter(getApplicationContext(),effect_thumb);
                effect_scrolllist.setAdapter(adpt);
            }
        });
        close_effect.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                effect_list.setVisibility(View.GONE);
                main_layout.setVisibility(View.VISIBLE);
            }
        });
        // An item id of 0 restores the unfiltered photo. Any other item uses its position to pick
        // a lookup image from `filter_arry`, which lines up entry for entry with `effect_thumb`.
        effect_scrolllist.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
                                    long arg3) {
                if(arg3==0){
                    photoview.setImageBitmap(photoBitmap);
                }
                else{
                    GPUImageLookupFilter lookup=new GPUImageLookupFilter();
                    lookup.setBitmap(BitmapFactory.decodeResource(getApplicationContext().getResources(),filter_arry[arg2]));
                    gpuimage.setFilter(lookup);
                    // The filter is always applied to `photoBitmap`, not to the last result, so choosing
                    // a second effect replaces the first instead of stacking on it.
                    gpubits=	gpuimage.getBitmapWithFilterApplied(photoBitmap);
                    photoview.setImageBitmap(gpubits);
                }
            }
        });
        // Fills `data` with the font names found under assets/fonts.
        showlist();

  }
    // Scales so the longer side equals `maxSize` and keeps the aspect ratio; square images take
    // the height branch. For example, 3000x2000 gives ratio 1.5 and becomes 750x500, and 2000x3000
    // becomes 500x750. Smaller images are enlarged, so 400x300 becomes 750x562.
    public Bitmap getResizedBitmap(Bitmap image, int maxSize) {
        int width = image.getWidth();
        int height = image.getHeight();

        float bitmapRatio = (float)width / (float) height;
        if (bitmapRatio > 1) {
            width = maxSize;
            height = (int) (width / bitmapRatio);
        } else {
            height = maxSize;
            width = (int) (height * bitmapRatio);
        }
        return Bitmap.createScaledBitmap(image, width, height, true);
    }
    // Records the text view reported by the DragTextView callbacks. The single-tap, double-tap,
    // delete, layout and popup handlers all act on this view.
    public void onAddViewListener(DragTextView view) {
        selectview = view;
    }
    // Adds a new centred layer of `fl_W` by `fl_H` to the editor for the next text. Each call adds
    // another layer and points `flTextManager` at it, so later `addText` calls and deletions go
    // through the newest layer.
    protected void addTextManagerView(int x, int y) {
        flTextManager =  new FrameLayout(this);
        flTextManager.setLayoutParams(new android.widget.FrameLayout.LayoutParams(
           fl_W, fl_H));
        // These params replace the ones set just above and add centre gravity inside `flEditer`.
        android.widget.FrameLayout.LayoutParams Params = new android.widget.FrameLayout.LayoutParams(
           fl_W, fl_H);
        Params.gravity = Gravity.CENTER;
        flTextManager.setLayoutParams(Params);
        flEditer.addView(flTextManager);
    }
    public void onTapListener(View view) {

    }
    @Override
    public void onSingleTapOnTextView(){
        // Shows the border on `selectview`, which the add-view callback keeps current.
        selectview.ShowBorderView(R.drawable.border_textview);
    }
    @Override
    public void onDoubleTapOnTextView() {
        // Re-enters text mode and opens the popup. With a selected view, the popup is prefilled
        // from `tview`'s text and edits it live.
        Utils.b1=false;
        Utils.b2=false;
        Utils.textMode=true;
        ShowActionPopup();
        if(selectview !=null){
            selectview.ShowBorderView(R.drawable.border_textview);
        }
    }
    @Override
    public void onTextDeleteTapListener() {
        // After removal `selectview` is cleared, so the next submit in text mode creates a new
        // text view instead of editing the deleted one.
        if(selectview !=null){
            flTextManager.removeView(selectview);
            selectview = null;
        }
    }
    @Override
    public void onLayoutParamsTvModified(FrameLayout.LayoutParams params) {
        if(selectview !=null){
            selectview.setLayoutParmasExistView(params);
        }
    }
    @Override
    public boolean onSizeLessExceed(boolean flag) {
        // Always returns false.
        return false;
    }
    @Override
    public void onClick(View arg0) {
    }
    // The new text uses the font picked from the emoji popup when `Utils.fontPicked` is set, and otherwise
    // the current frame's font from `my_model`. The colour comes from the last pixel sampled on
    // the colour map.
    protected void addText() {
        tview = new DragTextView(this, "DOUBLE TAP TO EDIT TEXT HERE...");
        // The last argument is 28 dp in pixels, e.g. 56 px at density 2.0.
        tview.intializeview(R.drawable.dragtextzoom_change, R.drawable.dragtextdelete_change, R.drawable.border_textview, dpToPx(28));
        flTextManager.addView(tview);
        tview.setBackgroundColor(Color.TRANSPARENT);
        if(Utils.fontPicked){
            tview.setTypeface(Utils.tf11);
        }
        else{
            Typeface tf = Typeface.createFromAsset(getAssets(),   my_model.font1);
            tview.setTypeface(tf);}
        tview.SetTextColor(Color.rgb(FreamEditor.this.red,FreamEditor.this.green,FreamEditor.this.blue));
        DragTextView.ftvView.setBackgroundColor(Color.TRANSPARENT);
        // `Utils.text` holds whatever was last typed in the popup, since its text watcher updates
        // it on every change.
        tview.SetTextString(Utils.text, "Add Text");
    }
    protected void hideKeyboard(View v) {
        // The keyboard is hidden using the tapped view's window token; HIDE_NOT_ALWAYS leaves it
        // open when the user opened it explicitly.
        InputMethodManager in = (InputMethodManager) getSystemService(
                INPUT_METHOD_SERVICE);
        in.hideSoftInputFromWindow(
                v.getWindowToken(),
                InputMethodManager.HIDE_NOT_ALWAYS);
    }


    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View arg0, MotionEvent arg1) {
        return false;
    }
    // Gesture state shared by the photo touch handler and the `spacing`, `midPoint` and `rotation`
    // helpers. `matrix` is the live photo transform and carries over from one gesture to the next.
    int mode = DRAG;
    PointF start = new PointF();
    PointF mid = new PointF();
    private float oldDist = 1f;
    private float newRot = 0f;
    boolean previewing = false;
    float[] lastEvent = null;
    float startRotation = 0f;
    Matrix matrix = new Matrix();
    Matrix savedMatrix = new Matrix();
    PointF startPoint = new PointF();
    PointF midPoint = new PointF();
    int selected = 0;

    // Returns the distance between pointer 0 and pointer 1. For pointers at (0,0) and (3,4) the
    // result is 5, so a pinch scales the photo by the ratio of the finger distances. Requires at
    // least two pointers in the event.
    private float spacing(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

    // Stores the average of the first two pointers in `point`; pointers at (0,0) and (4,6) give
    // (2,3). Like `spacing`, it needs two pointers.
    private void midPoint(PointF point, MotionEvent event) {
        float x = event.getX(0) + event.getX(1);
        float y = event.getY(0) + event.getY(1);
        point.set(x / 2, y / 2);
    }

    // Returns the angle of the line from pointer 1 to pointer 0, in degrees from -180 to 180.
    // `atan2` takes y first. For a dx of 1 and a dy of 1 the result is 45. A move that crosses the
    // ±180 seam gives a jump of about 360 in the difference taken on move.
    private float rotation(MotionEvent event) {
        double delta_x = (event.getX(0) - event.getX(1));
        double delta_y = (event.getY(0) - event.getY(1));
        double radians = Math.atan2(delta_y, delta_x);
        return (float) Math.toDegrees(radians);
    }

    float width1,height1;
    @SuppressLint("NewApi")
    public float scaletxt(String txtt1,Paint paint,int width2){
        Rect bounds = new Rect();
        paint.getTextBounds(txtt1, 0, txtt1.length(),bounds);
        int w = bounds.right - bounds.left;
        return ((width1*width2)/720)/w;
    }
    @SuppressLint("NewApi")
    public void drag(MotionEvent event, View v){
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) v.getLayoutParams();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                v.setLayoutParams(params);
                break;
            case MotionEvent.ACTION_UP:
                params.topMargin = (int) event.getRawY() - v.getHeight();
                params.leftMargin = (int) event.getRawX() - v.getWidth() / 2;
                v.setLayoutParams(params);
                break;
            case MotionEvent.ACTION_MOVE:
                params.topMargin = (int) event.getRawY() - v.getHeight();
                params.leftMargin = (int) event.getRawX() - v.getWidth() / 2;
                v.setLayoutParams(params);
                break;
            default:
                break;
        }
    }
    // Scales by the larger of the two ratios so the source fills the target, then centres it and
    // lets the overflow fall outside. The height comes before the width. For example, 400x200 into
    // 300x300 gives scales 0.75 and 1.5, so 1.5 is used: the image is drawn 600x300 at left -150,
    // top 0, and its sides are cropped.
    public Bitmap scaleCenterCrop(Bitmap source, int newHeight, int newWidth) {
        int sourceWidth = source.getWidth();
        int sourceHeight = source.getHeight();
        float xScale = (float) newWidth / sourceWidth;
        float yScale = (float) newHeight / sourceHeight;
        float scale = Math.max(xScale, yScale);
        float scaledWidth = scale * sourceWidth;
        float scaledHeight = scale * sourceHeight;
        float left = (newWidth - scaledWidth) / 2;
        float top = (newHeight - scaledHeight) / 2;
        RectF targetRect = new RectF(left, top, left + scaledWidth, top + scaledHeight);
        Bitmap dest = Bitmap.createBitmap(newWidth, newHeight, source.getConfig());
        Canvas canvas = new Canvas(dest);
        canvas.drawBitmap(source, null, targetRect, null);
        return dest;
    }
    // Rounds `dp` times density to whole pixels; for example, 28 dp at density 2.0 is 56 px.
    public int				dpToPx(int dp)
    {
        float density = getResources().getDisplayMetrics().density;
        return Math.round(dp * density);
    }

    // Font names from assets/fonts with the ".ttf" ending removed, filled by `showlist`.
    ArrayList<String> data = new ArrayList<String>();
    private void showlist()
    {
        String[] data1 = null;
        AssetManager assets = getResources().getAssets();
        try
        {
            data1 = assets.list("fonts");
            for (int i = data1.length; i-- > 0;) {
                ;
            }
        }
        catch (Exception e)
        {

        }
        int i = data1.length;
        for(int i2 = 0; i2 < i; i2++)
        {
            // Names are cut at the first ".ttf", so "Foo.ttf" is stored as "Foo". A name without
            // ".ttf" is kept whole. If listing the assets throws, `data1` stays null and the
            // loop fails.
            String[] trimdata = data1[i2].concat("").split("\\.ttf");
            data.add(trimdata[0]);
        }

    }
    // Location of temp.jpg chosen in `onCreate`, on external storage when it is mounted and in app
    // files otherwise.
    public static File mFileTemp;
    Boolean isFromMain=false;
    // Read from `Utils.font` when the activity object is built, before `onCreate` runs.
    String font = Utils.font;
    @SuppressLint("NewApi")
    private void loadFrame()
    {
        // Each call starts a new task with its own progress dialog. The dialog cannot be cancelled
        // or dismissed by touch, so input is blocked until `onPostExecute` dismisses it.
        new AsyncTask<Void, Void, Void>()
        {
            ProgressDialog pd;
            Bitmap bmp = null;

            @Override
            protected void onPreExecute() {
                pd = new ProgressDialog(FreamEditor.this);
                pd.setMessage("Loading...");
                pd.setCanceledOnTouchOutside(false);
                pd.setCancelable(false);
                pd.show();
            }

            @Override
            protected Void doInBackground(Void... params) {
                try {
                    // `Utils.pos` indexes both `framearray` and the text-dimension models, so the two
                    // lists must stay the same length and in the same order. Any failure is
                    // swallowed, which leaves `bmp` or `my_model` null for `onPostExecute`.
                    bmp=BitmapFactory.decodeResource(getResources(), framearray[Utils.pos]);
                    TextDimensions m1 = new TextDimensions();
                    my_model =m1.models.get(Utils.pos);
                } catch (Exception fe) {
                }
                return null;
            }
            @SuppressWarnings("deprecation")
            @TargetApi(Build.VERSION_CODES.HONEYCOMB)
            @Override
            protected void onPostExecute(Void result) {
                frameimage.setImageBitmap(bmp);
                photoview.setImageBitmap(photoBitmap);
                // The frame drawable's intrinsic size becomes the editor layout size here, and the
                // photo touch handler forces the same size onto the photo view on every touch.
                Utils.width=frameimage.getDrawable().getIntrinsicWidth();
                Utils.height=frameimage.getDrawable().getIntrinsicHeight();
                android.widget.LinearLayout.LayoutParams param3=new android.widget.LinearLayout.LayoutParams(Utils.width,Utils.height);
                flEditer.setLayoutParams(param3);

                pd.dismiss();
            }
        }.execute();
    }
    // Returns 150 for high density and 100 for low or medium. Any other density, including every
    // density above high, keeps the starting value of 100.
    private int getImageSize() {
        int w = 100;
        int p = getResources().getDisplayMetrics().densityDpi;
        switch (p) {
            case DisplayMetrics.DENSITY_HIGH:
                w = 150;
                break;

            case DisplayMetrics.DENSITY_LOW:
                w = 100;
                break;
            case DisplayMetrics.DENSITY_MEDIUM:
                w = 100;
                break;
        }
        return w;
    }

    // Thirty frame drawables, so `Utils.pos` from 0 to 29 selects a frame. `TextDimensions.models`
    // is read with the same index.
    int[] framearray={R.drawable.fream1,R.drawable.fream2,R.drawable.fream3,R.drawable.fream4,
            R.drawable.fream5,R.drawable.fream6,R.drawable.fream7,
            R.drawable.fream8,R.drawable.fream9,R.drawable.fream10,R.drawable.fream11,
            R.drawable.fream12,R.drawable.fream13,R.drawable.fream14,R.drawable.fream15,
            R.drawable.fream16,R.drawable.fream17,R.drawable.fream18,R.drawable.fream19,
            R.drawable.fream20,R.drawable.fream21,R.drawable.fream22,R.drawable.fream23
            ,R.drawable.fream24,R.drawable.fream25,R.drawable.fream26,R.drawable.fream27
            ,R.drawable.fream28,R.drawable.fream29,R.drawable.fream30};
    // Eleven thumbnails in step with the eleven entries of `filter_arry`. Index 0 is the none
    // button in both arrays and maps to the unfiltered photo.
    int [] effect_thumb={R.drawable.none_btn,R.drawable.thumb_effect_0,R.drawable.thumb_effect_1
            ,R.drawable.thumb_effect_2,R.drawable.thumb_effect_3,R.drawable.thumb_effect_4
            ,R.drawable.thumb_effect_5,R.drawable.thumb_effect_6,R.drawable.thumb_effect_7
            ,R.drawable.thumb_effect_8,R.drawable.thumb_effect_9};
    int [] filter_arry={R.drawable.none_btn,R.drawable.effect_0,
            R.drawable.effect_1,R.drawable.effect_2,R.drawable.effect_3,
            R.drawable.effect_4,R.drawable.effect_5,R.drawable.effect_6,R.drawable.effect_7,
            R.drawable.effect_8,R.drawable.effect_9};

    String statusMessage;
    String fallbackMessage;
    Drawable placeholderDrawable = null;
    float currentOffset = 0;
    float positiveLimit = 5;
    float negativeLimit = -5;
    long offset = -1;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK results are processed. A cancelled result from any request, the sticker
        // and frame pickers included, closes this editor.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case RESULT_FROM_GRID:
                    if (data != null) {
                        boolean isFromAsset = data.getBooleanExtra("fromAsset",
                                false);
                        if (isFromAsset) {
                            // The returned position is stored in `selected`, while `loadFrame`
                            // decodes the frame at `Utils.pos`.
                            selected = data.getIntExtra("position1", 0);
                            loadFrame();
                        } else {
                            String folder = data.getStringExtra("dirPath");
                            folder = folder.replace("/file:", "");
                        }
                    }
                    break;

                case BACK_FROM_ACTIVITY:
                    // open from other activity
                    if (!data.getStringExtra("muri").equals("null")) {
                        frameimage.setImageBitmap(null);
                    }
                    break;
            }

            // This check runs after every OK result, whichever request it answers, and adds the
            // named sticker from assets/sticker/.
            if (Utils.SelectedStickerName != null
                    && Utils.SelectedStickerName.length() > 0) {
                // Returns null when the asset cannot be opened or decoded.
                imagesticker = getBitmapFromAsset(getApplicationContext(), "sticker/" + Utils.SelectedStickerName);
                addStickerView();
            }
        }

        else if (resultCode == RESULT_CANCELED)
        {

            finish();
        }
    }

    // Adds a sticker view that fills the editor, records it in `mViews` and puts it in edit mode,
    // which turns editing off on the previous sticker.
    private void addStickerView() {

        final StickerView stickerView = new StickerView(this);
        stickerView.setBitmap(imagesticker);
        stickerView.setOperationListener(new StickerView.OperationListener() {
            @Override
            public void onDeleteClick() {
                // Deletion removes the sticker from both the list and the layout.
                mViews.remove(stickerView);
                flEditer.removeView(stickerView);
            }

            @Override
            public void onEdit(StickerView stickerView) {

                // `sticker` already points at a view here, because `setCurrentEdit` set it when
                // the first sticker was added. Editing moves from that view to the one that
                // reported the edit.
                sticker.setInEdit(false);
                sticker = stickerView;
                sticker.setInEdit(true);
            }

            @Override
            public void onTop(StickerView stickerView) {
                // Moves the sticker to the end of `mViews` unless it is already last. For example,
                // [A,B,C] becomes [B,C,A] after onTop(A).
                int position = mViews.indexOf(stickerView);
                if (position != mViews.size() - 1) {
                    StickerView stickerTemp = (StickerView) mViews.remove(position);
                    mViews.add(mViews.size(), stickerTemp);
                }
            }
        });

        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        flEditer.addView(stickerView, lp);
        mViews.add(stickerView);
        setCurrentEdit(stickerView);

    }

    // Turns editing off on the current sticker first, so only the new one shows its controls.
    private void setCurrentEdit(StickerView stickerView) {
        if (sticker != null) {
            sticker.setInEdit(false);
        }
        sticker = stickerView;
        sticker.setInEdit(true);
    }



    // Returns null when the asset cannot be opened or `decodeStream` cannot decode it. Callers
    // pass the result on without checking it.
    public static Bitmap getBitmapFromAsset(Context context, String filePath) {
        AssetManager assetManager = context.getAssets();

        Bitmap bitmap = null;
        try {
            InputStream istr = assetManager.open(filePath);
            bitmap = BitmapFactory.decodeStream(istr);
            istr.close();
        } catch (IOException e) {
        }

        return bitmap;
    }

    // The text view the popup and tap handlers act on. Null means submit in text mode creates a
    // new text view.
    DragTextView selectview = null;

    @Override
    public void onBackPressed() {
        // CLEAR_TOP finishes every activity above an existing MainActivity in the task, this
        // editor included. NEW_TASK lets the start work from any context.
        Intent newIntent = new Intent(this, MainActivity.class);
        newIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(newIntent);
    }

    // Each call builds a new interstitial, replacing `mInterstitialAd`, and shows it as soon as it
    // finishes loading.
    public void showadd() {
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.interestial_add));
        AdRequest myaddrequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(myaddrequest);
        mInterstitialAd.setAdListener(new AdListener() {
            public void onAdLoaded() {
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                }
            }

            public void onAdClosed() {
                super.onAdClosed();
            }
        });
    }
    // The down and up points are recorded by the colour picker, but only move events pick a
    // colour.
    float downx = 0, downy = 0, upx = 0, upy = 0;
    // `Utils.textMode` marks text-editing mode. With a selected view, the popup starts with that view's
    // text, and each change, font pick or colour pick updates it live. Without a selected view,
    // the text is only stored in `Utils.text` until submit creates a new text view.
    public void ShowActionPopup() {
        // Each call inflates a new popup that is focusable so it takes keyboard input, with its
        // height from an integer resource, and shows it at the bottom of the screen.
        inflater = (LayoutInflater) this.getSystemService(LAYOUT_INFLATER_SERVICE);
        View viewAddtext = inflater.inflate(R.layout.fream_addtext, null);
        EmojiconEditText emojiconEditText = (EmojiconEditText) viewAddtext.findViewById(R.id.emojicon_edit_text);
        View rootView = findViewById(R.id.root_view);
        ImageView emojiButton = (ImageView) viewAddtext.findViewById(R.id.emoji_btn);
        ImageView submitButton = (ImageView) viewAddtext.findViewById(R.id.submit_btn);
        ImageView color_btn = (ImageView) viewAddtext.findViewById(R.id.color_btn);
        int popupHeight = getResources().getInteger(R.integer.text_popup_height);
        popupEditText = new PopupWindow(viewAddtext, ViewGroup.LayoutParams.MATCH_PARENT, popupHeight, true);
        popupEditText.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        if (Utils.textMode && selectview != null) {
            emojiconEditText.setText(tview.getTextString().toString());
        }
        popupEditText.setBackgroundDrawable(new BitmapDrawable());
        popupEditText.setContentView(viewAddtext);
        popupEditText.setOutsideTouchable(true);
        popupEditText.setFocusable(true);
// Creating the EmojiconsPopup
        EmojiconsPopup popup = new EmojiconsPopup(rootView, this);

        popupEditText.showAtLocation(viewAddtext, Gravity.BOTTOM, 0, 0);
        emojiconEditText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence arg0, int arg1, int arg2,
                                      int arg3) {

                // `Utils.text` is updated on every change whatever the mode, so a later submit can
                // build the new text from it.
                Utils.text = emojiconEditText.getText().toString();
                if (Utils.b1) {
                    // nothing to update in this mode
                } else if (Utils.b2) {
                    // nothing to update in this mode
                } else if (Utils.textMode && selectview != null) {
                    tview.SetTextString(emojiconEditText.getText().toString(), "Add Text");
                    // A picked font (`tf1`) overrides the frame's font. The colour is copied from
                    // the edit text, which the colour picker keeps in sync.
                    if (Utils.fontPicked) {
                        tview.setTypeface(tf1);
                    } else {
                        Typeface tf = Typeface.createFromAsset(getAssets(), my_model.font1);
                        tview.setTypeface(tf);
                    }
                    tview.SetTextColor(emojiconEditText.getCurrentTextColor());
                }


            }

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1,
                                          int arg2, int arg3) {

            }

            @Override
            public void afterTextChanged(Editable arg0) {

            }
        });

// Adding a listener to open keyboard when the user click the popup edit text
        emojiconEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    InputMethodManager inputMgr = (InputMethodManager) getSystemService(
                            Context.INPUT_METHOD_SERVICE);
                    inputMgr.toggleSoftInput(InputMethodManager.HIDE_NOT_ALWAYS, 0);
                    inputMgr.showSoftInput(v, InputMethodManager.SHOW_IMPLICIT);
                } else {
                    InputMethodManager inputMgr = (InputMethodManager) getSystemService(
                            Context.INPUT_METHOD_SERVICE);
                    inputMgr.toggleSoftInput(InputMethodManager.HIDE_IMPLICIT_ONLY, 0);
                    inputMgr.showSoftInput(v, InputMethodManager.SHOW_IMPLICIT | InputMethodManager.SHOW_FORCED);
                }
            }
        });
        popup.setSizeForSoftKeyboard();
        // `Util.color_img` is static, so each popup opening installs a new listener on it that
        // replaces the previous one.
        Util.color_img.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                final int action = event.getAction();
                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                        downx = event.getX();
                        downy = event.getY();
                        break;
                    // A tap without movement only records coordinates and redraws; it does not
                    // change the colour.
                    case MotionEvent.ACTION_UP:
                        upx = event.getX();
                        upy = event.getY();
                        Util.color_img.invalidate();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // Clamping keeps off-image drags on the edge pixel; with a 300x200 map, a
                        // touch at (-5,250) samples (0,199).
                        int x1 = Math.max(0, Math.min((int) event.getX(), colorbits.getWidth() - 1));
                        int y1 = Math.max(0, Math.min((int) event.getY(), colorbits.getHeight() - 1));
                        // The touch point is used as a pixel coordinate into `colorbits`, kept
                        // inside that bitmap's bounds when dragging off the image.
                        int pixel = colorbits.getPixel(x1, y1);
                        // The sampled colour is kept on the activity so that `addText` uses it for
                        // the next new text as well.
                        red = Color.red(pixel);
                        blue = Color.blue(pixel);
                        green = Color.green(pixel);
                        emojiconEditText.setTextColor(Color.rgb(red, green, blue));
                        if (Utils.textMode && selectview != null) {
                            tview.SetTextColor(Color.rgb(red, green, blue));
                        }
                        break;
                    default:
                        break;
                }
                return true;
            }
        });
        popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Dismissing the emoji popup restores the button's font icon.
                changeEmojiKeyboardIcon(emojiButton, R.drawable.font);
            }
        });
        popup.setOnSoftKeyboardOpenCloseListener(new EmojiconsPopup.OnSoftKeyboardOpenCloseListener() {
            @Override
            public void onKeyboardOpen(int keyBoardHeight) {
            }

            @Override
            public void onKeyboardClose() {
                // Closing the soft keyboard also closes the emoji popup.
                if (popup.isShowing())
                    popup.dismiss();
            }
        });
        popup.setOnEmojiconClickedListener(new EmojiconGridView.OnEmojiconClickedListener() {
            @Override
            public void onEmojiconClicked(Emojicon emojicon) {
                if (emojiconEditText == null || emojicon == null) {
                    return;
                }
                // Replaces the current selection with the emoji, in either selection direction, or
                // inserts it at the cursor when start equals end. A negative start means there is
                // no cursor, so the emoji is appended.
                int start = emojiconEditText.getSelectionStart();
                int end = emojiconEditText.getSelectionEnd();
                if (start < 0) {
                    emojiconEditText.append(emojicon.getEmoji());
                } else {
                    emojiconEditText.getText().replace(Math.min(start, end), Math.max(start, end),
                            emojicon.getEmoji(), 0, emojicon.getEmoji().length());
                }
            }
        });

// Setting a listener to be called when a font is clicked
        popup.setOnFontClickedListener(new EmojiconGridView.OnFontClickedListener() {
            @Override
            public void onFontClicked(String font) {

                // `fontPicked` stays true after this, so every later new text uses this font
                // through `Utils.tf11` instead of the frame's font.
                Utils.fontPicked = true;
                Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/" + font);
                FreamEditor.this.tf1 = Utils.tf11 = tf;
                emojiconEditText.setTypeface(tf1);
                if (Utils.textMode && selectview != null) {
                    tview.setTypeface(tf1);
                }
            }
        });


        popup.setonclick(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                Toast.makeText(FreamEditor.this, "hii", Toast.LENGTH_SHORT).show();
            }
        });
// Sends a delete key event when the popup's backspace is pressed
        popup.setOnEmojiconBackspaceClickedListener(new EmojiconsPopup.OnEmojiconBackspaceClickedListener() {

            @Override
            public void onEmojiconBackspaceClicked(View v) {
                // Action 0 is ACTION_DOWN, so the edit text treats this as one press of the delete
                // key; no matching up event is sent.
                KeyEvent event = new KeyEvent(0, 0, 0, KeyEvent.KEYCODE_DEL, 0, 0, 0, 0, KeyEvent.KEYCODE_ENDCALL);
                emojiconEditText.dispatchKeyEvent(event);
            }
        });
// Setting the click event of our custom button
        emojiButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                // Shows the emoji grid. When the keyboard is open, the popup appears at once;
                // otherwise focus and the keyboard are requested and the popup waits for the
                // keyboard to show.
                Util.gridview.setVisibility(View.VISIBLE);
                if (!popup.isShowing()) {
// If keyboard is visible, simply show the EmojiconsPopup
                    if (popup.isKeyBoardOpen()) {
                        popup.showAtBottom();
                        changeEmojiKeyboardIcon(emojiButton, R.drawable.keyboard);
                    } else {
                        emojiconEditText.setFocusableInTouchMode(true);
                        emojiconEditText.requestFocus();
                        popup.showAtBottomPending();
                        final InputMethodManager inputMethodManager = (InputMethodManager)
                                getSystemService(Context.INPUT_METHOD_SERVICE);
                        inputMethodManager.showSoftInput(emojiconEditText,
                                InputMethodManager.SHOW_IMPLICIT);
                        changeEmojiKeyboardIcon(emojiButton, R.drawable.keyboard);
                    }
                } else {
                    popup.dismiss();
                }
            }
        });
        color_btn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // Hiding the grid leaves the colour map as the popup content. Only the branch
                // without an open keyboard sets `Util.color_img` visible.
                Util.gridview.setVisibility(View.GONE);
                if (popup.isKeyBoardOpen()) {
                    popup.showAtBottom();
                    changeEmojiKeyboardIcon(emojiButton, R.drawable.keyboard);
                } else {
                    Util.color_img.setVisibility(View.VISIBLE);
                    emojiconEditText.setFocusableInTouchMode(true);
                    emojiconEditText.requestFocus();
                    popup.showAtBottomPending();
                    final InputMethodManager inputMethodManager = (InputMethodManager)
                            getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputMethodManager.showSoftInput(emojiconEditText,
                            InputMethodManager.SHOW_IMPLICIT);
                    changeEmojiKeyboardIcon(emojiButton, R.drawable.keyboard);
                }
            }
        });
        submitButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both popups close. A new text view is created only in text mode with no
                // selection, because edits to a selected view were already applied as the user
                // typed.
                popupEditText.dismiss();
                popup.dismiss();
                if (Utils.textMode && selectview == null) {
                    addTextManagerView(screenPixelWidth, screenPixelHeight);
                    addText();
                }
            }

            public int dpToPx(int dp) {
                DisplayMetrics displayMetrics = FreamEditor.this.getResources().getDisplayMetrics();
                // Converts with the horizontal dpi over 160 rather than the density used by the
                // activity's `dpToPx`; with an xdpi of 320, 28 dp gives 56 px.
                return Math.round(dp * (displayMetrics.xdpi / DisplayMetrics.DENSITY_DEFAULT));
            }
        });
    }

    private void changeEmojiKeyboardIcon(ImageView iconToBeChanged, int drawableResourceId) {
        iconToBeChanged.setImageResource(drawableResourceId);

    }


}
