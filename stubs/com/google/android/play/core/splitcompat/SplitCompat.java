// Stand-in for Play Core's SplitCompat (a_3 is a decompiler's name for its helper; Play Core is not on
// Maven Central): the helper whose clean-up pass SplitCompatRunnable runs.
package com.google.android.play.core.splitcompat;

public class SplitCompat {
    public final a a_3 = new a();
}
