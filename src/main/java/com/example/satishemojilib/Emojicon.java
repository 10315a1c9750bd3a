package com.example.satishemojilib;

/**
 * One emoji, as the text that goes into a field.
 */
public class Emojicon {

	private final String emoji;

	/**
	 * The string is stored as given, and nothing checks its content.
	 */
	public Emojicon(String emoji) {
		this.emoji = emoji;
	}

	public String getEmoji() {
		return emoji;
	}
}
