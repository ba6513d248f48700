package com.quabetra.popupmaps;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
