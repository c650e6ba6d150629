#!/usr/bin/env python3
"""Build step run by Maven (generate-sources), with the target folder as argument:
1. unpacks the classes of every AAR dependency onto target/classes (test AARs onto target/test-classes);
2. links src/main/res (and src/main/assets) with the AARs' res through aapt into target/resources.ap_ and writes the R classes
   of the app's packages and, for each AAR, an R with the symbols of its own R.txt;
3. stages the sources that the lists in build-tools/left-out/ leave in (src/main/java and stubs/) into
   target/staged/java, which both compilers read;
4. writes Robolectric's test_config.properties."""
import os, re, shutil, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.abspath(sys.argv[1])
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
APP_PACKAGE = 'com.fenmelor.calmevik'
EXTRA_PACKAGES = ['com.calmevik.common', 'com.calmevik.galaxy', 'com.calmevik.magic_voice', 'com.solbevia.ecgsdk']
STAGED = os.path.join(TARGET, 'staged', 'java')
AAR_DIR = os.path.join(TARGET, 'aar')


def read_list(name):
    p = os.path.join(TARGET, name)
    if not os.path.exists(p):
        return []
    return [x for x in open(p).read().strip().split(os.pathsep) if x]


def unpack_classes(aar, dest):
    with zipfile.ZipFile(aar) as z:
        for entry in z.namelist():
            if entry == 'classes.jar' or (entry.startswith('libs/') and entry.endswith('.jar')):
                jar = os.path.join(AAR_DIR, 'jars', os.path.basename(aar) + '-' + entry.replace('/', '_'))
                with open(jar, 'wb') as f:
                    f.write(z.read(entry))
                with zipfile.ZipFile(jar) as j:
                    for name in j.namelist():
                        if name.endswith('/') or name.startswith('META-INF/'):
                            continue
                        out = os.path.join(dest, name)
                        os.makedirs(os.path.dirname(out), exist_ok=True)
                        with open(out, 'wb') as f:
                            f.write(j.read(name))


MACRO = re.compile(r'<macro\s+name="([^"]+)"\s*>(.*?)</macro>', re.S)
NEW_ATTRS = ['lStar']  # attributes newer than Debian's framework-res (API 29)


def rewrite_values(text):
    text = re.sub(r'<id\s+name=', '<item type="id" name=', text)
    text = re.sub(r'<id(\s+name="[^"]+")\s*/>', r'<item type="id"\1/>', text)
    text = MACRO.sub('', text)
    text = re.sub(r'(<attr\s+)format="[^"]*"\s+(name="android:[^"]+")', r'\1\2', text)
    text = re.sub(r'(<attr\s+name="android:[^"]+")\s+format="[^"]*"', r'\1', text)
    text = re.sub(r'<dimen\s+name="([^"]+)">([^<]*%)</dimen>', r'<item type="dimen" name="\1">\2</item>', text)
    for attr in NEW_ATTRS:
        text = re.sub(r'\s*<item\s+name="android:%s">[^<]*</item>' % attr, '', text)
        text = re.sub(r'\s*<attr\s+name="android:%s"[^>]*/>' % attr, '', text)
    return text


def copy_res(aar, name):
    """Copies an AAR's res into target/aar/res/<name>, rewritten for aapt v1; returns (res dir, R.txt, package)."""
    out = os.path.join(AAR_DIR, 'res', name)
    with zipfile.ZipFile(aar) as z:
        names = z.namelist()
        manifest = z.read('AndroidManifest.xml').decode('utf-8', 'replace') if 'AndroidManifest.xml' in names else ''
        package = re.search(r'package="([^"]+)"', manifest)
        rtxt = z.read('R.txt').decode() if 'R.txt' in names else ''
        res = [n for n in names if n.startswith('res/') and not n.endswith('/')]
        if not res:
            return None, rtxt, package and package.group(1)
        macros = {}
        for n in res:
            if '/values' in n and n.endswith('.xml'):
                for m in MACRO.finditer(z.read(n).decode('utf-8')):
                    macros[m.group(1)] = m.group(2).strip()
        shutil.rmtree(out, ignore_errors=True)
        for n in res:
            folder = n.split('/')[1]
            api = re.search(r'-v(\d+)(-|$)', folder)
            if api and int(api.group(1)) > 29:
                continue
            data = z.read(n)
            if n.endswith('.xml'):
                text = data.decode('utf-8')
                if folder.startswith('values'):
                    text = rewrite_values(text)
                for k, v in macros.items():
                    text = text.replace('@macro/' + k, v)
                text = text.replace('"@id/', '"@+id/')
                for attr in NEW_ATTRS:
                    text = re.sub(r'\s+android:%s="[^"]*"' % attr, '', text)
                data = text.encode('utf-8')
            dest = os.path.join(out, n[4:])
            os.makedirs(os.path.dirname(dest), exist_ok=True)
            with open(dest, 'wb') as f:
                f.write(data)
    return out, rtxt, package and package.group(1)


def parse_rtxt(text):
    symbols = {}
    for line in text.splitlines():
        parts = line.split(' ', 3)
        if len(parts) == 4:
            symbols[(parts[1], parts[2])] = (parts[0], parts[3])
    return symbols


def write_r(package, entries, final):
    types = {}
    for (t, n), (kind, value) in sorted(entries.items()):
        types.setdefault(t, []).append((n, kind, value))
    mod = 'public static final ' if final else 'public static '
    lines = ['package %s;' % package, '', 'public final class R {']
    for t in sorted(types):
        lines.append('  public static final class %s {' % t)
        for n, kind, value in types[t]:
            if kind == 'int[]':
                lines.append('    %sint[] %s = %s;' % (mod, n, value))
            else:
                lines.append('    %sint %s = %s;' % (mod, n, value))
        lines.append('  }')
    lines.append('}')
    dest = os.path.join(TARGET, 'gen-r', package.replace('.', '/'), 'R.java')
    os.makedirs(os.path.dirname(dest), exist_ok=True)
    with open(dest, 'w') as f:
        f.write('\n'.join(lines) + '\n')


