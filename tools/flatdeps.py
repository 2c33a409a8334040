#!/usr/bin/env python3
"""Flatten AndroidX/Maven dependencies into one pinned list, picking versions as Gradle would.

usage: python3 tools/flatdeps.py [ROOTS [LOCK [MAIN_POM [TEST_POM]]]]
       (defaults: deps.roots deps.lock android-deps/pom.xml android-test-deps/pom.xml)

ROOTS lines: 'main g:a:v' or 'test g:a:v'; a trailing '!' forces that exact version
(e.g. 'test org.robolectric:nativeruntime-dist-compat:1.0.20!'); '#' starts a comment.
Writes LOCK ('main|test g:a:v:aar|jar' lines, sorted) and rewrites the lines between
'<!-- flatdeps:begin -->' and '<!-- flatdeps:end -->' of MAIN_POM / TEST_POM with one
<dependency> per artifact (type aar + scope provided for AARs, every one with exclusion *:*).

Rules: compile+runtime dependencies of every POM are walked (test/provided/optional are not);
the highest requested version wins ('[1.2.3]' reads as 1.2.3); the dependencyManagement of a
Gradle-published POM acts as Gradle's constraints (it raises a module already in the graph), and
so does X-android/X-jvm at version V for X;
a version that Maven Central does not serve is replaced by the next one it serves (a
constraint to such a version is dropped); a Kotlin-multiplatform root (its POM depends on
<artifactId>-android or -jvm of its own group) is walked but not listed. POMs come from mvn.
"""
import collections, glob, os, re, subprocess, sys, tempfile, xml.etree.ElementTree as ET

M2 = os.environ.get('M2_REPO', os.path.expanduser('~/.m2/repository'))
DEP = 'org.apache.maven.plugins:maven-dependency-plugin:3.8.1'
N = '{http://maven.apache.org/POM/4.0.0}'
SKIP_SCOPES = {'test', 'provided', 'system', 'import'}


def vkey(v):  # Maven-like order: 1.10 > 1.9 > 1.9-rc01 > 1.9-beta02 > 1.9-alpha01
    key = [(2, int(t), '') if t.isdigit() else (1, {'alpha': 0, 'beta': 1, 'rc': 2}.get(t.lower(), 3), t)
           for t in re.findall(r'\d+|[a-zA-Z]+', v)]
    return key + [(1.5, 0, '')]  # a release sorts above a qualifier at the same place


def mvn(*args):
    subprocess.run(['mvn', '-q', '-B', *args], stdout=subprocess.DEVNULL, stderr=subprocess.DEVNULL)


def served(g, a):
    """Versions listed in the repository's maven-metadata.xml (fetched by mvn if absent)."""
    pattern = f"{M2}/{g.replace('.', '/')}/{a}/maven-metadata-*.xml"
    if not glob.glob(pattern):
        mvn(f'{DEP}:get', f'-Dartifact={g}:{a}:LATEST:pom', '-Dtransitive=false')
    return [v for f in glob.glob(pattern) for v in re.findall(r'<version>([^<]+)</version>', open(f).read())]


def fetch(gavs):
    """Download the POMs of gavs (with their parents and BOMs) in one mvn call."""
    if not gavs:
        return
    deps = ''.join(f'<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>'
                   '<type>pom</type><exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId>'
                   '</exclusion></exclusions></dependency>' for g, a, v in sorted(gavs))
    with tempfile.TemporaryDirectory() as d:
        with open(f'{d}/pom.xml', 'w') as f:
            f.write('<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion>'
                    '<groupId>x</groupId><artifactId>fetch</artifactId><version>1</version>'
                    f'<dependencies>{deps}</dependencies></project>')
        mvn('-f', f'{d}/pom.xml', f'{DEP}:resolve')


_models = {}


def model(g, a, v):
    """(packaging, props, managed {g:a: v}, deps [(g, a, v, scope, optional)], constraints [(g, a, v)])
    of the POM g:a:v, or None if it is not in the local repository."""
    if (g, a, v) not in _models:
        path = f"{M2}/{g.replace('.', '/')}/{a}/{v}/{a}-{v}.pom"
        if not os.path.exists(path):
            return None
        root = ET.parse(path).getroot()
        txt = lambda e, tag, d='': (e.findtext(N + tag) or d).strip()
        gradle = 'published-with-gradle-metadata' in open(path).read()
        props, mgmt, cons, deps = {}, {}, [], []
        par = root.find(N + 'parent')
        if par is not None:
            pm = model(txt(par, 'groupId'), txt(par, 'artifactId'), txt(par, 'version'))
            if pm:
                props.update(pm[1]); mgmt.update(pm[2])
        props.update({'project.version': v, 'pom.version': v, 'version': v, 'project.groupId': g,
                      'project.parent.version': txt(par, 'version') if par is not None else v})
        for p in root.findall(f'{N}properties/*'):
            props[p.tag[len(N):]] = (p.text or '').strip()
        sub = lambda s: re.sub(r'\$\{([^}]+)\}', lambda m: sub(props.get(m.group(1), '')), s)
        for d in root.findall(f'{N}dependencyManagement/{N}dependencies/{N}dependency'):
            dg, da, dv = sub(txt(d, 'groupId')), sub(txt(d, 'artifactId')), sub(txt(d, 'version'))
            if txt(d, 'scope') == 'import':  # a BOM
                for k, val in (model(dg, da, dv) or (0, 0, {}))[2].items():
                    mgmt.setdefault(k, val)
                    cons += [(*k.split(':'), val)] if gradle else []
            else:
                mgmt[f'{dg}:{da}'] = dv
                cons += [(dg, da, dv.strip('[]'))] if gradle else []
        for d in root.findall(f'{N}dependencies/{N}dependency'):
            dg, da = sub(txt(d, 'groupId')), sub(txt(d, 'artifactId'))
            dv = (sub(txt(d, 'version')) or mgmt.get(f'{dg}:{da}', '')).strip('[]()').split(',')[0]
            deps.append((dg, da, dv, txt(d, 'scope', 'compile'), txt(d, 'optional') == 'true'))
        _models[(g, a, v)] = (sub(txt(root, 'packaging', 'jar')), props, mgmt, deps, cons)
    return _models[(g, a, v)]


