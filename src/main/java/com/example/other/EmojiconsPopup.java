/*
 * Builds a popup panel from the emojicons layout and publishes its colour image and emoji/font
 * panel in Util's static fields. It wires the emoji grid, a list of the file names under
 * assets/fonts, the backspace and the extra button to listeners that are set afterwards.
 * setSizeForSoftKeyboard must be called to start a layout watcher on the root view; the watcher
 * sizes the popup to the keyboard's height and tracks whether the keyboard is open.
 * showAtBottomPending relies on that watcher: while the keyboard is closed it only sets a flag,
 * which the watcher acts on when the keyboard next opens.
 */
package com.example.other;

import android.content.Context;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;

import java.io.IOException;

import photo.pix.garden.photo.fream.R;

/**
 * The panel that takes the soft keyboard's place: emojis, the fonts under assets/fonts, the
 * colour map and a backspace.
 */
public class EmojiconsPopup extends PopupWindow {

	public interface OnSoftKeyboardOpenCloseListener {
		void onKeyboardOpen(int keyBoardHeight);

		void onKeyboardClose();
	}

	public interface OnEmojiconBackspaceClickedListener {
		void onEmojiconBackspaceClicked(View v);
	}

	// A visible frame this much shorter than the root means the keyboard is open.
	private static final int KEYBOARD_MIN_HEIGHT = 100;

	private final View rootView;
	private final EmojiconGridView emojiconGridView;
	private final View extraButton;
	private String[] fonts;
	/**
	 * Only the layout watcher updates this, so it stays false until setSizeForSoftKeyboard has
	 * been called and a layout pass has run.
	 */
	private boolean isOpened = false;
	/**
	 * Set by showAtBottomPending and cleared once the watcher has shown the panel.
	 */
	private boolean pendingOpen = false;
	private OnSoftKeyboardOpenCloseListener onSoftKeyboardOpenCloseListener;
	private EmojiconGridView.OnFontClickedListener onFontClickedListener;
	private OnEmojiconBackspaceClickedListener onEmojiconBackspaceClickedListener;

	public EmojiconsPopup(View rootView, Context mContext) {
		super(mContext);
		this.rootView = rootView;
		View view = LayoutInflater.from(mContext).inflate(R.layout.emojicons, null);
		setContentView(view);
		Util.color_img = (ImageView) view.findViewById(R.id.color_img);
		Util.gridview = view.findViewById(R.id.emoji_font_panel);
		emojiconGridView = (EmojiconGridView) view.findViewById(R.id.emoji_grid);
		extraButton = view.findViewById(R.id.emojis_extra);

		// If the asset folder cannot be listed, the font list is simply empty and construction
		// goes on.
		try {
			fonts = mContext.getAssets().list("fonts");
		} catch (IOException e) {
			fonts = new String[0];
		}
		ListView fontList = (ListView) view.findViewById(R.id.font_list);
		fontList.setAdapter(new ArrayAdapter<String>(mContext, android.R.layout.simple_list_item_1, fonts));
		fontList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
				if (onFontClickedListener != null) {
					// The list adapter holds this same array, so the position indexes it directly;
					// the listener gets the bare file name, without the fonts/ folder in front.
					onFontClickedListener.onFontClicked(fonts[position]);
				}
			}
		});

		view.findViewById(R.id.emojis_backspace).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (onEmojiconBackspaceClickedListener != null) {
					onEmojiconBackspaceClickedListener.onEmojiconBackspaceClicked(v);
				}
			}
		});
	}

	/**
	 * Watches the root's layout for the soft keyboard: the panel takes the keyboard's height and
	 * a pending show happens once it opens.
	 */
	public void setSizeForSoftKeyboard() {
		rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				Rect r = new Rect();
				rootView.getWindowVisibleDisplayFrame(r);
				// Example: a root 1920 px high with a visible frame of 1100 px gives 820 px, above
				// the 100 px threshold, so the panel becomes full width and 820 px high.
				int keyBoardHeight = rootView.getRootView().getHeight() - r.height();
				if (keyBoardHeight > KEYBOARD_MIN_HEIGHT) {
					setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
					setHeight(keyBoardHeight);
					// The open and close callbacks fire only when the state changes, not on every
					// layout pass while the keyboard stays open or closed.
					if (!isOpened && onSoftKeyboardOpenCloseListener != null) {
						onSoftKeyboardOpenCloseListener.onKeyboardOpen(keyBoardHeight);
					}
					isOpened = true;
					if (pendingOpen) {
						showAtBottom();
						pendingOpen = false;
					}
				} else {
					if (isOpened && onSoftKeyboardOpenCloseListener != null) {
						onSoftKeyboardOpenCloseListener.onKeyboardClose();
					}
					isOpened = false;
				}
			}
		});
	}

	public boolean isKeyBoardOpen() {
		return isOpened;
	}

	public void showAtBottom() {
		// Anchored at the bottom of the root view's window with no offset; the height is whatever
		// the watcher last set.
		showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
	}

	/**
	 * Shows the panel now when the keyboard is open, else as soon as it opens.
	 */
	public void showAtBottomPending() {
		if (isKeyBoardOpen()) {
			showAtBottom();
		} else {
			pendingOpen = true;
		}
	}

	public void setOnSoftKeyboardOpenCloseListener(OnSoftKeyboardOpenCloseListener listener) {
		this.onSoftKeyboardOpenCloseListener = listener;
	}

	public void setOnEmojiconClickedListener(EmojiconGridView.OnEmojiconClickedListener listener) {
		emojiconGridView.onEmojiconClickedListener = listener;
	}

	public void setOnFontClickedListener(EmojiconGridView.OnFontClickedListener listener) {
		this.onFontClickedListener = listener;
	}

	public void setOnEmojiconBackspaceClickedListener(OnEmojiconBackspaceClickedListener listener) {
		this.onEmojiconBackspaceClickedListener = listener;
	}

	public void setonclick(View.OnClickListener listener) {
		extraButton.setOnClickListener(listener);
	}
}
