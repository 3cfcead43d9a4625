// Stand-in for GMS measurement's zzag (the measurement client; zz names change with each release, and
// play-services-measurement is not on Maven Central): the calls MeasurementListenerAdapter forwards,
// with no service behind them, so each answers with an empty value.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

import com.google.android.gms.measurement.internal.zzha;
import com.google.android.gms.measurement.internal.zzhb;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public class zzag {
    public List<Bundle> zzb(String param0, String param1) {
        return Collections.emptyList();
    }

    public Map<String, Object> zza(String param0, String param1, boolean param2) {
        return Collections.emptyMap();
    }

    public void zza(zzhb param0) {
    }

    public void zza(String param0, String param1, Bundle param2) {
    }

    public void zza(String param0, String param1, Bundle param2, long param3) {
    }

    public void zzb(String param0, String param1, Bundle param2) {
    }

    public int zzd(String param0) {
        return 0;
    }

    public void zza(Bundle param0) {
    }

    public void zzb(String param0) {
    }

    public void zzc(String param0) {
    }

    public long zze() {
        return 0;
    }

    public void zza(zzha param0) {
    }

    public void zzb(zzha param0) {
    }

    public String zzf() {
        return null;
    }

    public String zzg() {
        return null;
    }

    public String zzd() {
        return null;
    }

    public String zzc() {
        return null;
    }

    public void zza(String param0, String param1, Object param2) {
    }

    public void zza(boolean param0) {
    }

    public Object zza(int param0) {
        return null;
    }
}
