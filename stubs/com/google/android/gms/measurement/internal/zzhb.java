// Stand-in for GMS measurement's zzhb (an event interceptor; zz names change with each release, and
// play-services-measurement is not on Maven Central): only passed through.
package com.google.android.gms.measurement.internal;

public interface zzhb {
}
