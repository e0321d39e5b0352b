#!/usr/bin/env python3
"""Writes the R classes of the other R packages from the R.java that aapt wrote for the manifest's package,
keeping them small:
 - an AAR package gets only the symbols of that AAR's R.txt (as the Android Gradle plugin does);
 - a project package (build/res/r-packages.txt) gets only the symbols that the sources and tests name
   (R.type.name anywhere in src/); the manifest's package keeps every symbol.
usage: trim-r.py <generated-sources/r> <list of "package path/R.txt" lines> <project root> <manifest package>"""
import os, re, sys

out, listing, root, manifest_pkg = sys.argv[1:5]
CLASS = re.compile(r"public static final class (\w+) \{(.*?)\n    \}", re.S)
FIELD = re.compile(r"public static (?:final )?int(\[\])? (\w+)\s*=\s*(.*?);", re.S)
REF = re.compile(r"\b\w*R\.(\w+)\.(\w+)")  # also aliased imports such as UiR.string.x
main_src = open(os.path.join(out, *manifest_pkg.split("."), "R.java")).read()
TYPES = [(m.group(1), [(f.group(1), f.group(2), " ".join(f.group(3).split())) for f in FIELD.finditer(m.group(2))])
         for m in CLASS.finditer(main_src)]


def trim(pkg, keep):
    if pkg == manifest_pkg:
        return
    path = os.path.join(out, *pkg.split("."), "R.java")
    os.makedirs(os.path.dirname(path), exist_ok=True)
    body = [f"package {pkg};\n\npublic final class R {{\n"]
    for typ, fields in TYPES:
        names = keep.get(typ, set())
        fields = [f for f in fields if f[1] in names]
        if not fields:
            continue
        body.append(f"    public static final class {typ} {{\n")
        for arr, name, value in fields:
            body.append(f"        public static {'final int[]' if arr else 'int'} {name} = {value};\n")
        body.append("    }\n")
    body.append("}\n")
    open(path, "w").write("".join(body))


for line in open(listing):
    pkg, rtxt = line.split()
    keep = {}
    for l in open(rtxt):
        p = l.split()
        if len(p) >= 3:
            keep.setdefault(p[1], set()).add(p[2])
    trim(pkg, keep)

named = {}
for d, _, names in os.walk(os.path.join(root, "src")):
    for n in names:
        if n.endswith((".kt", ".java")) and not re.match(r"R(\$\w+)?\.java$", n):
            for typ, name in REF.findall(open(os.path.join(d, n), encoding="utf-8", errors="replace").read()):
                named.setdefault(typ, set()).add(name)
for line in open(os.path.join(root, "build", "res", "r-packages.txt")):
    pkg = line.strip()
    if pkg and not pkg.startswith("#") and pkg != manifest_pkg:
        trim(pkg, named)
