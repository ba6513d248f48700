package com.quabetra.popupmaps;

public final class R$string {
  public static final int admob_id=0x7f04000b;
  public static final int app_name=0x7f040002;
  public static final int blank=0x7f040003;
  public static final int close=0x7f040008;
  public static final int corner=0x7f040009;
  public static final int ga_sampleFrequency=0x7f040001;
  public static final int ga_trackingId=0x7f040000;
  public static final int helpactivity_copyright=0x7f040005;
  public static final int hide=0x7f040007;
  public static final int maximize=0x7f04000a;
  public static final int toolbar_url_hint=0x7f04000c;
  public static final int welcomeactivity_trademark=0x7f040004;
  public static final int window_icon=0x7f040006;
}
