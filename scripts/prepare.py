#!/usr/bin/env python3
"""Build step run by Maven (exec-maven-plugin, phase generate-sources).

1. target/src-main: the sources of src/main/java that are built (links; the pom's excluded.sources stay out).
2. Every AAR in target/aar-files: its classes into target/classes, its res/ copied and fixed for aapt v1.
3. aapt: R.java for the app and the packages the code imports R from, the resources APK, R.txt.
4. One small R.java per AAR package holding only that AAR's symbols, with the final ids.
5. The Kotlin synthetic view properties (kotlinx.android.synthetic.main.<layout>) from the layouts.
"""
import os, re, shutil, subprocess, sys, zipfile, glob
import xml.etree.ElementTree as ET

BASE = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(BASE, 'target')
SRC = os.path.join(BASE, 'src', 'main', 'java')
RES = os.path.join(BASE, 'src', 'main', 'res')
MANIFEST = os.path.join(BASE, 'src', 'main', 'AndroidManifest.xml')
ASSETS = os.path.join(BASE, 'src', 'main', 'assets')
APP_PACKAGE = 'com.ralbefen.mall'
EXTRA_PACKAGES = ['com.velviren.zlb.shop', 'com.velviren.core', 'com.od', 'com.iBookStar']
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
ANDROID_NS = 'http://schemas.android.com/apk/res/android'
TOOLS_NS = 'http://schemas.android.com/tools'


def log(*a):
    print('[prepare]', *a, flush=True)


# ---------------------------------------------------------------- 1. sources
def link_sources():
    excluded = set(p.strip() for p in os.environ.get('EXCLUDED_SOURCES', '').split() if p.strip())
    extra = os.path.join(TARGET, 'excluded-extra.txt')  # a developer's own trial list, never in CI
    if os.path.exists(extra):
        excluded |= set(l.strip() for l in open(extra) if l.strip())
    out = os.path.join(TARGET, 'src-main')
    if os.path.isdir(out):
        shutil.rmtree(out)
    count = 0
    for root, _, files in os.walk(SRC):
        for f in files:
            full = os.path.join(root, f)
            rel = os.path.relpath(full, SRC)
            if rel in excluded or not (f.endswith('.kt') or f.endswith('.java')):
                continue
            dest = os.path.join(out, rel)
            os.makedirs(os.path.dirname(dest), exist_ok=True)
            os.symlink(full, dest)
            count += 1
    log(f'{count} source files built, {len(excluded)} left out')


# ---------------------------------------------------------------- 2. AARs
def unpack_aars():
    aars = sorted(glob.glob(os.path.join(TARGET, 'aar-files', '*.aar')))
    classes = os.path.join(TARGET, 'classes')
    os.makedirs(classes, exist_ok=True)
    libs = []
    for aar in aars:
        name = os.path.basename(aar)[:-4]
        dest = os.path.join(TARGET, 'aar-unpacked', name)
        stamp = os.path.join(dest, '.unpacked')
        if not os.path.exists(stamp):
            if os.path.isdir(dest):
                shutil.rmtree(dest)
            with zipfile.ZipFile(aar) as z:
                z.extractall(dest)
            open(stamp, 'w').close()
        cstamp = os.path.join(classes, '.aar-' + name)
        if not os.path.exists(cstamp):
            jars = [os.path.join(dest, 'classes.jar')] + glob.glob(os.path.join(dest, 'libs', '*.jar'))
            for jar in jars:
                if os.path.exists(jar):
                    with zipfile.ZipFile(jar) as z:
                        for member in z.namelist():
                            if member.startswith('META-INF/') and not member.endswith('.kotlin_module'):
                                continue
                            z.extract(member, classes)
            open(cstamp, 'w').close()
        pkg = None
        mf = os.path.join(dest, 'AndroidManifest.xml')
        if os.path.exists(mf):
            m = re.search(r'package="([^"]+)"', open(mf, encoding='utf-8').read())
            pkg = m.group(1) if m else None
        libs.append((name, dest, pkg))
    return libs


