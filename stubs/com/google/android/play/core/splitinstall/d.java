// Stand-in for Play Core's splitinstall "d" (shrunk name; Play Core is not on Maven Central): what a
// pending install is told: a() it is done, b() it may start, a(int) it failed with that error code.
package com.google.android.play.core.splitinstall;

public interface d {
    void a();

    void b();

    void a(int errorCode);
}
