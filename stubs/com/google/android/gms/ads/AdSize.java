// Stand-in for AdMob's AdSize: the real SDK is not served here. Sizes are in dp.
package com.google.android.gms.ads;

public class AdSize {
	public static final AdSize BANNER = new AdSize("BANNER", 320, 50);

	private final String name;
	final int width;
	final int height;

	private AdSize(String name, int width, int height) {
		this.name = name;
		this.width = width;
		this.height = height;
	}

	@Override
	public String toString() {
		return name;
	}
}
