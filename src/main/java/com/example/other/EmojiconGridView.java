/*
 * Shows a fixed set of twelve emoji strings in a grid through a plain ArrayAdapter, and turns a
 * tap into an Emojicon for the listener, which EmojiconsPopup installs by setting the
 * package-visible field directly.
 */
package com.example.other;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;

import com.example.satishemojilib.Emojicon;

/**
 * A grid of common emojis; a tap hands the emoji to its listener.
 */
public class EmojiconGridView extends GridView {

	public interface OnEmojiconClickedListener {
		void onEmojiconClicked(Emojicon emojicon);
	}

	public interface OnFontClickedListener {
		void onFontClicked(String fontFileName);
	}

	private static final String[] EMOJIS = {"😀", "😂", "😍", "😎", "😢", "😡", "👍", "👏", "🙏", "❤", "🎉", "🌹"};

	/**
	 * While this is null, taps on the grid are dropped; the adapter holds the same EMOJIS array,
	 * so a tap's position indexes it directly.
	 */
	OnEmojiconClickedListener onEmojiconClickedListener;

	public EmojiconGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setAdapter(new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, EMOJIS));
		setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				if (onEmojiconClickedListener != null) {
					onEmojiconClickedListener.onEmojiconClicked(new Emojicon(EMOJIS[position]));
				}
			}
		});
	}
}
