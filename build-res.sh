#!/bin/sh
# Extracts the AARs' classes, links the app's and the AARs' resources with aapt2 and writes the R classes.
set -e
T=target
FW=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/classes $T/test-classes $T/aar $T/res-flat $T/generated-sources/r
pk=""; R=""
for f in $T/aar-files/*.aar $T/aar-test-files/*.aar; do
  [ -f "$f" ] || continue
  n=$(basename $f .aar); d=$T/aar/$n; mkdir -p $d
  (cd $d && unzip -qo ../../../$f classes.jar AndroidManifest.xml 'res/*' 2>/dev/null || true)
  case "$f" in *aar-test-files*) out=$T/test-classes ;; *) out=$T/classes ;; esac
  [ -f $d/classes.jar ] && (cd $out && unzip -qo ../../$d/classes.jar -x 'META-INF/*')
  if [ -d $d/res ] && [ -n "$(ls $d/res)" ]; then
    aapt2 compile --dir $d/res -o $T/res-flat/$n.zip
    R="$R -R $T/res-flat/$n.zip"
    pk="$pk:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1)"
  fi
done
aapt2 compile --dir src/main/res -o $T/res-flat/app.zip
A=""; [ -d src/main/assets ] && A="-A src/main/assets"
aapt2 link -o $T/app.ap_ -I $FW --manifest src/main/AndroidManifest.xml $A \
  $R $T/res-flat/app.zip --auto-add-overlay --java $T/generated-sources/r --extra-packages "com.solvavel.crop$pk"
