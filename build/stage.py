#!/usr/bin/env python3
"""Copies the files of one part (build/sources.list) into a folder that its Maven module compiles.

usage: stage.py <part> <out-dir>
A section [part] names folders under src/main/java ("dir/*": only the files directly in dir);
the section [out] names files (glob patterns allowed) left out of the build, each followed by "-- why".
Files keep their times, so the Kotlin and Java compilers see only real changes."""
import fnmatch, os, shutil, sys

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
SRC = os.path.join(ROOT, "src", "main", "java")


def read_list():
    sections, current = {}, None
    for line in open(os.path.join(ROOT, "build", "sources.list"), encoding="utf-8"):
        line = line.split("--")[0].strip() if not line.lstrip().startswith("#") else ""
        if not line:
            continue
        if line.startswith("[") and line.endswith("]"):
            current = sections.setdefault(line[1:-1], [])
        else:
            current.append(line)
    return sections


def files_of(part, sections):
    out = sections.get("out", [])
    for folder in sections[part]:
        flat = folder.endswith("/*")
        base = os.path.join(SRC, folder[:-2] if flat else folder)
        for d, dirs, names in os.walk(base):
            if flat:
                dirs.clear()
            for n in names:
                rel = os.path.relpath(os.path.join(d, n), SRC)
                if n.endswith((".kt", ".java")) and not any(fnmatch.fnmatch(rel, p) for p in out):
                    yield rel


def main(part, dest):
    wanted = set(files_of(part, read_list()))
    for rel in wanted:
        src, dst = os.path.join(SRC, rel), os.path.join(dest, rel)
        if os.path.exists(dst) and os.path.getmtime(dst) == os.path.getmtime(src) and os.path.getsize(dst) == os.path.getsize(src):
            continue
        os.makedirs(os.path.dirname(dst), exist_ok=True)
        shutil.copy2(src, dst)
    for d, _, names in os.walk(dest):
        for n in names:
            if os.path.relpath(os.path.join(d, n), dest) not in wanted:
                os.remove(os.path.join(d, n))
    print(f"stage.py: {part}: {len(wanted)} files")


if __name__ == "__main__":
    main(sys.argv[1], sys.argv[2])
