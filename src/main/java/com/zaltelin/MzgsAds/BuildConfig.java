package com.zaltelin.MzgsAds;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
