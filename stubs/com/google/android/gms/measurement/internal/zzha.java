// Stand-in for GMS measurement's zzha (an event listener; zz names change with each release, and
// play-services-measurement is not on Maven Central): only passed through.
package com.google.android.gms.measurement.internal;

public interface zzha {
}
