#!/usr/bin/env python3
"""Rewrites the exclusion list of pom.xml and README.md's table of excluded files.

    python3 tools/exclusions.py EXCLUDED_LIST REASONS_JSON

EXCLUDED_LIST names one source file a line (as 00x_facebook/src/main/java/...); REASONS_JSON maps
such a file to what it misses. A folder whose files are all excluded becomes one pattern.
"""
import json, os, re, sys
from collections import defaultdict

roots = ['001_facebook/src/main/java', '002_facebook/src/main/java', '003_facebook/src/main/java']
excluded = set(l.strip() for l in open(sys.argv[1]) if l.strip())
reasons = json.load(open(sys.argv[2]))
by_dir = defaultdict(list)
all_in_dir = defaultdict(list)
for r in roots:
    for d, _, fs in os.walk(r):
        for f in fs:
            if f.endswith('.java'):
                rel = os.path.relpath(os.path.join(d, f), r)
                all_in_dir[os.path.dirname(rel)].append((r, rel))
entries = []
for d in sorted(all_in_dir):
    files = all_in_dir[d]
    ex = [(r, rel) for r, rel in files if os.path.join(r, rel) in excluded]
    if not ex:
        continue
    if len(ex) == len(files) and len(files) > 1:
        entries.append((d + '/*.java', [os.path.join(r, rel) for r, rel in ex]))
    else:
        for r, rel in ex:
            entries.append((rel, [os.path.join(r, rel)]))

def why(paths):
    need = defaultdict(int)
    for p in paths:
        for x in reasons.get(p, []):
            if x in ('member', 'other'):
                continue
            need[x] += 1
    pk = [k for k in need if not k.startswith('class ') and k != 'duplicate']
    cl = [k[6:] for k in need if k.startswith('class ')]
    parts = []
    if 'duplicate' in need:
        parts.append('a class that also stands as a nested class')
    if pk:
        parts.append('missing packages ' + ', '.join(sorted(pk, key=lambda k: -need[k])[:4]))
    if cl:
        parts.append('missing classes ' + ', '.join(sorted(cl, key=lambda k: -need[k])[:5]))
    if not parts:
        parts.append('calls members of classes that are missing or not built yet')
    return '; '.join(parts)

pom = open('pom.xml').read()
lines = ''.join('            <exclude>%s</exclude>\n' % e for e, _ in entries)
pom = re.sub(r'(<excludes>\n).*?(          </excludes>)', lambda m: m.group(1) + lines + m.group(2), pom, flags=re.S)
open('pom.xml', 'w').write(pom)

table = ['| excluded (pom.xml) | why it does not compile yet |', '|---|---|']
for e, paths in entries:
    table.append('| `%s` | %s |' % (e, why(paths)))
readme = open('README.md').read()
start = readme.index('<!-- excluded:start -->') + len('<!-- excluded:start -->\n')
end = readme.index('<!-- excluded:end -->')
readme = readme[:start] + '\n'.join(table) + '\n' + readme[end:]
open('README.md', 'w').write(readme)
print(len(entries), 'entries for', len(excluded), 'files')
