package com.example.other;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * The text popup's field, which emojis are typed into.
 */
public class EmojiconEditText extends EditText {

	/**
	 * The only constructor takes attributes, so this field is made by inflating a layout.
	 */
	public EmojiconEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
