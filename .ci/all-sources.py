#!/usr/bin/env python3
"""Compiles every source, listed in the build or not, and prints the errors per package and per file.

  mvn -Pall-sources process-sources          (the classpath comes from Maven)
  python3 .ci/all-sources.py --update-excludes
      also finds the sources that don't compile yet, with all that names them, and writes them as the
      exclusion list of pom.xml (between the EXCLUDES markers); every other source compiles.
"""
import argparse, collections, os, re, subprocess, sys, tempfile

TOP = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
ROOTS = ["src/main/java", "stubs", "target/generated-sources/r"]
ERROR = re.compile(r"^(/[^:]+\.java):\d+: error:")
BEGIN = "<!-- EXCLUDES: sources that don't compile yet (kept by .ci/all-sources.py) -->"
END = "</excludes>"


def sources():
    found = []
    for root in ROOTS:
        for base, _, files in os.walk(os.path.join(TOP, root)):
            found += [os.path.join(base, f) for f in files if f.endswith(".java")]
    return sorted(found)


def classpath():
    out = os.path.join(TOP, "target", "all-sources.cp")
    subprocess.run(["mvn", "-q", "generate-sources", "dependency:build-classpath",
                    "-Dmdep.outputFile=" + out], cwd=TOP, check=True)
    with open(out) as f:
        return f.read().strip()


def compile_errors(files, cp):
    """javac over the files alone (-sourcepath pointed away); returns {file: error count}."""
    with tempfile.TemporaryDirectory() as out:
        args = os.path.join(out, "args")
        with open(args, "w") as f:
            f.write("\n".join('"%s"' % p for p in files))
        run = subprocess.run(["javac", "-d", out, "-cp", cp, "-sourcepath", os.path.join(out, "none"),
                              "-encoding", "UTF-8", "--release", "17", "-proc:none", "-nowarn",
                              "-Xmaxerrs", "1000000", "-XDshould-stop.ifError=FLOW", "@" + args],
                             capture_output=True, text=True)
    counts = collections.Counter()
    for line in run.stdout.splitlines() + run.stderr.splitlines():
        m = ERROR.match(line)
        if m:
            counts[m.group(1)] += 1
    if run.returncode and not counts:
        sys.exit(run.stderr or run.stdout)
    return counts


def rel(path):
    return os.path.relpath(path, TOP)


def report(counts):
    packages = collections.Counter()
    for path, n in counts.items():
        packages[os.path.dirname(rel(path))] += n
    print("errors per package:")
    for pkg, n in sorted(packages.items()):
        print("%7d  %s" % (n, pkg))
    print("errors per file:")
    for path, n in sorted(counts.items(), key=lambda kv: rel(kv[0])):
        print("%7d  %s" % (n, rel(path)))
    print("%d errors in %d files of %d packages" % (sum(counts.values()), len(counts), len(packages)))


def update_excludes(all_files, cp):
    excluded = set()
    while True:
        counts = compile_errors([p for p in all_files if p not in excluded], cp)
        if not counts:
            break
        excluded |= set(counts)
        print("excluded %d" % len(excluded), flush=True)
    main = os.path.join(TOP, "src/main/java") + os.sep
    kept = sorted(p[len(main):] for p in excluded if p.startswith(main))
    others = sorted(rel(p) for p in excluded if not p.startswith(main))
    if others:
        print("these don't compile and lie outside src/main/java:\n  " + "\n  ".join(others))
    pom_path = os.path.join(TOP, "pom.xml")
    with open(pom_path) as f:
        pom = f.read()
    start = pom.index(BEGIN) + len(BEGIN)
    end = pom.index(END, start)
    block = "".join("\n            <exclude>%s</exclude>" % p for p in kept)
    with open(pom_path, "w") as f:
        f.write(pom[:start] + block + "\n          " + pom[end:])
    print("exclusion list: %d of %d sources" % (len(kept), len(all_files)))


def main():
    parser = argparse.ArgumentParser()
    parser.add_argument("--classpath")
    parser.add_argument("--update-excludes", action="store_true")
    opts = parser.parse_args()
    cp = opts.classpath or classpath()
    files = sources()
    if opts.update_excludes:
        update_excludes(files, cp)
    else:
        report(compile_errors(files, cp))


if __name__ == "__main__":
    main()
