#!/usr/bin/env python3
"""Build steps Maven cannot do by itself, run from pom.xml: build.py BUILD_DIR STEP
  deps    unzip each AAR's classes.jar (and libs/*.jar) to BUILD_DIR/aar-classes, the class path's base
  sources copy src/main/java and stubs/*/src/main/java less build/excluded-sources.txt to BUILD_DIR/src
  res     aapt: R classes for com.solnovan, its R packages and the AARs; the resource APK and
          Robolectric's test_config.properties
"""
import glob, os, re, shutil, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
B = os.path.abspath(sys.argv[1])
FW = '/usr/share/android-framework-res/framework-res.apk'
APP_R_PACKAGES = ['com.solnovan.base', 'com.solnovan.comments', 'com.solnovan.commons', 'com.solnovan.data',
                  'com.solnovan.image', 'com.solnovan.native_auth', 'com.solnovan.posteditor',
                  'com.solnovan.product_detail', 'com.solnovan.retailer_detail', 'com.solnovan.settings',
                  'com.solnovan.shares', 'com.solnovan.ui.fragment.customizepost']


def aars():
    """Unzips each AAR that Maven copied to BUILD_DIR/aar-files into BUILD_DIR/aars/<name>."""
    for aar in glob.glob(os.path.join(B, 'aar-files', '*.aar')):
        dest = os.path.join(B, 'aars', os.path.basename(aar)[:-4])
        if not os.path.isdir(dest):
            with zipfile.ZipFile(aar) as z:
                z.extractall(dest, [n for n in z.namelist() if n in ('classes.jar', 'R.txt', 'AndroidManifest.xml')
                                    or n.startswith(('res/', 'libs/'))])
    return sorted(d for d in glob.glob(os.path.join(B, 'aars', '*')) if os.path.isdir(d))


def deps():
    out = os.path.join(B, 'aar-classes')
    os.makedirs(out, exist_ok=True)
    stamp = os.path.join(B, 'aars.stamp')
    if os.path.exists(stamp):
        return
    for d in aars():
        for jar in [os.path.join(d, 'classes.jar')] + glob.glob(os.path.join(d, 'libs', '*.jar')):
            if os.path.exists(jar):
                with zipfile.ZipFile(jar) as z:
                    z.extractall(out, [n for n in z.namelist() if not n.endswith('module-info.class')])
    open(stamp, 'w').close()


def sources():
    listed = os.environ.get('EXCLUDED_SOURCES') or os.path.join(ROOT, 'build', 'excluded-sources.txt')
    excluded = {l.strip() for l in open(listed) if l.strip() and not l.startswith('#')} if os.path.exists(listed) else set()
    # the output folder starts from the libraries' classes alone, so that no class of a file left out stays
    shutil.rmtree(os.path.join(B, 'classes'), ignore_errors=True)
    shutil.copytree(os.path.join(B, 'aar-classes'), os.path.join(B, 'classes'))
    out = os.path.join(B, 'src')
    shutil.rmtree(out, ignore_errors=True)
    # the app's sources and the stand-ins' (stubs/*/src/main/java)
    for src in [os.path.join(ROOT, 'src', 'main', 'java')] + sorted(glob.glob(os.path.join(ROOT, 'stubs', '*', 'src', 'main', 'java'))):
        for base, _, files in os.walk(src):
            for f in files:
                path = os.path.join(base, f)
                if os.path.relpath(path, ROOT) not in excluded:
                    dest = os.path.join(out, os.path.relpath(path, src))
                    os.makedirs(os.path.dirname(dest), exist_ok=True)
                    shutil.copy2(path, dest)


# Attributes and folders that Debian's framework-res.apk (API 29) does not know are left out of the
# libraries' resources; an index into a styleable keeps its name through a placeholder attribute.
NEWER_FOLDER = re.compile(r'-v(3\d|[4-9]\d)\b')


def framework_attrs():
    out = subprocess.run(['aapt', 'dump', 'resources', FW], capture_output=True, text=True).stdout
    return set(re.findall(r'android:attr/(\w+):', out))