def fix_res(name, src_res):
    """A copy of an AAR's res/ that Debian's aapt v1 accepts."""
    out = os.path.join(TARGET, 'aar-res', name)
    if os.path.isdir(out):
        return out
    tmp = out + '.tmp'
    if os.path.isdir(tmp):
        shutil.rmtree(tmp)
    macros = {}
    for f in glob.glob(os.path.join(src_res, 'values*', '*.xml')):
        for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', open(f, encoding='utf-8').read()):
            macros[m.group(1)] = m.group(2)
    for folder in sorted(os.listdir(src_res)):
        q = re.search(r'-v(\d+)(-|$)', folder)
        if q and int(q.group(1)) >= 30:
            continue
        src_dir = os.path.join(src_res, folder)
        dst_dir = os.path.join(tmp, folder)
        os.makedirs(dst_dir, exist_ok=True)
        for f in os.listdir(src_dir):
            s = os.path.join(src_dir, f)
            d = os.path.join(dst_dir, f)
            if not f.endswith('.xml'):
                shutil.copyfile(s, d)
                continue
            text = open(s, encoding='utf-8').read()
            for k, v in macros.items():
                text = text.replace('@macro/' + k, v)
            if folder.startswith('values'):
                text = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', text)
                text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
                text = re.sub(r'<id name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', text)
                text = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]+"', r'\1', text)
                text = re.sub(r'<attr\s+format="[^"]+"\s+(name="android:[^"]+")', r'<attr \1', text)
                text = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>', r'<item type="dimen" name="\1">\2</item>', text)
                text = re.sub(r'\s*<attr name="android:lStar"\s*/>', '', text)
                text = re.sub(r'\s*<item name="android:lStar">[^<]*</item>', '', text)
            else:
                text = text.replace('"@id/', '"@+id/')
                text = re.sub(r'\s+android:lStar="[^"]*"', '', text)
            open(d, 'w', encoding='utf-8').write(text)
    os.rename(tmp, out)
    return out


# ---------------------------------------------------------------- 3. aapt
def run_aapt(res_dirs):
    gen = os.path.join(TARGET, 'generated-sources', 'aapt')
    if os.path.isdir(gen):
        shutil.rmtree(gen)
    os.makedirs(gen)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '--min-sdk-version', '21', '-M', MANIFEST, '-I', FRAMEWORK]
    for r in [RES] + res_dirs:
        if os.path.isdir(r):
            cmd += ['-S', r]
    if os.path.isdir(ASSETS):
        cmd += ['-A', ASSETS]
    cmd += ['-J', gen, '--extra-packages', ':'.join(EXTRA_PACKAGES), '--output-text-symbols', TARGET,
            '-F', os.path.join(TARGET, 'app-resources.ap_')]
    p = subprocess.run(cmd, capture_output=True, text=True)
    if p.returncode != 0:
        sys.stderr.write(p.stdout + p.stderr)
        sys.exit('aapt failed')
    return gen


def read_rtxt(path):
    """[(java type, res type, name, value)] in file order."""
    rows = []
    for line in open(path, encoding='utf-8'):
        parts = line.rstrip('\n').split(' ', 3)
        if len(parts) == 4:
            rows.append(tuple(parts))
    return rows


def library_r(libs, gen):
    final = read_rtxt(os.path.join(TARGET, 'R.txt'))
    values = {(t, n): (jt, v) for jt, t, n, v in final}
    for name, dest, pkg in libs:
        rtxt = os.path.join(dest, 'R.txt')
        if not pkg or pkg in [APP_PACKAGE] + EXTRA_PACKAGES or not os.path.exists(rtxt):
            continue
        wanted = read_rtxt(rtxt)
        by_type = {}
        for _, t, n, _ in wanted:
            key = (t, n)
            if key in values:
                by_type.setdefault(t, []).append((n, values[key]))
            elif pkg == 'androidx.core' and t == 'styleable' and n == 'ColorStateListItem_android_lStar':
                by_type.setdefault(t, []).append((n, ('int', values.get(('styleable', 'ColorStateListItem_lStar'), ('int', '0'))[1])))
        lines = [f'package {pkg};', '', 'public final class R {']
        for t in sorted(by_type):
            lines.append(f'  public static final class {t} {{')
            seen = set()
            for n, (jt, v) in by_type[t]:
                if n in seen:
                    continue
                seen.add(n)
                lines.append(f'    public static final {jt} {n} = {v};' if jt == 'int' else f'    public static final int[] {n} = {v};')
            lines.append('  }')
        lines.append('}')
        d = os.path.join(gen, *pkg.split('.'))
        os.makedirs(d, exist_ok=True)
        open(os.path.join(d, 'R.java'), 'w', encoding='utf-8').write('\n'.join(lines) + '\n')