def link_resources(aars):
    manifest = os.path.join(ROOT, 'src/main/AndroidManifest.xml')
    gen = os.path.join(TARGET, 'gen-r')
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    libs = []
    for aar in aars:
        res, rtxt, package = copy_res(aar, os.path.basename(aar)[:-4])
        libs.append((res, rtxt, package))
    cmd = ['aapt', 'package', '-f', '--auto-add-overlay', '--no-version-vectors', '-M', manifest, '-I', FRAMEWORK,
           '-F', os.path.join(TARGET, 'resources.ap_'), '-m', '-J', gen, '--output-text-symbols', TARGET,
           '--extra-packages', ':'.join(EXTRA_PACKAGES)]
    if os.path.isdir(os.path.join(ROOT, 'src/main/res')):
        cmd += ['-S', os.path.join(ROOT, 'src/main/res')]
    if os.path.isdir(os.path.join(ROOT, 'src/main/assets')):
        cmd += ['-A', os.path.join(ROOT, 'src/main/assets')]
    for res, _, _ in sorted(libs, key=lambda l: priority(l[2])):
        if res:
            cmd += ['-S', res]
    if os.system(' '.join("'%s'" % c for c in cmd)) != 0:
        sys.exit('aapt failed')
    merged = parse_rtxt(open(os.path.join(TARGET, 'R.txt')).read())
    done = set(EXTRA_PACKAGES + [APP_PACKAGE])
    for res, rtxt, package in libs:
        if package and rtxt and package not in done:
            done.add(package)
            write_r(package, {k: merged.get(k) or fallback(merged, k) for k in parse_rtxt(rtxt)
                              if k in merged or fallback(merged, k)}, False)


def fallback(merged, key):
    """A styleable index of a framework attribute that aapt dropped (NEW_ATTRS) reads the library's own
    attribute of that name, which the library declares beside it."""
    t, n = key
    for attr in NEW_ATTRS:
        if t == 'styleable' and n.endswith('_android_' + attr):
            return merged.get((t, n[:-len('_android_' + attr)] + '_' + attr))
    return None


def priority(package):
    """aapt keeps the leftmost of two equal resources: dependents go before what they build on."""
    order = ['com.google.android.material', 'androidx.appcompat', 'androidx.core', 'androidx']
    for i, prefix in enumerate(order):
        if package and package.startswith(prefix):
            return i + 1
    return 0


PIECE = re.compile(r'\.\d+\.(java|kt)$')


def stage_sources():
    lists = os.path.join(ROOT, 'build-tools/left-out')
    left_out = {l.strip() for name in os.listdir(lists) if name.endswith('.txt')
                for l in open(os.path.join(lists, name)) if l.strip() and not l.startswith('#')}
    # The first commit's R classes stay in the tree; aapt's R is the one that builds.
    r_files = {'src/main/java/%s/R.java' % p.replace('.', '/') for p in EXTRA_PACKAGES + [APP_PACKAGE]}
    wanted = {}
    for top in ('src/main/java', 'stubs'):
        base = os.path.join(ROOT, top)
        for dirpath, _, files in os.walk(base):
            # stubs/backend replaces the server: it compiles with the tests (pom.xml), not the app.
            if os.path.relpath(dirpath, ROOT).startswith('stubs/backend'):
                continue
            for f in files:
                if not f.endswith(('.java', '.kt')):
                    continue
                rel = os.path.relpath(os.path.join(dirpath, f), ROOT)
                if PIECE.search(f) or rel in r_files or rel in left_out:
                    continue
                wanted[os.path.relpath(os.path.join(dirpath, f), base)] = os.path.join(dirpath, f)
    gen = os.path.join(TARGET, 'gen-r')
    for dirpath, _, files in os.walk(gen):
        for f in files:
            wanted[os.path.relpath(os.path.join(dirpath, f), gen)] = os.path.join(dirpath, f)
    shutil.rmtree(STAGED, ignore_errors=True)
    for rel, src in wanted.items():
        dest = os.path.join(STAGED, rel)
        os.makedirs(os.path.dirname(dest), exist_ok=True)
        shutil.copyfile(src, dest)


def main():
    os.makedirs(os.path.join(AAR_DIR, 'jars'), exist_ok=True)
    main_aars = read_list('aars-main.txt')
    test_aars = [a for a in read_list('aars-test.txt') if a not in main_aars]
    marker = os.path.join(AAR_DIR, 'unpacked.txt')
    key = '\n'.join(main_aars + ['--'] + test_aars)
    if not os.path.exists(marker) or open(marker).read() != key:
        for aar in main_aars:
            unpack_classes(aar, os.path.join(TARGET, 'classes'))
        for aar in test_aars:
            unpack_classes(aar, os.path.join(TARGET, 'test-classes'))
        with open(marker, 'w') as f:
            f.write(key)
    # src/main/res changes between builds: it is linked every time.
    link_resources(main_aars)
    stage_sources()
    config = os.path.join(TARGET, 'test-classes/com/android/tools/test_config.properties')
    os.makedirs(os.path.dirname(config), exist_ok=True)
    with open(config, 'w') as f:
        f.write('android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n' % (
            os.path.join(ROOT, 'src/main/AndroidManifest.xml'), os.path.join(TARGET, 'resources.ap_'), APP_PACKAGE))


main()
