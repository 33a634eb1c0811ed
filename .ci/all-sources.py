#!/usr/bin/env python3
"""Compiles every source, listed in the build or not, and prints the errors per package and per file.

  mvn -Pall-sources process-sources          (the classpath comes from Maven)
  python3 .ci/all-sources.py --update-excludes
      also finds the sources that don't compile yet, with all that names them, and writes them as the
      exclusion list of pom.xml (between the EXCLUDES markers); every other source compiles.
  python3 .ci/all-sources.py --work /tmp/mine --only src/main/java/some/package
      runs aapt into a folder of its own (so that several can run side by side) and reports only the
      files under the given prefixes.
"""
import argparse, collections, os, re, subprocess, sys, tempfile

TOP = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
ROOTS = ["src/main/java", "stubs", "target/generated-sources/r"]
ERROR = re.compile(r"^(/[^:]+\.java):\d+: error:")
BEGIN = "<!-- EXCLUDES: sources that don't compile yet (kept by .ci/all-sources.py) -->"
END = "</excludes>"
TEST_BEGIN = "<!-- TEST-EXCLUDES: tests whose code doesn't compile yet (kept by .ci/all-sources.py) -->"
TEST_END = "</testExcludes>"


def sources(r_dir):
    found = []
    for root in ROOTS[:2] + [r_dir]:
        for base, _, files in os.walk(os.path.join(TOP, root)):
            found += [os.path.join(base, f) for f in files if f.endswith(".java")]
    return sorted(found)


def aapt(r_dir):
    os.makedirs(r_dir, exist_ok=True)
    subprocess.run(["aapt", "package", "-f", "-m", "--auto-add-overlay", "-J", r_dir,
                    "-M", "src/main/AndroidManifest.xml", "-S", "src/main/res", "-A", "src/main/assets",
                    "-I", "/usr/share/android-framework-res/framework-res.apk"], cwd=TOP, check=True)


def classpath(scope="compile"):
    out = os.path.join(TOP, "target", "all-sources-%s.cp" % scope)
    if os.path.exists(out):
        with open(out) as f:
            return f.read().strip()
    subprocess.run(["mvn", "-q", "generate-sources", "dependency:build-classpath",
                    "-Dmdep.includeScope=" + scope, "-Dmdep.outputFile=" + out], cwd=TOP, check=True)
    with open(out) as f:
        return f.read().strip()


def compile_errors(files, cp, keep=None):
    """javac over the files alone (-sourcepath pointed away); returns {file: error count}."""
    with tempfile.TemporaryDirectory() as tmp:
        out = keep or tmp
        args = os.path.join(tmp, "args")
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


def report(counts, only):
    if only:
        counts = collections.Counter({p: n for p, n in counts.items() if rel(p).startswith(tuple(only))})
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


def fixed_point(files, cp, keep=None):
    """The files that don't compile, with all that name them, transitively."""
    excluded = set()
    while True:
        counts = compile_errors([p for p in files if p not in excluded], cp, keep)
        if not counts:
            return excluded
        excluded |= set(counts)
        print("excluded %d" % len(excluded), flush=True)


def write_block(pom, begin, end, items, tag):
    start = pom.index(begin) + len(begin)
    stop = pom.index(end, start)
    block = "".join("\n            <%s>%s</%s>" % (tag, p, tag) for p in items)
    return pom[:start] + block + "\n          " + pom[stop:]


def update_excludes(all_files, cp):
    classes = tempfile.mkdtemp()
    excluded = fixed_point(all_files, cp, classes)
    # compiler excludes are relative to each source root (src/main/java, stubs)
    roots = [os.path.join(TOP, r) + os.sep for r in ROOTS[:2]]
    kept = sorted(p[len(r):] for p in excluded for r in roots if p.startswith(r))
    test_root = os.path.join(TOP, "src/test/java") + os.sep
    tests = [os.path.join(b, f) for b, _, fs in os.walk(test_root) for f in fs if f.endswith(".java")]
    test_excluded = fixed_point(tests, classes + os.pathsep + classpath("test")) if tests else set()
    pom_path = os.path.join(TOP, "pom.xml")
    with open(pom_path) as f:
        pom = f.read()
    pom = write_block(pom, BEGIN, END, kept, "exclude")
    pom = write_block(pom, TEST_BEGIN, TEST_END, sorted(p[len(test_root):] for p in test_excluded), "testExclude")
    with open(pom_path, "w") as f:
        f.write(pom)
    print("exclusion list: %d of %d sources, %d of %d tests" % (len(kept), len(all_files), len(test_excluded), len(tests)))


def main():
    parser = argparse.ArgumentParser()
    parser.add_argument("--classpath")
    parser.add_argument("--update-excludes", action="store_true")
    parser.add_argument("--work", help="a folder of this run's own for R.java")
    parser.add_argument("--only", nargs="*", default=[], help="report only files under these prefixes")
    opts = parser.parse_args()
    cp = opts.classpath or classpath()
    r_dir = os.path.join(opts.work, "r") if opts.work else os.path.join(TOP, ROOTS[2])
    aapt(r_dir)
    files = sources(r_dir)
    if opts.update_excludes:
        update_excludes(files, cp)
    else:
        report(compile_errors(files, cp), opts.only)


if __name__ == "__main__":
    main()