def library_res(known):
    """Copies each AAR's res/ into BUILD_DIR/libres/<n>, fixed for API 29; returns (dirs, packages, aliases)."""
    dirs, packages, aliases, macros = [], [], {}, {}
    root = os.path.join(B, 'libres')
    shutil.rmtree(root, ignore_errors=True)
    for i, d in enumerate(aars()):
        manifest = os.path.join(d, 'AndroidManifest.xml')
        if not os.path.exists(manifest):
            continue
        package = re.search(r'package="([^"]+)"', open(manifest, encoding='utf-8').read()).group(1)
        if os.path.exists(os.path.join(d, 'R.txt')) and package not in packages:
            packages.append(package)
        res = os.path.join(d, 'res')
        if not os.path.isdir(res):
            continue
        dest = os.path.join(root, '%03d' % i)
        for folder in os.listdir(res):
            if NEWER_FOLDER.search(folder):
                continue
            for f in os.listdir(os.path.join(res, folder)):
                text = open(os.path.join(res, folder, f), 'rb').read()
                if f.endswith('.xml'):
                    s = text.decode('utf-8')
                    # forms newer than aapt 1: <id>, <macro>, a format on a framework attr
                    s = re.sub(r'<id name="(\w+)"\s*/>', r'<item name="\1" type="id"/>', s)
                    macros.update(re.findall(r'<macro name="(\w+)">([^<]*)</macro>', s))
                    s = re.sub(r'<macro name="\w+">[^<]*</macro>', '', s)
                    s = re.sub(r'<attr format="[^"]*" name="(android:\w+)"', r'<attr name="\1"', s)
                    s = re.sub(r'<dimen name="(\w+)">([\d.]+)%</dimen>', lambda m: '<item name="%s" type="dimen" format="float">%s</item>'
                               % (m.group(1), float(m.group(2)) / 100), s)
                    if folder.startswith('layout'):
                        s = s.replace('"@id/', '"@+id/')
                    for attr in set(re.findall(r'android:(\w+)', s)) - known:
                        s = re.sub(r'<attr name="android:%s"\s*/>' % attr,
                                   '<attr name="compat_android_%s"/>' % attr, s)
                        aliases[attr] = 'compat_android_' + attr
                        s = re.sub(r'<item name="android:%s">[^<]*</item>' % attr, '', s)
                        s = re.sub(r'\sandroid:%s="[^"]*"' % attr, '', s)
                    text = s.encode('utf-8')
                os.makedirs(os.path.join(dest, folder), exist_ok=True)
                open(os.path.join(dest, folder, f), 'wb').write(text)
        dirs.append(dest)
    for xml in glob.glob(os.path.join(root, '*', '*', '*.xml')):
        s = open(xml, encoding='utf-8').read()
        if '@macro/' in s:
            open(xml, 'w', encoding='utf-8').write(re.sub(r'@macro/(\w+)', lambda m: macros[m.group(1)], s))
    if aliases:
        os.makedirs(os.path.join(root, 'compat', 'values'), exist_ok=True)
        with open(os.path.join(root, 'compat', 'values', 'compat_attrs.xml'), 'w') as f:
            f.write('<resources>\n%s</resources>\n' % ''.join(
                '  <attr name="%s" format="string"/>\n' % a for a in sorted(aliases.values())))
        dirs.append(os.path.join(root, 'compat'))
    return dirs, packages, aliases


def res():
    known = framework_attrs()
    dirs, packages, aliases = library_res(known)
    gen = os.path.join(B, 'generated-sources', 'r')
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    apk = os.path.join(B, 'res', 'app.apk')
    os.makedirs(os.path.dirname(apk), exist_ok=True)
    manifest = os.path.join(ROOT, 'src', 'main', 'AndroidManifest.xml')
    base_apk = os.path.join(B, 'res', 'base.apk')
    cmd = ['aapt', 'package', '-f', '--auto-add-overlay', '-m', '-M', manifest, '-I', FW,
           '-F', base_apk, '-J', gen, '--extra-packages', ':'.join(APP_R_PACKAGES + packages)]
    features = sorted(glob.glob(os.path.join(ROOT, 'src', 'main', 'res-features', 'f8?')))
    # The layouts that carry a feature's literal ids are compiled into the base too, so that R names them;
    # mergeres.py then points those base entries at the feature's own copy.
    shared = os.path.join(B, 'res', 'feature-layouts')
    shutil.rmtree(shared, ignore_errors=True)
    for f in glob.glob(os.path.join(ROOT, 'src', 'main', 'res-features', 'f8?', 'res', 'layout', '*.xml')):
        os.makedirs(os.path.join(shared, 'layout'), exist_ok=True)
        shutil.copy(f, os.path.join(shared, 'layout'))
    for d in [os.environ.get('APP_RES', os.path.join(ROOT, 'src', 'main', 'res')), shared] + dirs:
        if os.path.isdir(d):
            cmd += ['-S', d]
    assets = os.path.join(ROOT, 'src', 'main', 'assets')
    if os.path.isdir(assets):
        cmd += ['-A', assets]
    if subprocess.run(cmd).returncode:
        sys.exit('aapt failed')
    # Feature packages: resources the code names by literal ids 0x80..0x87, each built as a shared library
    # against the base and merged into one resource table under its own package id.
    merge = ['python3', os.path.join(ROOT, 'tools', 'mergeres.py'), apk, base_apk]
    for f in features:
        out = os.path.join(B, 'res', os.path.basename(f) + '.apk')
        if subprocess.run(['aapt', 'package', '-f', '--shared-lib', '-M', os.path.join(f, 'AndroidManifest.xml'),
                           '-S', os.path.join(f, 'res'), '-I', FW, '-I', base_apk, '-F', out]).returncode:
            sys.exit('aapt failed for ' + f)
        merge.append('%s:0x%s' % (out, os.path.basename(f)[1:]))
    if subprocess.run(merge).returncode:
        sys.exit('mergeres failed')
    for r in glob.glob(os.path.join(gen, '**', 'R.java'), recursive=True):
        s = open(r).read()
        for attr, alias in aliases.items():
            # the placeholder's index under the name the library's code reads
            s = re.sub(r'(public static (?:final )?int (\w+)_%s\s*=\s*(\d+);)' % alias,
                       lambda m: m.group(1) + '\n        public static int %s_android_%s=%s;' % (m.group(2), attr, m.group(3)), s)
        open(r, 'w').write(s)
    cfg = os.path.join(B, 'generated-test-resources', 'com', 'android', 'tools')
    os.makedirs(cfg, exist_ok=True)
    with open(os.path.join(cfg, 'test_config.properties'), 'w') as f:
        f.write('android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=com.solnovan\n' % (apk, manifest))


if __name__ == '__main__':
    {'deps': deps, 'sources': sources, 'res': res}[sys.argv[2]]()
