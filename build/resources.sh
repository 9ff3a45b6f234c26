#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aars (classes into the class path, resources to
# aapt), makes R and the resource package with Debian's aapt, and tells Robolectric where they are.
set -euo pipefail
cd "$(dirname "$0")/.."
t=target
mkdir -p $t/aar $t/classes $t/test-classes $t/generated-sources/r $t/classes/com/android/tools
res=(-S src/main/res)
pkgs=()
for aar in $t/aars/*.aar; do
    name=$(basename "$aar" .aar)
    dir=$t/aar/$name
    if [ ! -d "$dir" ]; then
        mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
    fi
    # androidx.test's monitor comes with Robolectric: test class path only
    case $name in monitor-*|espresso-*) out=$t/test-classes ;; *) out=$t/classes ;; esac
    [ -f "$dir/classes.jar" ] && unzip -qn "$dir/classes.jar" -d $out -x 'META-INF/*' 2>/dev/null || true
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] && [ $out = $t/classes ]; then
        res+=(-S "$dir/res")
        pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    fi
done
gen=$t/aapt-gen
rm -rf $gen && mkdir -p $gen
aapt package -f -m -M src/main/AndroidManifest.xml "${res[@]}" -A src/main/assets --auto-add-overlay \
    --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
    -I /usr/share/android-framework-res/framework-res.apk -J $gen -F $t/resources.ap_
# Manifest.java is in the first commit: take only the R files
rm -rf $t/generated-sources/r && mkdir -p $t/generated-sources/r
(cd $gen && find . -name R.java -exec cp --parents {} ../generated-sources/r \;)
cat > $t/classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_resource_apk=$PWD/$t/resources.ap_
android_custom_package=cn.calnovo.yy
PROPS
