/*
 * Adapts a zzag to the zzia interface: each method forwards its arguments unchanged to one zzag
 * method and returns that method's result, with no state beyond the delegate.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.zzag;
import com.google.android.gms.measurement.internal.zzha;
import com.google.android.gms.measurement.internal.zzhb;
import com.google.android.gms.measurement.internal.zzia;

import java.util.List;
import java.util.Map;

public final class MeasurementListenerAdapter implements zzia {
  public final zzag delegate;

  public MeasurementListenerAdapter(zzag delegate) {
    this.delegate = delegate;
  }

  @Override
  public final List<Bundle> zza(String param0, String param1) {
    // Some calls map to a differently named delegate method, as here, where zza with two strings
    // calls zzb; keep each pairing as written when editing, since overloads are told apart only by
    // name and parameter types.
    return delegate.zzb(param0, param1);
  }

  @Override
  public final Map<String, Object> zza(String param0, String param1, boolean param2) {
    return delegate.zza(param0, param1, param2);
  }

  @Override
  public final void zza(zzhb param0) {
    delegate.zza(param0);
  }

  @Override
  public final void zza(String param0, String param1, Bundle param2) {
    delegate.zza(param0, param1, param2);
  }

  @Override
  public final void zza(String param0, String param1, Bundle param2, long param3) {
    delegate.zza(param0, param1, param2, param3);
  }

  @Override
  public final void zzb(String param0, String param1, Bundle param2) {
    delegate.zzb(param0, param1, param2);
  }

  @Override
  public final int zzc(String param0) {
    // Also crossed over: zzc(String) returns the delegate's zzd(String), and the two single-String
    // void methods call zzb and zzc.
    return delegate.zzd(param0);
  }

  @Override
  public final void zza(Bundle param0) {
    delegate.zza(param0);
  }

  @Override
  public final void zza(String param0) {
    delegate.zzb(param0);
  }

  @Override
  public final void zzb(String param0) {
    delegate.zzc(param0);
  }

  @Override
  public final long zze() {
    return delegate.zze();
  }

  @Override
  public final void zza(zzha param0) {
    delegate.zza(param0);
  }

  @Override
  public final void zzb(zzha param0) {
    delegate.zzb(param0);
  }

  @Override
  public final String zza() {
    // The four no-argument String getters map zza, zzb, zzc and zzd to zzf, zzg, zzd and zzc in
    // that order, so zzc and zzd are swapped rather than matched by name.
    return delegate.zzf();
  }

  @Override
  public final String zzb() {
    return delegate.zzg();
  }

  @Override
  public final String zzc() {
    return delegate.zzd();
  }

  @Override
  public final String zzd() {
    return delegate.zzc();
  }

  @Override
  public final void zza(String param0, String param1, Object param2) {
    delegate.zza(param0, param1, param2);
  }

  @Override
  public final void zza(boolean param0) {
    delegate.zza(param0);
  }

  @Override
  public final Object zza(int param0) {
    return delegate.zza(param0);
  }
}
