// Stand-in for GMS measurement's zzia (the measurement API that MeasurementListenerAdapter offers;
// zz names change with each release, and play-services-measurement is not on Maven Central).
package com.google.android.gms.measurement.internal;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

public interface zzia {
    List<Bundle> zza(String param0, String param1);

    Map<String, Object> zza(String param0, String param1, boolean param2);

    void zza(zzhb param0);

    void zza(String param0, String param1, Bundle param2);

    void zza(String param0, String param1, Bundle param2, long param3);

    void zzb(String param0, String param1, Bundle param2);

    int zzc(String param0);

    void zza(Bundle param0);

    void zza(String param0);

    void zzb(String param0);

    long zze();

    void zza(zzha param0);

    void zzb(zzha param0);

    String zza();

    String zzb();

    String zzc();

    String zzd();

    void zza(String param0, String param1, Object param2);

    void zza(boolean param0);

    Object zza(int param0);
}
