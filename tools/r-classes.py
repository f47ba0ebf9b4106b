#!/usr/bin/env python3
"""Writes R.java files from aapt's R.txt (run by tools/prepare-build.sh).

usage: r-classes.py R.txt OUT_DIR APP_PACKAGES LIB_R_TXT...
APP_PACKAGES (colon-separated) get every symbol, as constants; a library (one LIB_R_TXT, named
'package=path') gets the symbols of its own R.txt with the app's values, as the Android Gradle plugin
writes it."""
import os, re, sys

LINE = re.compile(r'^(int(?:\[\])?) (\w+) (\w+) (.*)$')


def read(path):
    symbols = {}
    with open(path) as f:
        for line in f:
            m = LINE.match(line.strip())
            if m:
                symbols.setdefault(m.group(2), {})[m.group(3)] = (m.group(1), m.group(4))
    return symbols


def write(out, package, symbols, final):
    folder = os.path.join(out, *package.split('.'))
    os.makedirs(folder, exist_ok=True)
    mod = 'public static final' if final else 'public static'
    lines = ['package %s;' % package, '', 'public final class R {']
    for rtype in sorted(symbols):
        lines.append('  public static final class %s {' % rtype)
        for name, (kind, value) in sorted(symbols[rtype].items()):
            value = value.replace('{', '{ ').replace('}', ' }') if kind == 'int[]' else value
            lines.append('    %s %s %s = %s;' % (mod, kind, name, 'new int[]' + value if kind == 'int[]' else value))
        lines.append('  }')
    lines.append('}')
    with open(os.path.join(folder, 'R.java'), 'w') as f:
        f.write('\n'.join(lines) + '\n')


def main():
    app = read(sys.argv[1])
    out = sys.argv[2]
    for package in filter(None, sys.argv[3].split(':')):
        write(out, package, app, True)
    for arg in sys.argv[4:]:
        package, path = arg.split('=', 1)
        own = read(path)
        picked = {t: {n: app[t][n] for n in names if n in app.get(t, {})} for t, names in own.items()}
        write(out, package, {t: v for t, v in picked.items() if v}, False)


main()
