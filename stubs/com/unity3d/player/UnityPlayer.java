package com.unity3d.player;

import android.app.Activity;

/**
 * Stand-in for Unity's player class (the host engine, not rebuilt): only the Activity the game
 * is running in.
 */
public class UnityPlayer {
    public static Activity currentActivity;
}
