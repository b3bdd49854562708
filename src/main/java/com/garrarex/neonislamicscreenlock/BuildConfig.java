package com.garrarex.neonislamicscreenlock;

public final class BuildConfig {
  public final static boolean DEBUG = false;
}
