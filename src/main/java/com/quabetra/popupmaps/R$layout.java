package com.quabetra.popupmaps;

public final class R$layout {
    public static final int aboutactivity=0x7f030000;
    public static final int helpactivity=0x7f030001;
    public static final int welcomeactivity=0x7f030002;
    public static final int window=0x7f030003;
    public static final int window_dropdown=0x7f030004;
    public static final int window_toolbar=0x7f030005;
}