# ---------------------------------------------------------------- 5. synthetic view properties
def synthetic():
    out = os.path.join(TARGET, 'generated-sources', 'synthetic')
    if os.path.isdir(out):
        shutil.rmtree(out)
    wanted = set()
    # Only for the layouts that the built sources import, so every class they name is built too.
    for root, _, files in os.walk(os.path.join(TARGET, 'src-main')):
        for f in files:
            if f.endswith('.kt'):
                for m in re.finditer(r'^import kotlinx\.android\.synthetic\.main\.(\w+)(\.view)?\.\*',
                                     open(os.path.join(root, f), encoding='utf-8').read(), re.M):
                    wanted.add(m.group(1))
    for layout in sorted(wanted):
        path = os.path.join(RES, 'layout', layout + '.xml')
        if not os.path.exists(path):
            continue
        views = []
        for el in ET.parse(path).iter():
            vid = el.get('{%s}id' % ANDROID_NS)
            if not vid or not vid.startswith('@+id/'):
                continue
            tag = el.tag
            if tag in ('include', 'merge', 'fragment', 'view'):
                tag = 'View'
            if '.' not in tag:
                tag = ('android.webkit.' if tag == 'WebView' else
                       'android.view.' if tag in ('View', 'ViewGroup', 'ViewStub', 'SurfaceView', 'TextureView') else
                       'android.widget.') + tag
            # A generic view class gets its type arguments from tools:kotlinType, as the code uses it.
            views.append((vid[5:], el.get('{%s}kotlinType' % TOOLS_NS) or tag))
        body = ['@file:Suppress("unused")', f'package kotlinx.android.synthetic.main.{layout}', '',
                'import android.app.Activity', 'import android.app.Dialog', 'import android.view.View',
                'import androidx.fragment.app.Fragment', 'import com.ralbefen.mall.R',
                'import kotlinx.android.synthetic.cached', '']
        vbody = [f'package kotlinx.android.synthetic.main.{layout}.view', '', 'import android.view.View',
                 'import com.ralbefen.mall.R', '']
        # Activity, Fragment and Dialog keep the view first found under an id, as the plugin's cache
        # did: a list row with the same id, added later, does not take its place.
        for vid, cls in views:
            body += [f'val Activity.{vid}: {cls} get() = cached(this, R.id.{vid}) {{ findViewById(it) }}',
                     f'val Fragment.{vid}: {cls} get() = cached(requireView(), R.id.{vid}) {{ requireView().findViewById(it) }}',
                     f'val Dialog.{vid}: {cls} get() = cached(this, R.id.{vid}) {{ findViewById(it) }}']
            vbody += [f'val View.{vid}: {cls} get() = findViewById(R.id.{vid})']
        d = os.path.join(out, 'kotlinx', 'android', 'synthetic', 'main', layout)
        os.makedirs(os.path.join(d, 'view'), exist_ok=True)
        open(os.path.join(d, 'Synthetic.kt'), 'w', encoding='utf-8').write('\n'.join(body) + '\n')
        open(os.path.join(d, 'view', 'Synthetic.kt'), 'w', encoding='utf-8').write('\n'.join(vbody) + '\n')
    open(os.path.join(out, 'kotlinx', 'android', 'synthetic', 'Cache.kt'), 'w', encoding='utf-8').write(SYNTHETIC_CACHE)


SYNTHETIC_CACHE = '''package kotlinx.android.synthetic

import android.view.View
import java.util.WeakHashMap

private val views = WeakHashMap<Any, HashMap<Int, View>>()

/** The view that [owner] (an Activity, a Fragment's root view, a Dialog) first found under [id]. */
@Suppress("UNCHECKED_CAST")
fun <T : View> cached(owner: Any, id: Int, find: (Int) -> View?): T = synchronized(views) {
    val known = views.getOrPut(owner) { HashMap() }
    (known[id] ?: find(id)?.also { known[id] = it }) as T
}
'''


def main():
    link_sources()
    libs = unpack_aars()
    res_dirs = []
    for name, dest, pkg in libs:
        r = os.path.join(dest, 'res')
        if os.path.isdir(r) and os.listdir(r):
            res_dirs.append(fix_res(name, r))
    gen = run_aapt(res_dirs)
    library_r(libs, gen)
    synthetic()
    log('done')


if __name__ == '__main__':
    main()
