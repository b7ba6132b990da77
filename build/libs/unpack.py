#!/usr/bin/env python3
"""Unpacks the AARs that Maven copied, for a build without the Android Gradle plugin.

usage: unpack.py AAR_DIR OUT_DIR CLASSES_JAR
Each AAR's res/ and manifest go to OUT_DIR/<artifact-version>/; the classes.jar and libs/*.jar of
all of them are merged into CLASSES_JAR. Then the res/values files get the two rewrites that
Debian's aapt (aapt1) needs:
  1) AAPT2-only <id name="x"/> becomes <item type="id" name="x"/>;
  2) an attr with enum or flag values may be defined once across all libraries: a later full
     definition becomes a bare reference inside declare-styleable, or is dropped at top level.
androidx folders are rewritten first, so that their definitions are the ones kept.
"""
import glob, io, os, re, shutil, sys, zipfile

aar_dir, out_dir, classes_jar = sys.argv[1:4]
shutil.rmtree(out_dir, ignore_errors=True)
os.makedirs(out_dir)

names = sorted(f[:-4] for f in os.listdir(aar_dir) if f.endswith('.aar'))
seen_entries = set()
with zipfile.ZipFile(classes_jar, 'w', zipfile.ZIP_DEFLATED) as merged:
    for name in names:
        target = os.path.join(out_dir, name)
        with zipfile.ZipFile(os.path.join(aar_dir, name + '.aar')) as aar:
            aar.extractall(target)
        jars = [os.path.join(target, 'classes.jar')] + sorted(glob.glob(os.path.join(target, 'libs', '*.jar')))
        for jar in jars:
            if not os.path.exists(jar):
                continue
            with zipfile.ZipFile(jar) as z:
                for entry in z.infolist():
                    if entry.is_dir() or entry.filename in seen_entries or entry.filename.startswith('META-INF/'):
                        continue
                    seen_entries.add(entry.filename)
                    merged.writestr(entry, z.read(entry))

pattern = re.compile(r'^( *)<attr (?:format="[^"]*" )?name="([A-Za-z0-9_.:]+)"(?: format="[^"]*")?>[ \t]*\n'
                     r'(?:.*\n)*?\1</attr>[ \t]*\n', re.M)
seen_attrs = set()

def androidx_first(name):
    manifest = os.path.join(out_dir, name, 'AndroidManifest.xml')
    text = open(manifest, encoding='utf-8').read() if os.path.exists(manifest) else ''
    return (0 if 'package="androidx.' in text else 1, name)


for name in sorted(names, key=androidx_first):
    for values in sorted(glob.glob(os.path.join(out_dir, name, 'res', 'values*', '*.xml'))):
        text = open(values, encoding='utf-8').read()
        new = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)

        def reduce(match):
            indent, attr = match.group(1), match.group(2)
            if attr.startswith('android:'):
                return match.group(0)
            if attr in seen_attrs:
                return '' if len(indent) <= 4 else f'{indent}<attr name="{attr}"/>\n'
            seen_attrs.add(attr)
            return match.group(0)

        new = pattern.sub(reduce, new)
        if new != text:
            open(values, 'w', encoding='utf-8').write(new)
print(f'unpacked {len(names)} AARs into {out_dir}')
