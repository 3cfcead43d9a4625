// Stand-in for Play Core's SplitCompat (its helper field a, a shrunk name; Play Core is not on Maven
// Central): the helper whose clean-up pass SplitCompatRunnable runs.
package com.google.android.play.core.splitcompat;

public class SplitCompat {
    public final a a = new a();
}
