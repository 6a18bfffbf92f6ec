package com.gd.platform.activity;

/**
 * Plain stand-in (not rebuilt) for the GD platform plugin's single Google Play purchase page:
 * billing answers as on the pay page.
 */
public class GdSingleGooglePlayActivity extends GdPayActivity {
}
