#!/usr/bin/env python3
"""Flatten the AndroidX/Material dependency graph the way Gradle would (highest version wins)
and print a <dependencies> block for pom.xml in which every Android artifact is declared with
its real type (aar or jar) and with all of its own dependencies excluded.

Why: many Android POMs name AAR dependencies without <type>aar</type> (Maven then looks for a
jar that does not exist), pin siblings with version ranges [x] (Maven's nearest-wins fails on
them), and Kotlin-multiplatform roots point at -android AARs. Maven cannot resolve such a graph
as published, so we flatten it once and commit the result.

POMs are fetched with Maven itself (dependency:resolve on a scratch pom, type pom), one Maven
run per level of the graph.
Usage: aar-closure.py G:A:V [G:A:V ...] > deps.xml
"""
import os, re, subprocess, sys, tempfile, xml.etree.ElementTree as ET
M2 = os.path.expanduser(os.environ.get('M2_REPO', '~/.m2/repository'))
ANDROID_GROUPS = ('androidx.', 'com.google.android.material', 'com.google.android.gms', 'com.google.android.play',
                  'com.google.maps.android', 'io.insert-koin', 'com.github.bumptech.glide', 'com.squareup.picasso',
                  'com.auth0.android', 'com.jakewharton.threetenabp', 'com.github.chuckerteam')
NS = '{http://maven.apache.org/POM/4.0.0}'
# Play services parts that need Google Play services on the device: stand-ins in stubs/ take their place
STUBBED = ('play-services-maps', 'play-services-base', 'play-services-location', 'app-update', 'app-update-ktx')

def pom_path(g, a, v):
    return os.path.join(M2, g.replace('.', '/'), a, v, f'{a}-{v}.pom')

def fetch(coords):
    need = [c for c in coords if not os.path.exists(pom_path(*c))]
    if not need:
        return
    deps = ''.join(f'<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>'
                   f'<type>pom</type><exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId>'
                   f'</exclusion></exclusions></dependency>' for g, a, v in need)
    d = tempfile.mkdtemp()
    with open(os.path.join(d, 'pom.xml'), 'w') as f:
        f.write('<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion>'
                f'<groupId>x</groupId><artifactId>x</artifactId><version>1</version><dependencies>{deps}'
                '</dependencies></project>')
    subprocess.run(['mvn', '-q', '-B', '-f', os.path.join(d, 'pom.xml'), 'dependency:resolve'],
                   stdout=subprocess.DEVNULL, stderr=subprocess.DEVNULL)

def vkey(v):
    return [(0, int(x)) if x.isdigit() else (-1, x) for x in re.split(r'[.-]', v)]

def read(g, a, v):
    root = ET.parse(pom_path(g, a, v)).getroot()
    pk = root.findtext(NS + 'packaging') or 'jar'
    out = []
    deps = root.find(NS + 'dependencies')
    for d in (deps if deps is not None else []):
        t = lambda k: (d.findtext(NS + k) or '').strip()
        if t('scope') in ('test', 'provided', 'system') or t('optional') == 'true':
            continue
        ver = t('version').strip('[]')
        if not ver or '$' in ver or ',' in ver:
            continue
        if t('artifactId') not in STUBBED:
            out.append((t('groupId'), t('artifactId'), ver))
    return pk, out

def main(roots):
    best = {}       # (g,a) -> version (highest seen)
    packaging = {}
    frontier = [tuple(r.split(':')) for r in roots]
    seen = set()
    while frontier:
        fetch(frontier)
        nxt = []
        for g, a, v in frontier:
            if (g, a, v) in seen:
                continue
            seen.add((g, a, v))
            if (g, a) in best and vkey(best[(g, a)]) >= vkey(v) and (g, a, best[(g, a)]) in seen and best[(g,a)] != v:
                continue
            if (g, a) not in best or vkey(v) > vkey(best[(g, a)]):
                best[(g, a)] = v
            if not g.startswith(ANDROID_GROUPS):
                continue   # ordinary jars: Maven resolves their own graph
            if not os.path.exists(pom_path(g, a, v)):
                print(f'<!-- WARNING: no POM for {g}:{a}:{v} -->', file=sys.stderr)
                continue
            pk, deps = read(g, a, v)
            packaging[(g, a, v)] = pk
            nxt.extend(deps)
        frontier = [d for d in nxt if d not in seen]
    # Gradle aligns some groups through module metadata constraints that POMs do not carry:
    # every member of these groups takes the group's highest version (a stale member, e.g.
    # lifecycle-common-java8 2.2.0 beside lifecycle 2.10, shadows classes and breaks at run time).
    ALIGN = ('androidx.lifecycle', 'androidx.navigation', 'androidx.savedstate', 'androidx.activity',
             'androidx.fragment', 'androidx.room', 'androidx.databinding', 'androidx.appcompat', 'androidx.collection')
    for grp in ALIGN:
        vs = [v for (g, a), v in best.items() if g == grp]
        if vs:
            top = max(vs, key=vkey)
            for (g, a) in list(best):
                if g == grp:
                    best[(g, a)] = top
    # make sure the chosen versions' POMs are read (packaging)
    fetch([(g, a, v) for (g, a), v in best.items() if g.startswith(ANDROID_GROUPS)])
    print('    <!-- generated by tools/aar-closure.py ' + ' '.join(roots) + ' -->')
    for (g, a), v in sorted(best.items()):
        if g.startswith(ANDROID_GROUPS):
            pk = read(g, a, v)[0]
            typ = '<type>aar</type>' if pk == 'aar' else ''
            print(f'    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>{typ}'
                  '<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>')
        else:
            print(f'    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version></dependency>')

main(sys.argv[1:])
