"""Makes AAR resources digestible for Debian's aapt 1 (platform 10 / framework-res API 29).
Rewrites, in place, the copied AAR res dirs given as argv[1]:
 1. <id name="x"/>  -> <item type="id" name="x"/>   (aapt 1 does not know the <id> tag)
 2. android:X attributes that framework-res API 29 lacks (lStar, ...):
    - in <declare-styleable>: <attr name="android:X"/> -> <attr name="android_X" format=...>, so the
      R field Styleable_android_X that library code reads still exists (it indexes an app attr
      that is never set, so the API 31+ code path sees 'no value' and falls back)
    - style <item name="android:X"> entries are dropped
    - android:X="..." attributes in XML files (color state lists, layouts) are dropped
 3. <attr format=".." name="android:X"/> in a styleable -> <attr name="android:X"/> (aapt 1 takes the format as a
    second definition of the platform attr)
 4. <macro name="m">value</macro> (aapt 2 only) is dropped and every @macro/m is replaced by its value
 4b. <dimen name="x">30%</dimen> -> <item name="x" type="dimen" format="fraction">30%</item>
 5. folders qualified for API 30 and above (color-v31, values-v34 ...) are dropped: framework-res is API 29
 6. "@id/x" in XML files -> "@+id/x" (aapt 1 wants an id declared before a reference in another file)
Prints what it changed."""
import os, re, subprocess, sys
from collections import Counter

FW = "/usr/share/android-framework-res/framework-res.apk"
dump = subprocess.run(["aapt", "dump", "resources", FW], capture_output=True, text=True).stdout
known = set(re.findall(r"spec resource 0x[0-9a-f]+ android:attr/(\w+)", dump))
stats = Counter()


def unknown(name):
    return name not in known


def fix_values(s):
    s, n = re.subn(r"<id\s+name=\"([^\"]+)\"\s*/>", r'<item type="id" name="\1"/>', s)
    s, n2 = re.subn(r"<id\s+name=\"([^\"]+)\"\s*>\s*</id>", r'<item type="id" name="\1"/>', s)
    stats["<id> tags"] += n + n2
    s, n = re.subn(r'<attr\s+format="[^"]*"\s+name="android:(\w+)"\s*/>', r'<attr name="android:\1"/>', s)
    s, n2 = re.subn(r'<attr\s+name="android:(\w+)"\s+format="[^"]*"\s*/>', r'<attr name="android:\1"/>', s)
    stats["platform attrs with a format"] += n + n2
    s, n = re.subn(r"<macro\s+name=\"[^\"]+\">.*?</macro>", "", s, flags=re.S)
    stats["<macro> tags"] += n
    s, n = re.subn(r'<dimen\s+name="([^"]+)">([^<]*%)</dimen>', r'<item name="\1" type="dimen" format="fraction">\2</item>', s)
    stats["fraction dimens"] += n

    def styleable_attr(m):
        name = m.group(1)
        if unknown(name):
            stats["styleable android:" + name] += 1
            return f'<attr name="android_{name}" format="reference|string|integer|boolean|color|float|dimension|fraction"/>'
        return m.group(0)
    s = re.sub(r"<attr\s+name=\"android:(\w+)\"\s*/>", styleable_attr, s)

    def item(m):
        if unknown(m.group(1)):
            stats["style item android:" + m.group(1)] += 1
            return ""
        return m.group(0)
    s = re.sub(r"<item\s+name=\"android:(\w+)\"[^>]*>.*?</item>", item, s, flags=re.S)
    s = re.sub(r"<item\s+name=\"android:(\w+)\"[^>]*/>", item, s)
    return s


def fix_xml(s):
    def attr(m):
        if unknown(m.group(1)):
            stats["xml attr android:" + m.group(1)] += 1
            return ""
        return m.group(0)
    s = re.sub(r"\s+android:(\w+)=\"[^\"]*\"", attr, s)
    return re.sub(r'"@id/', '"@+id/', s)


def fix_errors(errfile):
    """Second line of defence: aapt reported 'file:line: error: ... android:X ...' (e.g. an enum
    value the API 29 framework lacks): drop that style item / XML attribute on that line."""
    n = 0
    for line in open(errfile, encoding="utf-8", errors="replace"):
        m = re.match(r"(\S+\.xml):(\d+): error: .*'android:(\w+)'", line)
        if not m:
            continue
        path, ln, attr = m.group(1), int(m.group(2)), m.group(3)
        lines = open(path, encoding="utf-8").read().split("\n")
        old = lines[ln - 1]
        new = re.sub(r'<item\s+name="android:%s"[^>]*>.*?</item>' % attr, "", old)
        new = re.sub(r'\s+android:%s="[^"]*"' % attr, "", new)
        if new != old:
            lines[ln - 1] = new
            open(path, "w", encoding="utf-8").write("\n".join(lines))
            stats["after aapt error android:" + attr] += 1
            n += 1
    for k, v in sorted(stats.items()):
        print(f"filter-res: {k}: {v}")
    sys.exit(0 if n else 1)


if sys.argv[1] == "--fix-errors":
    fix_errors(sys.argv[2])
root = sys.argv[1]
import shutil
for dp, dn, fn in list(os.walk(root)):
    for d in list(dn):
        m = re.search(r"-v(\d+)$", d)
        if m and int(m.group(1)) >= 30:
            shutil.rmtree(os.path.join(dp, d))
            dn.remove(d)
            stats["folders for API 30+"] += 1
defined_android_attrs = set()
macros = {}
for dp, dn, fn in os.walk(root):
    for f in fn:
        if f.endswith(".xml") and os.path.basename(dp).startswith("values"):
            for m in re.finditer(r"<macro\s+name=\"([^\"]+)\">(.*?)</macro>", open(os.path.join(dp, f), encoding="utf-8").read(), re.S):
                macros[m.group(1)] = m.group(2).strip()


def expand(s):
    for _ in range(5):
        s = re.sub(r"@macro/(\w+)", lambda m: macros.get(m.group(1), m.group(0)), s)
    return s


for dp, dn, fn in os.walk(root):
    for f in fn:
        if not f.endswith(".xml"):
            continue
        p = os.path.join(dp, f)
        s = open(p, encoding="utf-8").read()
        t = expand(fix_values(s) if os.path.basename(dp).startswith("values") else fix_xml(s))
        if t != s:
            open(p, "w", encoding="utf-8").write(t)
# the same android_X attr may now be declared with a format in several styleables: keep one definition
seen = set()
for dp, dn, fn in sorted(os.walk(root)):
    for f in sorted(fn):
        p = os.path.join(dp, f)
        if not (f.endswith(".xml") and os.path.basename(dp).startswith("values")):
            continue
        s = open(p, encoding="utf-8").read()

        def once(m):
            if m.group(1) in seen:
                return f'<attr name="android_{m.group(1)}"/>'
            seen.add(m.group(1))
            return m.group(0)
        t = re.sub(r'<attr name="android_(\w+)" format="[^"]+"/>', once, s)
        if t != s:
            open(p, "w", encoding="utf-8").write(t)
for k, v in sorted(stats.items()):
    print(f"filter-res: {k}: {v}")
