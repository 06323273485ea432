#!/usr/bin/env python3
"""Rewrites left-out.txt: compiles, puts each file under src/main/java that fails on the list with its first
error, and repeats until the rest compiles. With --retry, it first takes every listed file back in (a file
that still fails keeps its reason).
Run from the project root: python3 .ci/left-out.py [--retry]"""
import re, subprocess, sys

LIST = "left-out.txt"
ERR = re.compile(r"^\[ERROR\] (?:file://)?/\S*?/target/main-src/(\S+?\.(?:kt|java))(?::\[?(\d+)[:,](\d+)\]?)? ?(.*)$")

def read():
    out = {}
    for line in open(LIST, encoding="utf-8"):
        if "\t" in line:
            path, why = line.rstrip("\n").split("\t", 1)
            out[path] = why
    return out

def write(entries):
    with open(LIST, "w", encoding="utf-8") as f:
        for path in sorted(entries):
            f.write(f"{path}\t{entries[path]}\n")

def compile_errors():
    run = subprocess.run(["mvn", "-o", "-B", "-q", "compile"], capture_output=True, text=True)
    lines = run.stdout.splitlines()
    errors = {}
    for i, line in enumerate(lines):
        m = ERR.match(line)
        if not m:
            continue
        why = m.group(4).strip()
        nxt = lines[i + 1].strip() if i + 1 < len(lines) else ""
        if nxt.startswith("symbol:"):
            why += " (" + nxt + ")"
        errors.setdefault("src/main/java/" + m.group(1), why or "does not compile")
    if run.returncode != 0 and not errors:
        sys.exit("build failed outside src/main/java:\n" + "\n".join(lines[-40:]))
    return errors

old = read()
entries = {} if "--retry" in sys.argv else dict(old)
while True:
    write(entries)
    errors = compile_errors()
    if not errors:
        break
    print(f"{len(errors)} more files left out", flush=True)
    entries.update({path: old.get(path, why) for path, why in errors.items()})
print(f"{len(entries)} files left out")