def solve(roots, forced):
    """Returns ({(g, a): version}, {(g, a): 'main'|'test'}) for everything the roots need."""
    sel, subst = {}, {}
    pick = lambda g, a, v: forced.get((g, a)) or subst.get((g, a, v), v)
    while True:  # walk the graph with the versions picked last round, until nothing changes
        req, reach, used, missing = collections.defaultdict(set), {}, {}, set()
        queue = []
        for scope, g, a, v in roots:
            req[(g, a)].add(pick(g, a, v))
            queue.append((scope, g, a))
        while queue:
            scope, g, a = queue.pop(0)
            if (g, a) in reach and (reach[(g, a)] == 'main' or scope == 'test'):
                continue
            reach[(g, a)] = scope
            v = used[(g, a)] = sel.get((g, a)) or max(req[(g, a)], key=vkey)
            m = model(g, a, v)
            if m is None:
                missing.add((g, a, v))
                continue
            for dg, da, dv, dscope, optional in m[3]:
                if dv and not optional and dscope not in SKIP_SCOPES:
                    req[(dg, da)].add(pick(dg, da, dv))
                    queue.append((scope, dg, da))
        if missing:
            fetch(missing)
            for g, a, v in missing:
                if model(g, a, v) is None:  # not on Maven Central: take the next version it serves
                    up = [s for s in served(g, a) if vkey(s) > vkey(v) and '-' not in s]
                    if not up or (g, a) in forced:
                        sys.exit(f'not served: {g}:{a}:{v}')
                    subst[(g, a, v)] = min(up, key=vkey)
                    print(f'# {g}:{a}:{v} is not served, taking {subst[(g, a, v)]}', file=sys.stderr)
            sel = {ga: pick(*ga, v) for ga, v in sel.items()}
            continue
        cons = {(cg, ca, pick(cg, ca, cv)) for ga in reach for cg, ca, cv in model(*ga, used[ga])[4]
                if (cg, ca) in reach and (cg, ca) not in forced}
        # an old non-multiplatform X next to a newer X-android / X-jvm: raise X to that version
        cons |= {(g, base, used[(g, a)]) for g, a in reach for base in [re.sub(r'-(android|jvm)$', '', a)]
                 if base != a and (g, base) in reach and (g, base) not in forced}
        fetch({c for c in cons if model(*c) is None})
        for cg, ca, cv in cons:
            if model(cg, ca, cv) is not None:
                req[(cg, ca)].add(cv)
        new = {ga: max(req[ga], key=vkey) for ga in reach}
        if new == sel:
            return sel, reach
        sel = new


def main(roots_file='deps.roots', lock='deps.lock', main_pom='android-deps/pom.xml',
         test_pom='android-test-deps/pom.xml'):
    roots, forced = [], {}
    for line in open(roots_file):
        words = line.split('#')[0].split()
        if words:
            g, a, v = words[1].split(':')
            if v.endswith('!'):
                v = forced[(g, a)] = v[:-1]
            roots.append((words[0], g, a, v))
    sel, reach = solve(roots, forced)
    rows = []
    for (g, a), v in sel.items():
        pack, _, _, deps, _ = model(g, a, v)
        if pack != 'pom' and not any(dg == g and da in (a + '-android', a + '-jvm') for dg, da, *_ in deps):
            rows.append((reach[(g, a)], g, a, v, 'aar' if pack == 'aar' else 'jar'))
    rows.sort()
    with open(lock, 'w') as f:
        f.writelines(f'{s} {g}:{a}:{v}:{t}\n' for s, g, a, v, t in rows)
    for scope, pom in (('main', main_pom), ('test', test_pom)):
        xml = '\n'.join(f'    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>'
                        + ('<type>aar</type><scope>provided</scope>' if t == 'aar' else '')
                        + '<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion>'
                        '</exclusions></dependency>' for s, g, a, v, t in rows if s == scope)
        text, n = re.subn(r'(<!-- flatdeps:begin -->).*?(<!-- flatdeps:end -->)',
                          lambda m: f'{m.group(1)}\n{xml}\n    {m.group(2)}', open(pom).read(), flags=re.S)
        if n != 1:
            sys.exit(f'{pom}: no <!-- flatdeps:begin --> ... <!-- flatdeps:end --> block')
        open(pom, 'w').write(text)
    print(f'{lock}: {len(rows)} artifacts; {main_pom} and {test_pom} updated', file=sys.stderr)


if __name__ == '__main__':
    main(*sys.argv[1:])
