package com.quabetra.popupmaps;

public final class R$color {
    public static final int ics_blue=0x7f060000;
}
