package com.renrano.liedetectorprank;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
