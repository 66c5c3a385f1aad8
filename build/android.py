"""Resource steps of the build, called by prepare.sh.

  libres SRC DST   copy one library's res for Debian's aapt 1, rewriting the aapt2-only syntax
  ids DST DIR...   declare every @id/ and @+id/ name that the library res dirs use
  public R.java RES DST   write DST/values/public.xml pinning each resource that RES defines to its value in R.java
  rclasses R.txt GENDIR AARDIR...   write an R class per library package, with the app's values
"""
import os, re, shutil, sys


def once(block):
    """A declare-styleable with each attr once (aapt 1 refuses repeats)."""
    seen = set()

    def keep(m):
        if m.group(1) in seen:
            return ''
        seen.add(m.group(1))
        return m.group(0)
    return re.sub(r'<attr\s+name="([^"]+)"\s*/>', keep, block.group(0))


def libres(src, dst):
    macros = {}
    for root, _, files in os.walk(src):
        for f in files:
            if f.endswith('.xml') and '/values' in root:
                for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', open(os.path.join(root, f), encoding='utf-8').read()):
                    macros[m.group(1)] = m.group(2).strip()
    for root, _, files in os.walk(src):
        out = os.path.join(dst, os.path.relpath(root, src))
        os.makedirs(out, exist_ok=True)
        for f in files:
            s, d = os.path.join(root, f), os.path.join(out, f)
            if not f.endswith('.xml'):
                shutil.copyfile(s, d)
                continue
            t = open(s, encoding='utf-8').read()
            t = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros[m.group(1)], t)
            if '/values' in root:
                t = re.sub(r'<macro name="[^"]+">[^<]*</macro>', '', t)
                t = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', t)
                t = re.sub(r'<id name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', t)
                t = re.sub(r'<attr\b[^>]*?name="android:[^"]+"[^>]*?/>', lambda m: re.sub(r'\s+format="[^"]*"', '', m.group(0)), t)
                t = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>', r'<item type="dimen" format="fraction" name="\1">\2</item>', t)
                t = re.sub(r'<declare-styleable.*?</declare-styleable>', once, t, flags=re.S)
            open(d, 'w', encoding='utf-8').write(t)


def ids(dst, dirs):
    names = set()
    for d in dirs:
        for root, _, files in os.walk(d):
            for f in files:
                if f.endswith('.xml'):
                    names.update(re.findall(r'"@\+?id/([A-Za-z0-9_.]+)"', open(os.path.join(root, f), encoding='utf-8').read()))
    os.makedirs(os.path.join(dst, 'values'), exist_ok=True)
    with open(os.path.join(dst, 'values', 'ids.xml'), 'w') as o:
        o.write('<resources>\n' + ''.join(f'  <item type="id" name="{n}"/>\n' for n in sorted(names)) + '</resources>\n')


def defined(res):
    """The (type, name) pairs that the res dir defines."""
    have = set()
    for root, _, files in os.walk(res):
        kind = os.path.basename(root).split('-')[0]
        for f in files:
            path = os.path.join(root, f)
            text = open(path, encoding='utf-8', errors='replace').read() if f.endswith('.xml') else ''
            if kind == 'values':
                for tag, name in re.findall(r'<(string|color|dimen|style|attr|integer|bool|array|string-array|integer-array|plurals)\s+name="([^"]+)"', text):
                    have.add(({'string-array': 'array', 'integer-array': 'array'}.get(tag, tag), name))
                have.update(('id', n) for n in re.findall(r'<item\s+type="id"\s+name="([^"]+)"', text))
                have.update(('attr', n) for n in re.findall(r'<attr\s+name="([^":]+)"', text))
            else:
                have.add((kind, f.split('.')[0]))
            have.update(('id', n) for n in re.findall(r'"@\+id/([A-Za-z0-9_]+)"', text))
    return have


def public(rjava, res, dst):
    have = defined(res)
    kind, rows = None, []
    for line in open(rjava, encoding='utf-8'):
        m = re.match(r'\s*public static final class (\w+) \{', line)
        if m:
            kind = m.group(1)
        m = re.match(r'\s*public static int (\w+) = (0x[0-9a-fA-F]+);', line)
        if m and kind != 'styleable':
            key = (kind, m.group(1))
            # R.java writes dots of resource names as underscores
            for name in (m.group(1), m.group(1).replace('_', '.')):
                if (kind, name) in have:
                    rows.append(f'  <public type="{kind}" name="{name}" id="{m.group(2)}"/>\n')
                    break
    os.makedirs(os.path.join(dst, 'values'), exist_ok=True)
    ids = [f'  <item type="id" name="{n}"/>\n' for k, n in sorted(have) if k == 'id']
    with open(os.path.join(dst, 'values', 'public.xml'), 'w') as o:
        o.write('<resources>\n' + ''.join(ids) + ''.join(rows) + '</resources>\n')


def rclasses(rtxt, gen, aars):
    values = {}
    for line in open(rtxt):
        p = line.split(' ', 3)
        values[(p[1], p[2])] = (p[0], p[3].strip())
    for aar in aars:
        lib_r = os.path.join(aar, 'R.txt')
        manifest = os.path.join(aar, 'AndroidManifest.xml')
        if not os.path.exists(lib_r) or not os.path.exists(manifest):
            continue
        pkg = re.search(r'package="([^"]+)"', open(manifest, encoding='utf-8').read()).group(1)
        types = {}
        for line in open(lib_r):
            p = line.split(' ', 3)
            if len(p) == 4 and (p[1], p[2]) in values:
                types.setdefault(p[1], []).append(p[2])
        if not types:
            continue
        out = os.path.join(gen, *pkg.split('.'))
        os.makedirs(out, exist_ok=True)
        body = [f'package {pkg};\n\npublic final class R {{\n']
        for t in sorted(types):
            body.append(f'  public static final class {t} {{\n')
            for n in types[t]:
                jt, v = values[(t, n)]
                v = v.replace('{', 'new int[] {') if jt == 'int[]' else v
                body.append(f'    public static {jt} {n} = {v};\n')
            body.append('  }\n')
        body.append('}\n')
        open(os.path.join(out, 'R.java'), 'w').write(''.join(body))


if __name__ == '__main__':
    cmd, args = sys.argv[1], sys.argv[2:]
    if cmd == 'libres':
        libres(*args)
    elif cmd == 'ids':
        ids(args[0], args[1:])
    elif cmd == 'public':
        public(*args)
    elif cmd == 'rclasses':
        rclasses(args[0], args[1], args[2:])
