package com.quabetra.popupmaps;

public final class R {
}
