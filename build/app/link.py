#!/usr/bin/env python3
"""Links the app's resources with the libraries' ones through Debian's aapt.

usage: link.py ROOT AAR_DIR FRAMEWORK_RES GEN_DIR OUT_DIR
Writes R.java for the app and for each library package with resources into GEN_DIR, the resource
APK into OUT_DIR/resources.ap_, and com/android/tools/test_config.properties into
OUT_DIR/classes, where Robolectric finds the manifest, the APK and the assets.
"""
import glob, os, re, subprocess, sys

root, aar_dir, framework, gen_dir, out_dir = sys.argv[1:6]
manifest = os.path.join(root, 'src', 'main', 'AndroidManifest.xml')
res = os.path.join(root, 'src', 'main', 'res')
assets = os.path.join(root, 'src', 'main', 'assets')
apk = os.path.join(out_dir, 'resources.ap_')
os.makedirs(gen_dir, exist_ok=True)

libraries, packages = [], []
for lib in sorted(glob.glob(os.path.join(aar_dir, '*'))):
    lib_res = os.path.join(lib, 'res')
    if not os.path.isdir(lib_res) or not os.listdir(lib_res):
        continue
    text = open(os.path.join(lib, 'AndroidManifest.xml'), encoding='utf-8').read()
    package = re.search(r'package="([^"]+)"', text).group(1)
    libraries.append(lib_res)
    if package not in packages:
        packages.append(package)

command = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-M', manifest, '-I', framework,
           '-J', gen_dir, '-F', apk, '-S', res]
for lib_res in libraries:
    command += ['-S', lib_res]
if os.path.isdir(assets):
    command += ['-A', assets]
command += ['--extra-packages', ':'.join(packages)]
result = subprocess.run(command, capture_output=True, text=True)
errors = [l for l in result.stderr.splitlines() if 'iCCP' not in l and l.strip()]
if errors:
    print('\n'.join(errors), file=sys.stderr)
if result.returncode != 0:
    sys.exit(result.returncode)

# The project keeps its own copy of the Manifest class that aapt writes for the permission.
own_manifest = os.path.join(gen_dir, 'com', 'teldera', 'FengRuiNong', 'Manifest.java')
if os.path.exists(own_manifest):
    os.remove(own_manifest)

tools = os.path.join(out_dir, 'classes', 'com', 'android', 'tools')
os.makedirs(tools, exist_ok=True)
with open(os.path.join(tools, 'test_config.properties'), 'w') as f:
    f.write(f'android_merged_manifest={manifest}\n')
    f.write(f'android_resource_apk={apk}\n')
    f.write(f'android_merged_assets={assets}\n')
    f.write('android_custom_package=com.teldera.FengRuiNong\n')
print(f'linked the app resources with {len(libraries)} libraries')
