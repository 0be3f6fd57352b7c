#!/usr/bin/env python3
"""Finds which source files compile and rewrites pom.xml's exclusion list and README.md's table.

    python3 tools/exclusions.py

It builds the class path with Maven (generate-sources unzips the support AARs and runs aapt),
then compiles every file of the three source folders and stubs/ with javac, leaves out the files
that have errors and compiles again, until what is left compiles. A folder whose files are all
left out becomes one pattern. The reason given for an entry is what its files miss.
"""
import os
import re
import subprocess
import sys
import tempfile
from collections import defaultdict

ROOTS = ['001_facebook/src/main/java', '002_facebook/src/main/java',
         '003_facebook/src/main/java', 'stubs/src/main/java']


def sources():
    found = []
    for r in ROOTS:
        for d, _, fs in os.walk(r):
            for f in fs:
                if f.endswith('.java'):
                    found.append(os.path.join(d, f))
    return sorted(found)


def classpath(work):
    subprocess.run(['mvn', '-q', '-B', 'generate-sources'], check=True)
    out = os.path.join(work, 'cp.txt')
    subprocess.run(['mvn', '-q', '-B', 'dependency:build-classpath', '-Dmdep.includeScope=compile',
                    '-Dmdep.outputFile=' + out], check=True)
    jars = [p for p in open(out).read().strip().split(':') if not p.endswith('.aar')]
    gen = os.path.join(work, 'aapt-classes')
    os.makedirs(gen)
    aapt = []
    for d, _, fs in os.walk('target/generated-sources/aapt'):
        aapt += [os.path.join(d, f) for f in fs if f.endswith('.java')]
    # the AARs' classes (not target/classes, which also holds this project's own classes)
    aars = sorted(os.path.join(d, 'classes.jar') for d in
                  (os.path.join('target/aar', n) for n in os.listdir('target/aar'))
                  if os.path.isfile(os.path.join(d, 'classes.jar')))
    cp = ':'.join(jars + aars)
    if aapt:
        subprocess.run(['javac', '-nowarn', '-d', gen, '-cp', cp] + aapt, check=True)
    return cp + ':' + gen


def compile_errors(files, cp, work):
    listing = os.path.join(work, 'srcs.txt')
    with open(listing, 'w') as f:
        f.write('\n'.join(files))
    out = os.path.join(work, 'out')
    os.makedirs(out, exist_ok=True)
    r = subprocess.run(['javac', '-nowarn', '-Xmaxerrs', '100000', '-proc:none', '-encoding', 'UTF-8',
                        '-d', out, '-cp', cp, '@' + listing], capture_output=True, text=True)
    return r.stderr


def misses(stderr):
    found = defaultdict(set)
    for block in re.split(r'\n(?=\S+\.java:\d+: )', stderr):
        m = re.match(r'(\S+\.java):\d+: error: (.*)', block)
        if not m:
            continue
        f, msg = m.group(1), m.group(2)
        pm = re.match(r'package ([\w.]+) does not exist', msg)
        sm = re.search(r'symbol:\s+class (\w+)', block)
        if pm:
            found[f].add(pm.group(1))
        elif 'cannot find symbol' in msg and sm:
            found[f].add('class ' + sm.group(1))
        elif 'duplicate class' in msg:
            found[f].add('duplicate')
        else:
            found[f].add('')
    return found


def why(paths, reasons):
    need = defaultdict(int)
    for p in paths:
        for x in reasons.get(p, ()):
            if x:
                need[x] += 1
    pk = [k for k in need if not k.startswith('class ') and k != 'duplicate']
    cl = [k[6:] for k in need if k.startswith('class ')]
    parts = []
    if 'duplicate' in need:
        parts.append('a class that also stands as a nested class')
    if pk:
        parts.append('missing packages ' + ', '.join(sorted(pk, key=lambda k: (-need[k], k))[:4]))
    if cl:
        parts.append('missing classes ' + ', '.join(sorted(cl, key=lambda k: (-need[k], k))[:5]))
    if not parts:
        parts.append('calls members of classes that are missing or not built yet')
    return '; '.join(parts)


def main():
    work = tempfile.mkdtemp(prefix='exclusions-')
    cp = classpath(work)
    files = sources()
    excluded = set()
    reasons = {}
    while True:
        left = [f for f in files if f not in excluded]
        found = misses(compile_errors(left, cp, work))
        if not found:
            break
        for f, r in found.items():
            reasons.setdefault(f, r)
        excluded |= set(found)
        print('left out %d files' % len(excluded), file=sys.stderr)

    in_dir = defaultdict(list)
    for p in files:
        root = next(r for r in ROOTS if p.startswith(r + '/'))
        rel = os.path.relpath(p, root)
        in_dir[os.path.dirname(rel)].append((p, rel))
    entries = []
    for d in sorted(in_dir):
        ex = [(p, rel) for p, rel in in_dir[d] if p in excluded]
        if not ex:
            continue
        if len(ex) == len(in_dir[d]) and len(ex) > 1:
            entries.append((d + '/*.java', [p for p, _ in ex]))
        else:
            entries.extend((rel, [p]) for p, rel in ex)

    pom = open('pom.xml').read()
    lines = ''.join('            <exclude>%s</exclude>\n' % e for e, _ in entries)
    pom = re.sub(r'(<excludes>\n).*?(          </excludes>)',
                 lambda m: m.group(1) + lines + m.group(2), pom, flags=re.S)
    open('pom.xml', 'w').write(pom)

    table = ['| excluded (pom.xml) | why it does not compile yet |', '|---|---|']
    table += ['| `%s` | %s |' % (e, why(paths, reasons)) for e, paths in entries]
    readme = open('README.md').read()
    start = readme.index('<!-- excluded:start -->') + len('<!-- excluded:start -->\n')
    end = readme.index('<!-- excluded:end -->')
    open('README.md', 'w').write(readme[:start] + '\n'.join(table) + '\n' + readme[end:])
    print('%d of %d files compile; %d exclusion entries' % (len(files) - len(excluded), len(files),
                                                            len(entries)))
    for p in sorted(excluded):
        if p.startswith('stubs/'):
            print('stand-in left out: ' + p)


if __name__ == '__main__':
    main()
