package com.quabetra.popupmaps;

public final class R$style {
  public static final int Theme_D1NoTitleDim=0x7f070000;
}
