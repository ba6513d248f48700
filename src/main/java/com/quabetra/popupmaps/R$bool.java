package com.quabetra.popupmaps;

public final class R$bool {
  public static final int ga_autoActivityTracking=0x7f050000;
  public static final int ga_reportUncaughtExceptions=0x7f050001;
}
